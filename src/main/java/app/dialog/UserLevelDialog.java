/*
 * Builds a centred BaseDialog that shows the given text beside an animated image. show(content)
 * only builds the dialog and binds its content and listeners, and getDialog puts it on screen.
 * Each show call inflates a new binding and dialog that replace the previous ones. Tapping the
 * left icon dismisses the dialog, and every dismissal clears the right icon's image.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.R;

import app.databinding2.IconBinding;
import app.image.ImageLoader;

public class UserLevelDialog {


    public IconBinding binding;

    public Activity activity;

    public BaseDialog dialog;

    public UserLevelDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the dialog but does not display it; getDialog shows it.
     */
    public UserLevelDialog show(String content) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_level, null, false);
        dialog = new BaseDialog(activity, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        setWindowLayout();
        bindContent(content);
        initViews();
        bindListeners();
        return this;
    }

    /**
     * 窗口设置
     */
    public final void setWindowLayout() {
        Window wnd = dialog.getWindow();
        if (wnd != null) {
            WindowManager.LayoutParams lp = wnd.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                wnd.setAttributes(lp);
            }
        }
    }

    /**
     * 监听事件
     */
    public final void bindListeners() {
        // Installed through BaseDialog.setOnDismissListener, so the dialog's getDismissListener
        // returns this callback.
        dialog.setOnDismissListener(this::onDismiss);
        binding.leftIcon.setOnClickListener(this::onCloseClick);
    }

    /**
     * UI处理
     */
    public final void initViews() {

    }

    public final void bindContent(String content) {
        ImageLoader.loadApngResource(binding.rightIcon, R.drawable.img_dialog_user_level_c_bg, true, false);
        binding.label.setText(content);
    }

    private void onDismiss(DialogInterface dialog) {
        // Clearing the drawable on dismiss releases the animated image until show builds a new
        // one.
        clearImage();
    }

    public final void clearImage() {
        binding.rightIcon.setImageDrawable(null);
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        // Shows the dialog only if it has been built and is not already showing. Returns null when
        // show was never called.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }


}
