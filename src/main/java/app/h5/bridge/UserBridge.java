/*
 * Answers account-related calls from a hosted web page. observeLogin and bindThirdParty start a
 * native flow and report back through a ResultCallback once the matching account or binding state
 * is observed. Both observe changes tied to the web view's lifecycle owner. A UserModel is created
 * lazily on first use and shared by later binding calls. onDestroy releases the web view reference
 * and disposes of the model. reportAction forwards a JSON event to the activity reporter.
 */
package app.h5.bridge;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.biz.h5.AppH5WebView;
import com.lanrorex.bubble.biz.user.UserModel;

import app.account.AccountManager;
import app.callback.ResultCallback;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import com.lanrorex.sharelib.bean.TPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBridge {

    public AppH5WebView webView;
    public volatile UserModel userModel;


    public UserBridge(AppH5WebView webView) {
        this.webView = webView;
    }

    /**
     * Holds the one login observer currently registered, so a repeated observeLogin can remove it
     * before adding another.
     */
    public Observer<UserAccountEvent> accountObserver;

    /**
     * Opens the bind-phone screen on the UI thread and waits for a login event. The callback gets
     * code 0 only when the account manager reports a logged-in user and the event type is 1 or 6.
     * Other events are ignored.
     */
    public void observeLogin(JSONObject data, final ResultCallback<ApiResponse> callback) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Navigator.openBindPhone();
            }
        });


        // Removing the previous observer keeps repeated calls from stacking listeners that would
        // each fire the callback.
        if (accountObserver != null) {
            AccountManager.getInstance().removeObserver2(accountObserver);
        }
        accountObserver = new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                if (AccountManager.getInstance().isLoggedIn() && (userAccountEvent.eventType == 1 || userAccountEvent.eventType == 6)) {
                    ApiResponse response = new ApiResponse();
                    response.setCode(0);
                    callback.onResult(response);
                }
            }
        };
        AccountManager.getInstance().observe2(webView.getLifeCycleOwner(),
                accountObserver);
    }


    /**
     * Starts a WeChat binding on the UI thread. The callback gets code 0 when the model is idle
     * again, or a response with no code set when the model is in error. Any other state produces
     * no callback.
     */
    public void bindThirdParty(JSONObject data, final ResultCallback<ApiResponse> callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initUserModel();
                userModel.bindThird(TPlatform.WECHAT).observe(webView.getLifeCycleOwner(), new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(UserInfoData userInfoData) {
                        ApiResponse response = new ApiResponse();
                        if (userModel.isIdle()) {
                            response.setCode(0);
                            callback.onResult(response);
                        } else if (userModel.isError()) {
                            callback.onResult(response);
                        }

                    }
                });
            }
        });

    }


    public void onDestroy() {
        webView = null;
        if (userModel != null) {
            userModel.dispose();
        }


    }


    /**
     * Synchronized together with the volatile field, so concurrent callers end up sharing a single
     * UserModel.
     */
    public final synchronized void initUserModel() {
        if (userModel == null) {
            userModel = new UserModel();
        }
    }


    /**
     * All four keys are read with getString, so if any one is missing a JSONException is thrown,
     * nothing is reported, and the stack trace is printed.
     */
    public void reportAction(JSONObject data) {
        try {
            Log.d("qxw js log", data.toString());
            AppActReporter.reportAct(data.getString("actentryid"), "", data.getString("actid"), "",
                    data.getString("materialid"), data.getString("type"));
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }
}
