/*
 * Centered dialog that collects a room password through a PasswordView and reports it to a
 * PasswordCallback. The constructor inflates the layout and wires a confirm view, a cancel view
 * and a password listener that only logs. It then sizes the window to wrap its content in the
 * middle of the screen. Confirm accepts the input only once it has at least four characters, then
 * passes it to the callback, hides the keyboard and closes. Cancel notifies the callback if one is
 * set and closes in every case. The chainable setters return the same instance, and show also
 * notifies TeenagerModeHelper.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.PasswordView;

import app.lantaren.api2.util.ToastUtil;
import app.databinding2.PasswordDialogBinding;
import app.track.TeenagerModeHelper;

public class PasswordDialog2 extends BaseDialog {

    public interface PasswordCallback {
        void onPasswordEntered(String password);
        void onCancel();
    }

    public PasswordCallback callback;
    public PasswordDialogBinding binding;

    public PasswordDialog2(Context context) {
        super(context, R.style.BottomSheetDialog);
        inflateContent(R.layout.dialog_room_setting_password);
        configureWindow();
    }

    public final PasswordDialog2 inflateContent(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.confirmText.setOnClickListener(new app.main.ui.click.ClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a lower bound is enforced: three characters are rejected with a tip,
                    // while four, five or more pass.
                    if (binding.passwordInput.getPassword().length() < 4) {
                        ToastUtil.showTip("请输入4位房间密码");
                        return;
                    }
                    // Without a callback, a valid password is neither reported nor dismissed, so
                    // the dialog stays open.
                    if (callback != null) {
                        callback.onPasswordEntered(binding.passwordInput.getPassword());
                        // Here the keyboard is hidden before dismiss. On the cancel path it is
                        // hidden after dismiss.
                        KeyboardUtils.hideSoftInput(binding.passwordInput);
                        dismiss();
                    }
                }
            });

            binding.hintView.setOnClickListener(new app.main.ui.click.ClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike confirm, cancel dismisses even when no callback is set.
                    if (callback != null) {
                        callback.onCancel();
                       }
                    dismiss();
                    KeyboardUtils.hideSoftInput(binding.passwordInput);
                }
            });
            // These hooks only write debug logs, and completing the entry submits nothing. The
            // confirm view is the only path that delivers a password.
            binding.passwordInput.setPasswordListener(new PasswordView.PasswordListener() {
                @Override
                public void onKeyEnterPress(String password, boolean isComplete) {
                    Log.d("editTeenagerPwd", "keyEnterPress isComplete = " + isComplete);
                }
                @Override
                public void onPasswordComplete() {
                    Log.d("editTeenagerPwd", "passwordComplete ");
                }
                @Override
                public void onChangeText(String text) {
                    Log.d("editTeenagerPwd", "changeText");
                }
            });
            setContentView(view);
        }
        return this;
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Both dimensions wrap content, so the dialog keeps the layout's own size rather
                // than spanning the screen width the way the announcement sheet does.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setBackgroundDrawableResource(R.drawable.shape_while_12_back);
                window.setAttributes(params);
            }
        }
    }

    public PasswordDialog2 setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public PasswordDialog2 setCanceledOnOutside(boolean canceledOnOutside) {
        this.setCanceledOnTouchOutside(canceledOnOutside);
        return this;
    }

    public PasswordDialog2 setCallback(PasswordCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        TeenagerModeHelper.onDialogShown();
    }

}
