/*
 * Buys a host's WeChat id with coins. The host logs in first and saves a WeChat id. A customer
 * then logs in, opens the host's profile and taps the introduction view on the synopsis tab. A
 * click in the dialog that opens carries out the purchase. The test waits until the id appears on
 * the profile and checks the customer's balance is 150.
 */
package app.dialog;

import android.content.Intent;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.OrderTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.HostDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.dress.HostSynopsisFragment;
import backend.BackendServer;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayDialogTest {
    @Test
    public void buysTheHostsWeChatIdWithCoins() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000002");
        // The id is saved while the host is logged in, so the update applies to the host's own
        // profile.
        OrderTestSupport.call(HabityApi.updateUserInfo(Collections.singletonMap("wxId", "ajie_1996")));
        AppTestSupport.login("13900000027");
        Intent intent = new Intent().putExtra("chat_uid", BackendServer.state().userByMobile("13800000002").getUid());
        HostDetailsActivity activity = Robolectric.buildActivity(HostDetailsActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> activity.fragments.size() == 2);
        HostSynopsisFragment synopsis = (HostSynopsisFragment) activity.fragments.get(0);
        // The binding exists only once the fragment's view is created, so the test waits for it
        // before clicking.
        AppTestSupport.waitUntil(() -> synopsis.mBinding != null);
        synopsis.mBinding.sexIntroduction.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.title_text).performClick();
        // The bought id appears in place of the hobby text once the server answers.
        AppTestSupport.waitUntil(() -> "ajie_1996".equals(synopsis.mBinding.sexHobby.getText().toString()));
        // The customer's balance after paying for the id is 150.
        assertEquals(150, BackendServer.state().userByMobile("13900000027").getCoins());
    }
}
