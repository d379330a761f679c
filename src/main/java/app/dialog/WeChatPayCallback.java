/*
 * Handles the reply to the bubble payment started by WeChatPayDialog and reports it to the
 * dialog's optional PayManager.PayCallback. Every outcome first hides the top activity's loading.
 * On success it closes the dialog and shows a PayStateDialog, then sends successCode followed by
 * the order's wxId as a message. A PayManager.defaultCode reply opens the recharge dialog when the
 * context is a BaseActivity, and reports nothing. Other failures and errors close the dialog,
 * report failureCode and toast.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.dialog.bean.BubleOrderBean;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.lantaren.api2.util.ToastUtil;
import app.account.api.ApiObserver;
import app.log.PayManager;

public class WeChatPayCallback extends ApiObserver<ApiResponse<BubleOrderBean>> {

	public final WeChatPayDialog owner;

	public WeChatPayCallback(WeChatPayDialog owner, BaseViewModel baseViewModel, boolean showLoading) {
		super(baseViewModel, showLoading);
		this.owner = owner;
	}

	/**
	 * 充值弹窗回调：刷新钱包信息
	 */
	public static void refreshWalletOnResult(int code) {
		// The code argument is not read; every recharge result reloads the wallet.
		WalletManager.getInstance().loadWalletInfo();
	}

	@Override
	public void onError(@NonNull ApiException e) {
		WeChatPayDialog.closeHostActivity(owner);
		owner.dismiss();
		ToastUtil.show("支付失败");
		if (WeChatPayDialog.getListener(owner) != null) {
			WeChatPayDialog.getListener(owner).onResult2(PayManager.failureCode);
		}
	}

	@Override
	public void onResult(@NonNull ApiResponse<BubleOrderBean> response) {
		WeChatPayDialog.closeHostActivity(owner);
		if (response.isSucceed()) {
			owner.dismiss();
			PayStateDialog dialog = new PayStateDialog();
			dialog.build(ActivityUtils.getTopActivity());
			dialog.setCallback(() -> dialog.dismiss());
			dialog.show();

			if (WeChatPayDialog.getListener(owner) != null) {
				WeChatPayDialog.getListener(owner).onResult2(PayManager.successCode);
				// getData is read only when a listener exists, and onResult2 runs before
				// onMessage, so the listener sees the success code first.
				WeChatPayDialog.getListener(owner).onMessage(response.getData().wxId);
			}
		} else {
			if (response.getCode() == PayManager.defaultCode) {
				// The recharge dialog needs a BaseActivity. With any other context nothing opens,
				// yet the method still returns without closing the sheet or notifying the
				// listener.
				if (WeChatPayDialog.getContext(owner) instanceof BaseActivity) {
					PayBubbleDialog dialog2 = new PayBubbleDialog((BaseActivity) WeChatPayDialog.getContext(owner));
					dialog2.createDialog(WeChatPayCallback::refreshWalletOnResult);
					dialog2.showDialog();
				}
				return;
			}
			// Unlike the defaultCode branch, other failures close the sheet before reporting
			// failureCode.
			owner.dismiss();
			if (WeChatPayDialog.getListener(owner) != null) {
				WeChatPayDialog.getListener(owner).onResult2(PayManager.failureCode);
			}
			ToastUtil.show(response.getMessage());
		}
	}
}
