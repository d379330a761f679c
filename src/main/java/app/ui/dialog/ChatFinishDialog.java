/*
 * Shows a centered, wrap-sized dialog with a name, description, avatar and duration, and forwards
 * taps on three views to a listener as close, cancel and confirm. The constructor inflates and
 * configures everything, so fillContent and setListener may follow in either order and can be
 * chained, as both return the dialog. None of the three handlers dismisses it, which leaves that
 * to the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanrorex.bizlib.R;

import app.main.ui.click.ClickListener;
import app.core.AppHelper;
import app.databinding2.UserInfoItemBinding;
import app.dialog.BaseDialog;

/**
 * @Description : 聊天结束页弹窗
 */
public class ChatFinishDialog extends BaseDialog {

    public ChatFinishListener listener;

    public UserInfoItemBinding binding;

    public ChatFinishDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.lanrorex.bubble.R.layout.dialog_chat_finish_close, null, false);
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Both the window and its attributes are null-checked, and the changed attributes are written
     * back with setAttributes so the wrap size and center gravity take effect.
     */
    public final void setCenteredWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }


    public final void initView() {
        setCenteredWindow();
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        bindClicks();
    }

    public final void bindClicks() {
        binding.ivIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The listener field is read at tap time, so one set after construction still gets
                // taps; without one, taps do nothing.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        binding.tvTime.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        binding.tvId.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

    }

    public ChatFinishDialog fillContent(String name, String desc, String avatarUrl, String duration) {
        binding.tvDesc.setText(desc);
        binding.tvCount.setText(duration);
        // String concatenation turns a null name into the text "null" instead of passing null to
        // setText.
        binding.tvName.setText("" + name);

        // With only an error image set, the avatar view keeps what it showed until the load
        // finishes and gets the default icon if the load fails.
        Glide.with(AppHelper.getApplication())
                .load(avatarUrl)
                .error(com.lanrorex.bubble.R.drawable.default_user_icon)
                .into(binding.ivAvatar);
        return this;
    }

    public ChatFinishDialog setListener(ChatFinishListener listener) {
        this.listener = listener;
        return this;
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface ChatFinishListener {

        void onClose();

        void onCancel();

        void onConfirm();
    }


}
