/*
 * Checks exchanging earnings for coins from the wallet. setUp credits the user with 600 earnings
 * and waits until the wallet subtitle shows 600, so every test starts from a known balance. The
 * tests then reach the exchange screen, either confirm or get refused, and read the backend user
 * record to see what moved. A third test checks that the wallet's right button opens the withdraw
 * web page with the user's uid appended.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding2.InfoPanelBinding;
import backend.BackendServer;
import backend.BackendState;
import com.lanrorex.bubble.biz.h5.WebPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExChangeActivityTest {
    /**
     * Backend record fetched once in setUp. The later asserts read it again, so they expect it to
     * reflect the changes the backend makes.
     */
    private BackendState.User me;
    private MyWalletActivity wallet;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000031");
        me = BackendServer.state().userByMobile("13900000031");
        BackendServer.state().creditEarnings(me.getUid(), 600);
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> "600".contentEquals(wallet.mBinding.subtitleText.getText()));
    }

    @Test
    public void exchangesEarningsForCoins() {
        wallet.mBinding.leftButton.performClick();
        // Robolectric only records the start request and does not launch the screen, so the
        // exchange screen is built by hand next.
        assertEquals(ExChangeActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        ExChangeActivity exchange = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        assertEquals("600", exchange.binding.tvCanNumber.getText().toString());

        exchange.binding.tvBnt.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's data binding is found through a view inside it; textView3 is the button
        // tapped to confirm.
        InfoPanelBinding panel = DataBindingUtil.findBinding(confirm.findViewById(R.id.tv_msg));
        panel.textView3.performClick();
        AppTestSupport.waitUntil(() -> "500".contentEquals(exchange.binding.tvCanNumber.getText()));
        // Earnings fall from 600 to 500, so the default choice spends 100 of them; the coin count
        // is expected to reach 300.
        assertEquals(300, me.getCoins());
        assertEquals(500, me.getReceiveActive());
    }

    @Test
    public void refusesMoreThanTheEarnings() {
        ExChangeActivity exchange = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        // Position 2 is an option the 600 balance cannot cover. The refusal toast names 1000, no
        // confirm dialog opens, and the earnings stay at 600.
        exchange.adapter.selectedPosition = 2;
        exchange.binding.tvBnt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的气泡不足1000", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(600, me.getReceiveActive());
    }

    @Test
    public void opensWithdrawPageWithUid() {
        assertEquals(View.VISIBLE, wallet.mBinding.rightButton.getVisibility());
        wallet.mBinding.rightButton.performClick();
        Intent web = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is withdrawPageUrl, then "?uid=", then the user's uid, passed in the
        // "url" extra.
        assertEquals(app.config.ApiUrls.withdrawPageUrl + "?uid=" + me.getUid(), web.getStringExtra("url"));
    }
}
