package com.lanrorex.bubble.user;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.account.AccountManager;
import app.api.LoginCoordinator;
import app.log.UserInfoManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelExplainActivityTest {
    /** The explanation lists the level bands; a level-up system message from IM shows the level-up dialog. */
    @Test
    public void showsLevelBandsAndLevelUpNotice() {
        AppTestSupport.startBackend();
        LoginCoordinator.getInstance().observeImMessages();
        UserInfoManager.instance = null;
        AppTestSupport.login("13800000145");
        String uid = AccountManager.getInstance().getUid();
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        UserInfoManager.getInstance().getDetailInfo();
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().model.getMainData().getValue() != null);

        LevelExplainActivity activity = Robolectric.buildActivity(LevelExplainActivity.class).setup().get();
        assertEquals(12, activity.adapter.getData().size());
        assertEquals(60, (int) activity.adapter.getData().get(11));

        // the server's level-up notice, sent through the IM service as a system custom message
        IMStandInServer.sendC2CCustomMessage("admin", uid,
                "{\"msgType\":7,\"dataMessage\":{\"userLevel\":3}}".getBytes(StandardCharsets.UTF_8));
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.label) != null;
        });
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.label)).getText().toString());
        assertEquals(3, UserInfoManager.getInstance().getDetailInfo().getUserLevel());
    }
}
