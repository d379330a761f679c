/*
 * Builds a centered message dialog through chainable setters over an inflated data-binding layout.
 * createView must be called first, because every setter dereferences binding. The setters then
 * fill in the title, the message and up to two buttons. show refreshes the divider before
 * displaying. A button given no listener falls back to dismissing the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.R;

import app.databinding2.InfoPanelBinding;

public class MessageDialog {
    public InfoPanelBinding binding;


    public Context context;
    public Dialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog createView() {
        binding = (InfoPanelBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.msg_dialog_new, null, false);

        dialog = new BaseDialog(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content wraps in both directions and the window is centered.
        dialog.setContentView(binding.getRoot(), layoutParams);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        return this;
    }


    public void dismiss() {
        // A null dialog is skipped and any exception from dismissing is swallowed, so callers can
        // call this at any time.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public MessageDialog setMessageSpanned(Spanned spanned) {
        // Null or empty text leaves the layout's existing text; the other text setters here follow
        // the same rule.
        if (!TextUtils.isEmpty(spanned)) {
            binding.textView2.setText(spanned);
        }
        return this;
    }


    public MessageDialog setMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.textView2.setText(text);
        }
        return this;
    }

    public MessageDialog setFirstButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            binding.textView1.setText(text);
        }
        // The button becomes visible even when text is empty, keeping the layout's default label.
        binding.textView1.setVisibility(View.VISIBLE);
        if (listener == null) {
            // A null listener becomes a plain dismiss.
            listener = this::onFirstButtonClick;
        }
        binding.textView1.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setFirstButtonColor(int color) {
        binding.textView1.setTextColor(color);
        return this;
    }


    public MessageDialog setSecondButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            binding.textView3.setText(text);
        }
        binding.textView3.setVisibility(View.VISIBLE);
        if (listener == null) {
            listener = this::onSecondButtonClick;
        }
        binding.textView3.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setSecondButtonColor(int color) {
        binding.textView3.setTextColor(color);
        return this;
    }

    private void onFirstButtonClick(View view) {
        dialog.dismiss();
    }

    private void onSecondButtonClick(View view) {
        dialog.dismiss();
    }


    public MessageDialog setTitle(String title) {
        // An empty title leaves textView4's visibility as the layout set it.
        if (!TextUtils.isEmpty(title)) {
            binding.textView4.setVisibility(View.VISIBLE);
            binding.textView4.setText(title);
        }
        return this;
    }


    /**
     * 更新控件的显示状态
     */
    public final void updateVisibility() {
        // The divider is only ever turned on, when both buttons are visible; nothing here hides it
        // again.
        if (binding.textView1.getVisibility() == View.VISIBLE && binding.textView3.getVisibility() == View.VISIBLE) {
            binding.divider2.setVisibility(View.VISIBLE);
        }
    }

    public Dialog show() {
        // Runs before each show so the divider matches the buttons configured so far.
        updateVisibility();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }
}
