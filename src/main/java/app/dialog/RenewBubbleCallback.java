/*
 * Handles the reply to the decoration renewal payment started by RenewBubbleDialog. Every outcome
 * first hides the top activity's loading. On success it closes the renewal dialog, posts the item
 * index on the PERSONAL_DRESS_DATA LiveEventBus channel, shows a PayStateDialog and reloads the
 * wallet. A PayManager.defaultCode reply opens the recharge dialog and keeps the renewal dialog
 * open. Other failures toast the server message, and an error closes the dialog with a failure
 * toast.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.api.WalletManager;
import app.lantaren.api2.util.ToastUtil;
import app.account.api.ApiObserver;
import app.log.PayManager;

public class RenewBubbleCallback extends ApiObserver<ApiResponse<EmptyData>> {

	public final RenewBubbleDialog owner;
	/**
	 * Position given to RenewBubbleDialog.build; it is only posted on the event bus and is not
	 * part of the request.
	 */
	public final int index;

	public RenewBubbleCallback(RenewBubbleDialog owner, BaseViewModel baseViewModel, boolean showLoading,int index) {
		super(baseViewModel, showLoading);
		this.owner = owner;
		this.index = index;
	}

	/**
	 * 充值弹窗回调：刷新钱包信息
	 */
	public static void refreshWalletOnResult(int code) {
		WalletManager.getInstance().loadWalletInfo();
	}

	@Override
	public void onError(@NonNull ApiException e) {
		RenewBubbleDialog.closeHostActivity(owner);
		owner.dismiss();
		ToastUtil.show("支付失败");
	}

	@Override
	public void onResult(@NonNull ApiResponse<EmptyData> response) {
		RenewBubbleDialog.closeHostActivity(owner);
		if (response.isSucceed()) {
			owner.dismiss();
			// Subscribers to this channel receive the index as an Integer before the result dialog
			// appears.
			LiveEventBus.get("PERSONAL_DRESS_DATA").post(this.index);
			PayStateDialog dialog = new PayStateDialog();
			dialog.build(ActivityUtils.getTopActivity());
			dialog.setCallback(() -> dialog.dismiss());
			dialog.show();
			WalletManager.getInstance().loadWalletInfo();
		} else {
			// No toast on this branch; the recharge dialog replaces it, and the renewal sheet
			// stays open beneath.
			if (response.getCode() == PayManager.defaultCode) {
				final PayBubbleDialog dialog2 = new PayBubbleDialog(RenewBubbleDialog.getActivity(owner));
				dialog2.createDialog(RenewBubbleCallback::refreshWalletOnResult);
				dialog2.showDialog();
				return;
			}
			ToastUtil.showMessage(response.getMessage());
		}
	}
}
