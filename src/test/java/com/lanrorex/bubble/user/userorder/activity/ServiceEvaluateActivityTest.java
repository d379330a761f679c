/*
 * Checks the guards of the rating screen. setUp takes an order through the states the screen
 * expects: the buyer places it with the seller's uid, the seller accepts it, and the buyer
 * finishes it, leaving it in TO_RATE. The screen is then built with that order number. The tests
 * check that a too-short comment is stopped on the screen, and that a rating already stored at the
 * backend wins over a second one.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.content.Intent;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.OrderTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServiceEvaluateActivityTest {
    private static final String BUYER = "13900000028";
    private ServiceEvaluateActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        String orderNo = OrderTestSupport.placeOrder(BUYER, BackendServer.state().userByMobile("13800000002").getUid(), 3);
        // The login switches make each call go out as its own party: the seller accepts the order
        // and the buyer finishes it.
        AppTestSupport.login("13800000002");
        OrderTestSupport.call(HabityApi.acceptOrder(orderNo));
        AppTestSupport.login(BUYER);
        OrderTestSupport.call(HabityApi.finishOrder(orderNo));
        activity = Robolectric.buildActivity(ServiceEvaluateActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
    }

    private BackendState.Order order() {
        // setUp places exactly one order, so the first stored order is the one under test.
        return BackendServer.state().getOrders().get(0);
    }

    @Test
    public void refusesACommentShorterThanTenCharacters() {
        // The comment has three characters, under the ten the toast asks for. Nothing reaches the
        // backend, and the status stays TO_RATE.
        activity.binding.etEvaluate.setText("很好听");
        activity.binding.tvBnt.performClick();
        assertEquals("最少输入10个汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(BackendState.Order.TO_RATE, order().getStatus());
    }

    @Test
    public void showsTheServerAnswerWhenTheOrderWasRatedAlready() {
        // Rating through the API first means the screen's submit meets an order that is already
        // rated. The server's message is shown, the screen stays open, and the first comment is
        // kept.
        OrderTestSupport.call(HabityApi.userRating(order().getOrderNo(), 4, "之前已经评价过了的订单"));
        activity.binding.etEvaluate.setText("叫醒很准时，声音也很好听");
        activity.binding.tvBnt.performClick();
        AppTestSupport.waitUntil(() -> "订单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("之前已经评价过了的订单", order().getOrderRating());
    }
}
