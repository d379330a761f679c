/*
 * Orders a host's skill through the pay popup. setUp starts the backend, logs in a customer and
 * looks up the host. openPopup opens the host's profile, waits for the skill tab to load two
 * skills and taps the order button of the first one. The skill costs 30 coins, and one tap on add
 * raises the quantity from 1 to 2, so 60 coins are spent. The remaining 140 means the customer
 * starts with 200. Eight taps make 9 units, which cost 270 and exceed that balance.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.HostDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.dress.HostSkillFragment;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServicePayPopupTest {
    private BackendState.User host;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000017");
        host = BackendServer.state().userByMobile("13800000001");
    }

    /** Opens the host's profile and the order popup of the host's first skill (哄睡, 30 coins). */
    private Dialog openPopup() {
        Intent intent = new Intent().putExtra("chat_uid", host.getUid());
        HostDetailsActivity activity = Robolectric.buildActivity(HostDetailsActivity.class, intent).setup().get();
        // Both the fragments and the skills load asynchronously, so the test waits until both tabs
        // exist and the skill list holds its two entries.
        AppTestSupport.waitUntil(() -> activity.fragments.size() == 2
                && ((HostSkillFragment) activity.fragments.get(1)).skillAdapter.getData().size() == 2);
        RecyclerView list = ((HostSkillFragment) activity.fragments.get(1)).mBinding.recyclerSkills;
        // A view holder exists only after the list has laid out its rows, so the test waits for it
        // before clicking.
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bnt).performClick();
        // The popup is taken as the latest dialog right after the click, without waiting.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ordersTwoUnitsAndPaysWithCoins() {
        Dialog popup = openPopup();
        popup.findViewById(R.id.iv_add).performClick();
        ((EditText) popup.findViewById(R.id.et_make)).setText("晚上十点");
        popup.findViewById(R.id.bnt_pay).performClick();
        AppTestSupport.waitUntil(() -> !BackendServer.state().getOrders().isEmpty());
        BackendState.Order order = BackendServer.state().getOrders().get(0);
        // One tap on add turns the default quantity of 1 into 2.
        assertEquals(2, order.getQty());
        assertEquals(host.getUid(), order.getProviderUid());
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != popup);
        // 200 minus 2 × 30 leaves 140 for the logged-in customer.
        assertEquals(140, BackendServer.state().user(AccountManager.getInstance().getUid()).getCoins());
    }

    @Test
    public void tooFewCoinsOpensRecharge() {
        Dialog popup = openPopup();
        // Eight taps make 9 units, which cost 270 coins, more than the 200 the customer holds.
        for (int i = 0; i < 8; i++) {
            popup.findViewById(R.id.iv_add).performClick();
        }
        popup.findViewById(R.id.bnt_pay).performClick();
        // The loading dialog shows first; wait for the recharge sheet that the balance answer opens.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_pay_number) != null);
        // No order exists, so nothing was charged before recharge was offered.
        assertTrue(BackendServer.state().getOrders().isEmpty());
    }

    @Test
    public void orderingFromOwnProfileShowsTheServerAnswer() {
        // Logging in as the host replaces setUp's customer, so openPopup opens the user's own
        // profile.
        AppTestSupport.login("13800000001");
        Dialog popup = openPopup();
        popup.findViewById(R.id.bnt_pay).performClick();
        // The server's rejection text reaches the user as a toast, and the test waits for exactly
        // that text.
        AppTestSupport.waitUntil(() -> "不能给自己下单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.state().getOrders().isEmpty());
    }
}
