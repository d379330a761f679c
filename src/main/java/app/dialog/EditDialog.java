/*
 * Wraps a full-screen BaseDialog holding an input field and two buttons. init() builds it once per
 * instance and forwards button clicks to an EditListener without dismissing, so callers read
 * getInputText() and then call dismissDialog() themselves. init() must precede showDialog() and
 * getInputText().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.R;

import app.databinding2.ButtonEditBinding;

public class EditDialog {
    public EditListener listener;
    public Dialog dialog;
    public Context context;

    public ButtonEditBinding binding;

    /**
     * Returns early once a dialog exists, so a later call with another context keeps the first
     * context and binding.
     */
    public EditDialog init(Context context) {
        if (dialog != null) return this;

        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit, null, false);

        dialog = new BaseDialog(this.context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(binding.getRoot(), params);

        initWindow();

        // Touching outside does not close the dialog; only the listener's code or dismissDialog()
        // does.
        dialog.setCanceledOnTouchOutside(false);
        // Neither button dismisses the dialog itself; both only notify the listener, if one is
        // set.
        binding.btmRight.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.btmLeft.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        return this;
    }

    public final void initWindow() {
        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }


    /**
     * Any exception thrown by dismiss is swallowed, so callers may call this at any time after
     * init().
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignore) {}
    }

    /**
     * Returns the typed text, or "" when the field is empty; binding exists only after init().
     */
    public String getInputText() {
        String s = binding.etInput.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }

    public EditDialog setListener(EditListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns null and shows nothing if init() has not run.
     */
    public Dialog showDialog() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public interface EditListener {
        void onConfirm();
        void onCancel();
    }
}
