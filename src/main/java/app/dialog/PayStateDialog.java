/*
 * Shows a full-screen, centered result dialog from the dialog_pay_state layout. Its single button
 * closes the dialog and then runs an optional DismissCallback. build must run before show. A
 * second call to build returns at once without rebuilding, so the first context and binding are
 * kept.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.R;

import app.databinding2.ButtonLayoutBinding;

public class PayStateDialog {

	public Context context;
	public Dialog dialog;

	/**
	 * Returns null and shows nothing if build has not been called yet.
	 */
	public Dialog show() {
		if (dialog != null) {
			dialog.show();
		}
		return dialog;
	}

	public DismissCallback callback;
	public ButtonLayoutBinding binding;

	/**
	 * 构建Dialog
	 */
	public PayStateDialog build(Context context) {
		if (dialog != null) {
			return this;
		}
		this.context = context;
		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.dialog_pay_state,
				null,
				false
		);
		dialog = new BaseDialog(this.context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		dialog.setContentView(binding.getRoot(), params);
		// 配置Dialog窗口属性和行为
		setupWindow();
		// Touches outside the content do not close it; the button does.
		dialog.setCanceledOnTouchOutside(false);
		binding.bnt.setOnClickListener(this::onCloseClick);
		return this;
	}

	/**
	 * 设置Dialog窗口属性
	 */
	public final void setupWindow() {
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			if (params != null) {
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.gravity = android.view.Gravity.CENTER;
				window.setAttributes(params);
			}
		}
	}



	/**
	 * 关闭按钮点击处理
	 */
	private void onCloseClick(View view) {
		// The dialog is closed before the callback runs, so callers whose callback dismisses again
		// only repeat a dismiss that the try/catch in dismiss absorbs.
		dismiss();
		if (callback != null) {
			callback.onConfirm();
		}
	}

	/**
	 * 关闭Dialog
	 */
	public void dismiss() {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception ignored) {
		}
	}
	/**
	 * Can be set before or after build; the field is read only when the button is clicked.
	 */
	public PayStateDialog setCallback(DismissCallback callback) {
		this.callback = callback;
		return this;
	}


	/**
	 * 按钮点击回调接口
	 */
	public interface DismissCallback {
		/**
		 * 按钮点击并关闭Dialog后回调
		 */
		void onConfirm();
	}
}
