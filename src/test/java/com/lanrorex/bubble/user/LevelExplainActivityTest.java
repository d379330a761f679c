/*
 * Robolectric test that logs a user in against the local backend, waits for both the IM login and
 * the loaded profile, then opens LevelExplainActivity and checks its list of level bands. It then
 * pays a host through HabityApi and polls the main looper until a dialog with a label view shows,
 * expecting the label "1" and a cached user level of 1. The IM message observer is started before
 * the login, so the backend's level-up message can reach the app.
 */
package com.lanrorex.bubble.user;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.OrderTestSupport;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.account.AccountManager;
import app.api.LoginCoordinator;
import app.log.UserInfoManager;
import backend.BackendServer;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelExplainActivityTest {
    /** The explanation lists the level bands; spending that raises the level brings the level-up dialog. */
    @Test
    public void showsLevelBandsAndLevelUpNotice() {
        AppTestSupport.startBackend();
        LoginCoordinator.getInstance().observeImMessages();
        // Clears the static UserInfoManager instance so profile state left by an earlier test in
        // the same process is not carried into this one.
        UserInfoManager.instance = null;
        AppTestSupport.login("13800000145");
        String uid = AccountManager.getInstance().getUid();
        // The IM login finishes asynchronously after the account login; the later level-up message
        // is sent through IM, so the test waits until this uid is the IM login user.
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        // Calling getDetailInfo here starts the profile load; the wait on the next line is on the
        // model's main data instead.
        UserInfoManager.getInstance().getDetailInfo();
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().model.getMainData().getValue() != null);

        LevelExplainActivity activity = Robolectric.buildActivity(LevelExplainActivity.class).setup().get();
        // Twelve bands are expected, and the last one (index 11) holds the value 60.
        assertEquals(12, activity.adapter.getData().size());
        assertEquals(60, (int) activity.adapter.getData().get(11));

        // 100 coins spent on ten roses raise the level to 1: the backend tells it through the IM service
        String hostUid = BackendServer.state().userByMobile("13800000001").getUid();
        OrderTestSupport.call(HabityApi.payBubble(hostUid, "10", "3", "101", ""));
        AppTestSupport.waitUntil(() -> {
            // Each poll advances the main looper by 100 ms so posted UI work, including showing
            // the dialog, gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.label) != null;
        });
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.label)).getText().toString());
        assertEquals(1, UserInfoManager.getInstance().getDetailInfo().getUserLevel());
    }
}
