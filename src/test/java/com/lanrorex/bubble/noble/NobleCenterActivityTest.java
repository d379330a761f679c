/*
 * Tests buying a noble rank when the wallet is short. The test loads the wallet and opens the
 * noble center for the user's own rank. Tapping buy and pay with too few coins replaces the pay
 * dialog with a recharge sheet. After a test-only switch makes payments come back paid, the user
 * picks a product and pays, then retries the purchase. The last checks cover the rank id, the
 * button label and the coin balance.
 */
package com.lanrorex.bubble.noble;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.noble.bean.NobleBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.WalletManager;
import backend.BackendServer;
import backend.BackendState;
import billing.PaymentService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NobleCenterActivityTest {
    private BackendState.User me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000032");
        me = BackendServer.state().userByMobile("13900000032");
    }

    @After
    public void tearDown() {
        // Resets the payment switch so later tests see unpaid answers again.
        PaymentService.setAnswerPaidForTests(false);
    }

    /** Too few coins opens the recharge sheet; once a recharge is paid the rank is bought. */
    @Test
    public void rechargesThenBuysNobleRank() {
        // Loads the wallet before the screen opens, so the coin check on pay uses current data.
        WalletManager.getInstance().loadWalletInfo();
        Intent intent = new Intent().putExtra("nobleBean", new NobleBean(NobleBean.TYPE_MY));
        NobleCenterActivity noble = Robolectric.buildActivity(NobleCenterActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> noble.currentNoble != null);
        assertEquals("开通骑士贵族", noble.binding.tvBtBuy.getText().toString());

        noble.binding.viewBuy.performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        open.findViewById(R.id.bnt_pay).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != open);
        Dialog recharge = ShadowDialog.getLatestDialog();
        // The recharge sheet opened instead of a purchase, so no rank was set.
        assertEquals(null, me.getNobleId());

        PaymentService.setAnswerPaidForTests(true);
        RecyclerView products = recharge.findViewById(R.id.rv_pay_number);
        // Waiting for position 2 to bind ensures the list has laid out its rows before position 1
        // is tapped.
        AppTestSupport.waitUntil(() -> products.findViewHolderForAdapterPosition(2) != null);
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        recharge.findViewById(R.id.bnt_pay).performClick();
        // The chosen product brings the balance to 500, and the sheet closes once payment
        // succeeds.
        AppTestSupport.waitUntil(() -> me.getCoins() == 500 && !recharge.isShowing());

        // Lets 600 ms of main-looper work run before the first pay dialog is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        open.findViewById(R.id.bnt_pay).performClick();
        AppTestSupport.waitUntil(() -> "续费".contentEquals(noble.binding.tvBtBuy.getText()));
        assertEquals("1", me.getNobleId());
        // 500 coins after recharge, minus 300 for the rank, plus 30 back, leaves 230.
        assertEquals(500 - 300 + 30, me.getCoins());
    }
}
