/*
 * Shows a full-width bottom dialog with a title and a content line and three tap targets: one
 * reports confirm and closes, one reports cancel and closes, and one only closes. The constructor
 * stores the strings before initView so that bindViews can write them into the views, and touches
 * outside cancel the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bizlib.R;

import app.main.ui.click.ClickListener;
import app.databinding2.StatsItemBinding;
import app.dialog.BaseDialog;

/**
 * @Description : 开启语音/视频弹窗
 */
public class VideoVoiceDialog extends BaseDialog {

    public VideoVoiceListener listener;

    public StatsItemBinding binding;

    public String title;

    public String content;

    public VideoVoiceDialog(Context context, String title, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.lanrorex.bubble.R.layout.dialog_bottom_video_voice, null, false);
        setContentView(binding.getRoot());
        // These assignments must stay ahead of initView, since bindViews reads both fields; if
        // they came after it, the views would show the text "null".
        this.title = title;
        this.content = content;
        initView();
    }

    public final void setBottomWindow() {
        Window window = getWindow();
        if (window != null) {
            // Gravity is set both on the window and in its attributes, and the attributes are
            // written back so the full width and wrap height apply.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }


    public final void initView() {
        setBottomWindow();
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    public final void bindViews() {
        binding.footerText.setText("" + title + "");
        binding.rightTitle.setText("" + content + "");

        binding.leftPanel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The listener is null-checked at tap time, and the dialog is dismissed whether or
                // not one is set.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        binding.rightPanel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        // This view closes the dialog without any listener callback.
        binding.leftTitle.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
               dismiss();
            }
        });
    }

    /**
     * Unlike the title and content, the listener may be set after construction, because the
     * handlers read it on each tap.
     */
    public void setListener(VideoVoiceListener listener) {
        this.listener = listener;
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface VideoVoiceListener {


        void onConfirm();

        void onCancel();
    }


}
