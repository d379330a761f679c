/*
 * Runs an in-app payment. requestPayOrder fetches an order from the server and hands it to the
 * WeChat (type 1) or Alipay (type 2) provider through PayHelper. When the provider reports
 * success, it polls the order status until the order is paid or the retry limit is reached. A
 * single shared instance keeps the caller's callback and the retry counter across these
 * asynchronous steps. The success and failure paths each notify the callback once and then clear
 * it. startPay resets the counter before a new payment, but requestPayOrder alone does not.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.dialog.bean.PayBean;
import com.lanrorex.bubble.dialog.bean.PayStatuBean;

import app.account.api.ApiObserver;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.dialog.PayStateDialog;
import app.pay.PayHelper;
import app.pay.alipay.AliPayInfo;
import app.pay.alipay.AliPayProvider;
import app.pay.callback.PayResultListener;
import app.pay.wechat.WeChatPayInfo;
import app.pay.wechat.WeChatPayProvider;
import app.lantaren.api2.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PayManager {
    public PayManager() {
        this.retryCount = 0; // 当前重试次数
    }

    /**
     * The instance is built when InstanceHolder is first initialized, which the JVM does once, on
     * the first getInstance call.
     */
    public static class InstanceHolder {




        public static final PayManager INSTANCE = new PayManager();

        public static PayManager get() { return INSTANCE; }
    }


    public static PayManager getInstance() {
        return InstanceHolder.get();
    }


    /**
     * Has no initializer, so it is 0. It is passed to onResult2 once the order is confirmed paid.
     */
    public static int successCode;

    public static int failureCode = 1;

    public static int defaultCode = 5001;


    /**
     * Receives the payment outcome: successCode when the order is confirmed, failureCode when
     * payment fails or polling gives up.
     */
    public interface PayCallback
    {
        void onResult2(int i);

        default void onMessage(String str) {
        }
    }

    public int maxRetries = 3;   // 最大重试次数
    public int delaySeconds = 3; // 每次延迟秒数

    /**
     * Counts the status queries issued for the current payment. It is incremented before each
     * request and compared with maxRetries.
     */
    public volatile int retryCount = 0; // 当前重试次数



    /**
     * Set by requestPayOrder and cleared after the first result, so each payment notifies at most
     * once.
     */
    public PayCallback callback;


    // 再次查询订单状态，不重置重试次数
    public final void startStatusQuery(
            BaseActivity activity,
            int type,
            String orderId
    ) {
        queryPayStatus(type,activity, orderId);
    }



    /**
     * Each call spends one attempt. Starting from 0 with maxRetries 3, the calls take the count to
     * 1, 2 and 3. A fourth call sees 3 >= 3, so it dismisses loading, shows the "not yet credited"
     * toast and reports failureCode.
     */
    public final void queryPayStatus(int payType, BaseActivity activity, String orderId) {




        if (retryCount >= maxRetries) {

            activity.dismissLoading();
            ToastUtil.show("充值暂未到账，请稍后查询");
            if (callback != null) {
                callback.onResult2(failureCode);
                callback=null;
            }
            return;
        }


        // Incrementing before subscribing means a retry triggered from the response handler
        // already sees the updated count.
        retryCount++;
        // The response is delivered delaySeconds later on the main thread, so successive polls are
        // spaced about three seconds apart.
        HabityApi.payCallback(orderId)
                .delay(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiObserver<ApiResponse<PayStatuBean>>(null) {
                            @Override
                            public void onError(@NonNull ApiException e) {
                                ToastUtils.showLong("获取订单失败：" + e.getMessage());
                                startStatusQuery(activity,payType,orderId);
                            }

                            @Override
                            public void onResult(@NonNull ApiResponse<PayStatuBean> response) {
                                // Only status 1 counts as paid. Any other status, an unsuccessful
                                // response or an error all retry through startStatusQuery, which
                                // keeps the current count.
                                if (response.isSucceed()) {
                                    PayStatuBean bean = response.getData();
                                    if (bean.status == 1) {
                                        handlePaySuccess(activity,payType);
                                    } else {
                                        startStatusQuery(activity,payType,orderId);
                                    }

                                } else {

                                    // 请求未成功也走重试
                                    startStatusQuery(activity,payType,orderId);
                                }

                            }
                        }
                );
    }



    /**
     * Dismisses loading, shows the failure toast and reports failureCode once.
     */
    public final void handlePayFailure(BaseActivity activity,int type,int pid)
    {

        activity.dismissLoading();
        ToastUtil.show("支付失败");

        if(callback!=null)
        {
            callback.onResult2(failureCode);
            callback=null;
        }
    }


    /**
     * Refreshes the wallet and shows the payment state dialog over whichever activity is currently
     * on top, not necessarily the one passed in.
     */
    public final void handlePaySuccess(BaseActivity activity,int type)
    {

        activity.dismissLoading();


        WalletManager.getInstance().loadWalletInfo();
        PayStateDialog mPayStateDialog = new PayStateDialog();
        mPayStateDialog.build(ActivityUtils.getTopActivity());
        mPayStateDialog.show();

        if(callback!=null)
        {
            callback.onResult2(successCode);
            callback=null;
        }


    }


    /**
     * Only the Alipay order string from the server is passed to the provider. A cancel is handled
     * the same way as a failure.
     */
    public void payByAlipay(BaseActivity activity, PayBean bean, int pid) {
        AliPayProvider payProvider = new AliPayProvider();

        AliPayInfo aliBean = new AliPayInfo();
        aliBean.setPayInfo(bean.getAliPayInfo());


        PayHelper.pay(payProvider, activity, aliBean, new PayResultListener
                () {
            @Override
            public void onSuccess() {
                // Loading was dismissed when the order arrived, so it is shown again while
                // polling; the polling paths dismiss it when they finish.
                activity.showLoading();
                queryPayStatus(2,activity,bean.order_id);
            }

            @Override
            public void onFailure(int i, @Nullable String str) {
                handlePayFailure(activity,2,pid);

            }

            @Override
            public void cancel() {
                handlePayFailure(activity,2,pid);
            }
        });





    }


    /**
     * Stores the callback, replacing any earlier one. The pay type decides which provider receives
     * the order.
     */
    public void requestPayOrder(BaseActivity activity, int pid, int type, PayCallback callback) {
        this.callback=callback;
        activity.showLoading();
        HabityApi.getPayOrder(type, pid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<PayBean>>(null,true) {
                    @Override
                    public void onResult(@NonNull ApiResponse<PayBean> response) {
                        activity.dismissLoading();
                        // A type other than 1 or 2 only dismisses loading, and nothing else
                        // happens.
                        if (type == 1) {
                            payByWechat(activity, response.getData(), pid);
                        } else if (type == 2) {
                            payByAlipay(activity, response.getData(), pid);
                        }


                    }


                    @Override
                    public void onError(@NonNull ApiException e) {

                        activity.dismissLoading();
                        ToastUtils.showLong("获取订单失败：" + e.getMessage());

                    }
                });


    }

    /**
     * Passes a null callback, so the result appears only through toasts and the success dialog.
     */
    public void startPay(BaseActivity activity, int pid, int payType) {
        retryCount = 0;
        requestPayOrder(activity,pid,payType,null);

    }



    /**
     * Copies the signed order fields from the server response into the WeChat request. The
     * provider here is a shared singleton, unlike the Alipay provider, which is created per
     * payment.
     */
    public void payByWechat(BaseActivity activity, PayBean bean, int pid) {
        WeChatPayProvider weChatPayProvider = WeChatPayProvider.getInstance();


        WeChatPayInfo payBean = new WeChatPayInfo();

        payBean.setTimestamp(bean.getTimestamp());
        payBean.setSign(bean.getSign());
        payBean.setPrepayId(bean.getPrepayid());
        payBean.setPartnerid(bean.getPartnerid());
        payBean.setAppid(bean.getAppid());
        payBean.setNonceStr(bean.getNoncestr());
        payBean.setPackageValue(bean.getPackage_());
        PayHelper.pay(weChatPayProvider, activity, payBean, new PayResultListener() {
            @Override
            public void onSuccess() {
                activity.showLoading();
                queryPayStatus(1, activity, bean.order_id);
            }

            @Override
            public void onFailure(int i, @Nullable String str) {
                handlePayFailure(activity, 1, pid);

            }

            @Override
            public void cancel() {
                handlePayFailure(activity, 1, pid);
            }
        });


    }

}
