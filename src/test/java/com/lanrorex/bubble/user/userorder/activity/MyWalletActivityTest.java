/*
 * Walks the wallet screen for a fresh user: the title shows 200 and the subtitle 0. Each of the
 * three tappable areas starts its own screen. The bill screen then lists one entry reading +200.
 * Robolectric only records started activities, so each one is read back with
 * getNextStartedActivity, and the bill screen is built by hand.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000029");
    }

    @Test
    public void showsBalanceAndOpensBill() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance arrives asynchronously, so the asserts wait on the title before reading the
        // subtitle.
        AppTestSupport.waitUntil(() -> "200".contentEquals(wallet.mBinding.titleText.getText()));
        assertEquals("0", wallet.mBinding.subtitleText.getText().toString());
        assertEquals("兑换", wallet.mBinding.leftButton.getText().toString());
        wallet.mBinding.leftButton.performClick();
        assertEquals(ExChangeActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("充值", wallet.mBinding.middleButton.getText().toString());
        wallet.mBinding.middleButton.performClick();
        assertEquals(MyRechargeActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        wallet.mBinding.contentLayout.performClick();
        assertEquals(MyBillActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        MyBillActivity bill = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        RecyclerView list = bill.binding.commonRecycler.recyclerView;
        AppTestSupport.waitUntil(() -> bill.adapter.getData().size() == 1);
        // A RecyclerView creates no rows until it is measured and laid out; the 1000 by 2000 box
        // gives the single row room to be created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row's id comes from the user module's R class.
        TextView number = list.getChildAt(0).findViewById(com.lanrorex.bubble.user.R.id.tv_number);
        assertEquals("+200", number.getText().toString());
    }
}
