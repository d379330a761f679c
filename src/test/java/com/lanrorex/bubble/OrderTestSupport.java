package com.lanrorex.bubble;

import com.lanrorex.basebiz.api.ApiResponse;

import app.account.AccountManager;
import backend.BackendServer;
import backend.BackendState;

import java.util.concurrent.atomic.AtomicReference;

import cn.torsavex.manage.api.HabityApi;
import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertTrue;

/** Service orders made and moved on through the app's own API calls, as the other party's app would. */
public final class OrderTestSupport {
    private OrderTestSupport() {
    }

    /** Sends a request as the logged-in account and waits for its successful answer. */
    public static <T> T call(Observable<? extends ApiResponse<T>> request) {
        AtomicReference<ApiResponse<T>> answer = new AtomicReference<>();
        request.subscribe(answer::set, e -> { });
        AppTestSupport.waitUntil(() -> answer.get() != null);
        assertTrue(answer.get().getMessage(), answer.get().isSucceed());
        return answer.get().getData();
    }

    /** Logs in (switching accounts if another is logged in) and waits until the app holds the new session. */
    public static void login(String mobile) {
        AppTestSupport.login(mobile);
        AppTestSupport.waitUntil(() -> {
            BackendState.User user = BackendServer.state().userByMobile(mobile);
            for (BackendState.Session session : BackendServer.state().getSessions()) {
                if (user != null && session.getUid().equals(user.getUid()) && session.getToken().equals(AccountManager.getInstance().getLoginToken())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Logs in as the buyer and orders one unit of the host's skill, paid with coins; returns the order number. */
    public static String placeOrder(String buyerMobile, String hostUid, int skillId) {
        login(buyerMobile);
        return call(HabityApi.payBubble(hostUid, "1", "2", String.valueOf(skillId), "")).orderNo;
    }
}
