/*
 * Handles the reply to the nobility payment started by BubbleOpenDialog, on the main thread. Every
 * outcome first hides the loading shown on the top activity. On success it closes the pay dialog,
 * shows a PayStateDialog, reloads the wallet and tells the listener true. A reply whose code
 * equals PayManager.defaultCode opens the recharge dialog and leaves the pay dialog open. Other
 * failures only toast the server message, and an error closes the dialog with a failure toast.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.api.WalletManager;
import app.lantaren.api2.util.ToastUtil;
import app.account.api.ApiObserver;
import app.log.PayManager;

public class BubbleOpenCallback extends ApiObserver<ApiResponse<EmptyData>> {

	public final BubbleOpenDialog owner;

	public BubbleOpenCallback(BubbleOpenDialog owner, BaseViewModel baseViewModel, boolean showLoading) {
		super(baseViewModel, showLoading);
		this.owner = owner;
	}

	/**
	 * 充值弹窗回调：刷新钱包信息
	 */
	public static void refreshWalletOnResult(int code) {
		WalletManager.getInstance().loadWalletInfo();
	}

	@Override
	public void onError(@NonNull ApiException e) {
		BubbleOpenDialog.closeHostActivity(owner);
		owner.dismiss();
		ToastUtil.show("支付失败");
	}

	@Override
	public void onResult(@NonNull ApiResponse<EmptyData> response) {
		BubbleOpenDialog.closeHostActivity(owner);
		if (response.isSucceed()) {
			owner.dismiss();
			PayStateDialog dialog = new PayStateDialog();
			dialog.build(ActivityUtils.getTopActivity());
			dialog.setCallback(() -> dialog.dismiss());
			dialog.show();
			WalletManager.getInstance().loadWalletInfo();
			// The listener is told only on success; failures and errors never call it.
			if (BubbleOpenDialog.getListener(owner) != null) {
				BubbleOpenDialog.getListener(owner).onPayResult(true);
			}
		} else {
			// The owner is not dismissed on this branch, so the pay sheet stays under the recharge
			// dialog.
			if (response.getCode() == PayManager.defaultCode) {
				final PayBubbleDialog dialog2 = new PayBubbleDialog(BubbleOpenDialog.getActivity(owner));
				dialog2.createDialog(BubbleOpenCallback::refreshWalletOnResult);
				dialog2.showDialog();
				return;
			}
			ToastUtil.showMessage(response.getMessage());
		}
	}
}
