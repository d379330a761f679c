package app.dress;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.ChatViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpeedDatingFragmentTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The user has let the app show over others (calls need it).
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Opens the speed dating tab of the home screen once its price is known. */
    private SpeedDatingFragment openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveEventBus.get("SPLASH_FINISH").post(null);
        AppTestSupport.waitUntil(() -> home.navigation.findViewById(R.id.tab_speed_dating) != null);
        home.navigation.findViewById(R.id.tab_speed_dating).performClick();
        AppTestSupport.waitUntil(() -> home.currentTab instanceof SpeedDatingFragment
                && ((SpeedDatingFragment) home.currentTab).allowPayMatching != -1);
        return (SpeedDatingFragment) home.currentTab;
    }

    @Test
    public void matchingOrdersACallWithAnOpenHost() {
        String userUid = ChatViews.loginWithIm("13900000051");
        BackendServer.state().setCoins(userUid, 100);
        SpeedDatingFragment tab = openTab();
        tab.binding.closeIcon.performClick();

        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().size() == 1);
        assertTrue(tab.isMatching);
        assertEquals(2, BackendServer.state().user(BackendServer.state().getChatOrders().get(0).getProviderUid()).getIdentity());
        // The user stops matching.
        tab.binding.speedButton.performClick();
        AppTestSupport.waitUntil(() -> !tab.isMatching);
    }

    @Test
    public void matchingWithTooFewCoinsOpensTheRechargeSheet() {
        String userUid = ChatViews.loginWithIm("13900000052");
        BackendServer.state().setCoins(userUid, 5);
        SpeedDatingFragment tab = openTab();
        tab.binding.closeIcon.performClick();

        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);
        assertEquals(0, BackendServer.state().getChatOrders().size());
    }
}
