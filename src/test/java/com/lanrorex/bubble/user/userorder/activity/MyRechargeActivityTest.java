/*
 * Checks the recharge screen against the backend. setUp logs a user in and waits until three
 * products have loaded, because the tests tap the pay button straight away. One test places an
 * order with the default product and reads the stored order. The other test works the custom
 * amount field: the empty-amount guard, the four-digit cap and the derived bubble label.
 */
package com.lanrorex.bubble.user.userorder.activity;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyRechargeActivityTest {
    private BackendState.User me;
    private MyRechargeActivity recharge;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000030");
        me = BackendServer.state().userByMobile("13900000030");
        recharge = Robolectric.buildActivity(MyRechargeActivity.class).setup().get();
        // Tapping pay before the product list arrives would have nothing selected, so the wait
        // must come first.
        AppTestSupport.waitUntil(() -> recharge.productAdapter.getData().size() == 3);
    }

    /** The order is made on the backend; the payment service answers unpaid, so no coins come. */
    @Test
    public void rechargeOrderStaysUnpaid() {
        recharge.binding.tvBnt.performClick();
        AppTestSupport.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        BackendState.RechargeOrder order = BackendServer.state().getRechargeOrders().get(0);
        // The default product gives an order of pay amount 6 on platform 1. Status 0 with coins
        // still at 200 is the unpaid state the payment answer leaves.
        assertEquals(6, order.getPayAmount());
        assertEquals(1, order.getPayPlatform());
        assertEquals(0, order.getStatus());
        assertEquals(200, me.getCoins());
    }

    /** A custom amount is checked on the screen: left or made empty, no order is made; more than four digits become 9999; the bubble figure is drawn beside the 自定义 label. */
    @Test
    public void emptyCustomAmountMakesNoOrder() {
        // Focusing the custom field selects the custom amount while it is still empty, so the
        // click must make no order and show no toast.
        recharge.binding.edPrice.requestFocus();
        recharge.binding.tvBnt.performClick();
        AppTestSupport.waitUntil(() -> true);
        assertEquals(0, BackendServer.state().getRechargeOrders().size());
        assertEquals(0, ShadowToast.shownToastCount());
        recharge.binding.edPrice.setText("123456");
        // Six digits are cut to the cap: 123456 becomes 9999.
        assertEquals("9999", recharge.binding.edPrice.getText().toString());
        recharge.binding.edPrice.setText("12");
        // Layout is needed so that getLeft and getRight return real positions for the overlap
        // check.
        AppTestSupport.layOut(recharge);
        // An amount of 12 shows 120 as the bubble figure, ten times the amount.
        assertEquals("120", recharge.binding.tvEtPrice.getText().toString());
        assertTrue(recharge.binding.llCustomBubble.getLeft() >= recharge.binding.tvEtLeft.getRight());

        recharge.binding.edPrice.setText("");
        recharge.binding.tvBnt.performClick();
        long tapped = System.currentTimeMillis();
        // The wait runs a full second past the tap, so a late order request would have time to
        // reach the backend before the count is checked.
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() - tapped > 1000);
        assertEquals(0, BackendServer.state().getRechargeOrders().size());
    }
}
