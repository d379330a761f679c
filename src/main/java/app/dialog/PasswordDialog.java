/*
 * Centered dialog that collects a password. The constructor inflates and binds the layout and
 * sizes the window, and callers attach a PasswordListener to receive the text. firstText just
 * dismisses. secondText rejects empty input with a toast, otherwise hands the text to the listener
 * and dismisses only if the listener accepts it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.bizlib.R;

import app.databinding2.EditBinding;
import app.track.TeenagerModeHelper;

import base.click.DebouncingClickListener;

public class PasswordDialog extends Dialog {
    public PasswordDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflateContent(com.lanrorex.bubble.R.layout.dialog_live_room_pwd);
        configWindow();
    }

    public EditBinding binding;

    public PasswordListener listener;

    public final PasswordDialog inflateContent(int resId) {
        View view = LayoutInflater.from(getContext()).inflate(resId, null);
        // bind returns null when the view is not from a data-binding layout. In that case no click
        // handlers are set and no content view is attached.
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.firstText.setOnClickListener(new DebouncingClickListener(){
                @Override
                public void onDebouncingClick(View view) {
                    dismiss();
                }
            });
            binding.secondText.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    String pwd = binding.editText.getText().toString();
                    // Empty input shows a toast and never reaches the listener.
                    if (ObjectUtils.isEmpty(pwd)) {
                        ToastUtils.showShort("密码不能为空！");
                        return;
                    }

                    // With no listener a submit does nothing. A listener returning false keeps the
                    // dialog open with the text still entered.
                    if (listener != null) {
                        if (listener.onSubmit(pwd)) {
                            dismiss();
                        }
                    }
                }
            });

            setContentView(view);
        }
        return this;
    }

    public final void configWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                //设置宽高
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The width wraps, but the height fills the screen, centered.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    public PasswordDialog setListener(PasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();

        // Notified only after super.show has displayed the dialog.
        TeenagerModeHelper.onDialogShown();
    }

    /**
     * Return true to close the dialog after the password is submitted.
     */
    public interface PasswordListener {
        boolean onSubmit(String password);
    }
}
