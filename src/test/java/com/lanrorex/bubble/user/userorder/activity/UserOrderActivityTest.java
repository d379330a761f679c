/*
 * Follows a buyer through finishing and rating an order across three screens. setUp has the buyer
 * place an order with the seller; the seller accepts it and marks it done, and then the buyer logs
 * back in. The test opens the order list, taps the only row and finishes the order from the detail
 * screen. It then moves on to the rating screen and submits a star rating with a comment, checking
 * the backend order after each step.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import app.dress.record.OrderRecordFragment;
import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest {
    private static final String BUYER = "13900000018";
    private String orderNo;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        orderNo = OrderTestSupport.placeOrder(BUYER, BackendServer.state().userByMobile("13800000001").getUid(), 1);
        AppTestSupport.login("13800000001");
        OrderTestSupport.call(HabityApi.acceptOrder(orderNo));
        OrderTestSupport.call(HabityApi.successOrder(orderNo));
        AppTestSupport.login(BUYER);
    }

    private BackendState.Order order() {
        return BackendServer.state().getOrders().get(0);
    }

    private Intent nextStarted() {
        // Start requests are read from the application's shadow, so one helper serves whichever
        // screen started the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void finishesAndRatesTheOrder() {
        UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        // The fragment at index 1 holds the order list used here.
        OrderRecordFragment orders = (OrderRecordFragment) activity.fragments.get(1);
        RecyclerView list = orders.binding.headerBinding.recyclerView;
        // Both the row's view holder and the single data entry must exist before the row can be
        // tapped.
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && orders.adapter.getData().size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        UserOrderDetailActivity detail = Robolectric.buildActivity(UserOrderDetailActivity.class, nextStarted()).setup().get();
        AppTestSupport.waitUntil(() -> detail.binding.finishButton.getVisibility() == View.VISIBLE);
        detail.binding.finishButton.performClick();
        // tv_right in the confirm dialog accepts the finish; the order then waits for a rating
        // (TO_RATE), and the share button appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppTestSupport.waitUntil(() -> detail.binding.shareButton.getVisibility() == View.VISIBLE);
        assertEquals(BackendState.Order.TO_RATE, order().getStatus());
        detail.binding.shareButton.performClick();

        ServiceEvaluateActivity evaluate = Robolectric.buildActivity(ServiceEvaluateActivity.class, nextStarted()).setup().get();
        // A touch release at x=100 on the star bar is expected to set 4 stars, which is checked at
        // the end.
        evaluate.binding.cbrb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
        evaluate.binding.etEvaluate.setText("声音好听，服务周到，下次还找你");
        evaluate.binding.tvBnt.performClick();
        AppTestSupport.waitUntil(evaluate::isFinishing);
        // Submitting the rating moves the order from TO_RATE to FINISHED and stores the comment
        // and the star count.
        assertEquals(BackendState.Order.FINISHED, order().getStatus());
        assertEquals("声音好听，服务周到，下次还找你", order().getOrderRating());
        assertEquals(4, order().getOrderStar());
    }
}
