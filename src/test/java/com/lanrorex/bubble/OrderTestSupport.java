package com.lanrorex.bubble;

import com.lanrorex.basebiz.api.ApiResponse;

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

    /** Logs in as the buyer and orders one unit of the host's skill, paid with coins; returns the order number. */
    public static String placeOrder(String buyerMobile, String hostUid, int skillId) {
        AppTestSupport.login(buyerMobile);
        return call(HabityApi.payBubble(hostUid, "1", "2", String.valueOf(skillId), "")).orderNo;
    }
}
