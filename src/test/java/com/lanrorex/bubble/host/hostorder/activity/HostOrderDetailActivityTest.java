/*
 * Tests the host's order detail screen with one order that buyer 13900000019 places for host
 * 13800000001. Each test opens the screen through its router path, waits for it to load, then
 * drives its buttons and dialogs. It checks both the views shown and the order in the backend. The
 * cases are: accepting then finishing, refusing with a reason, and accepting an order that was
 * already refused through a direct API call.
 */
package com.lanrorex.bubble.host.hostorder.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.OrderTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostOrderDetailActivityTest {
    private static final String BUYER = "13900000019";
    private String orderNo;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The order is placed before the host logs in, so the app runs as the host when the screen
        // opens.
        orderNo = OrderTestSupport.placeOrder(BUYER, BackendServer.state().userByMobile("13800000001").getUid(), 1);
        AppTestSupport.login("13800000001");
    }

    private BackendState.Order order() {
        // Each test places a single order, so index 0 is the one on screen.
        return BackendServer.state().getOrders().get(0);
    }

    /** Opens the order as the IM order message does, through its route. */
    private HostOrderDetailActivity open() {
        // Router starts the activity from the application. Robolectric records that intent, and
        // the screen is built from it.
        Router.build("/app/hostorder").with("orderNo", orderNo).go(RuntimeEnvironment.getApplication());
        HostOrderDetailActivity activity = Robolectric.buildActivity(HostOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // llEvaluate turning visible is taken as the sign that the order's details have been
        // shown.
        AppTestSupport.waitUntil(() -> activity.mBinding.llEvaluate.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void acceptsAndCompletesAnOrder() {
        HostOrderDetailActivity activity = open();
        assertTrue(activity.mBinding.rlDetermine.isShown() && activity.mBinding.rlRefuse.isShown());
        assertEquals("接单", ((TextView) activity.mBinding.rlDetermine.getChildAt(0)).getText().toString());
        assertEquals("拒绝", ((TextView) activity.mBinding.rlRefuse.getChildAt(0)).getText().toString());
        activity.mBinding.rlDetermine.performClick();
        AppTestSupport.waitUntil(() -> activity.mBinding.llUserServicing.getVisibility() == View.VISIBLE);
        assertEquals(BackendState.Order.SERVING, order().getStatus());
        activity.mBinding.rlScs.performClick();
        // rlScs asks for confirmation, and tv_right in that dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppTestSupport.waitUntil(() -> activity.mBinding.llUserServicing2.getVisibility() == View.VISIBLE);
        assertEquals(BackendState.Order.HOST_DONE, order().getStatus());
    }

    @Test
    public void refusesOnlyWithAReasonAndRefundsTheBuyer() {
        HostOrderDetailActivity activity = open();
        activity.mBinding.rlRefuse.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.btm_left)).getText().toString());
        // Confirming with an empty reason is refused with a toast. The same dialog is then filled
        // in and confirmed again.
        dialog.findViewById(R.id.btm_left).performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("今天没空");
        dialog.findViewById(R.id.btm_left).performClick();
        AppTestSupport.waitUntil(() -> activity.mBinding.llRejected.getVisibility() == View.VISIBLE);
        assertEquals("今天没空", activity.mBinding.tvRejected.getText().toString());
        // A balance of 200 coins for the buyer after the refusal is how the refund is checked.
        assertEquals(200, BackendServer.state().userByMobile(BUYER).getCoins());
    }

    @Test
    public void acceptingAnOrderRefusedMeanwhileShowsTheServerMessage() {
        HostOrderDetailActivity activity = open();
        // The order is refused through the API behind the screen's back. The screen still offers
        // to accept, and the server's answer then brings up the rejected state with its message.
        OrderTestSupport.call(HabityApi.refuseOrder(orderNo, "已在别处拒绝"));
        activity.mBinding.rlDetermine.performClick();
        AppTestSupport.waitUntil(() -> activity.mBinding.llRejected.getVisibility() == View.VISIBLE);
        assertEquals("订单状态已变化，请刷新", ShadowToast.getTextOfLatestToast());
    }
}
