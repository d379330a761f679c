/*
 * Tests the "me" tab of HomeActivity, chosen with the "page_num" extra "me". Both tests call
 * initTabs and cast currentTab to UserMyFragment. One waits for the backend nickname to show and
 * checks that the avatar click starts UserMeInfoActivity. The other sends a custom IM message with
 * a user level and checks that the tag list is rebuilt with exactly one item more than the user's
 * tags.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.info.UserMeInfoActivity;
import com.tencent.imsdk.v2.IMStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.log.UserInfoManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserMyFragmentTest {
    @Test
    public void meTabShowsMyProfileAndOpensIt() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000021");
        String nickname = BackendServer.state().userByMobile("13800000021").getNickname();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("page_num", "me")).setup().get();
        home.initTabs();
        // Assumes currentTab holds the "me" fragment once initTabs has run with that extra.
        UserMyFragment me = (UserMyFragment) home.currentTab;
        AppTestSupport.waitUntil(() -> me.binding != null && nickname.equals(me.binding.tvNick.getText().toString()));

        me.binding.avatarView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserMeInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A level-up notice shows the cached profile again: its tags are still followed by one add button. */
    @Test
    public void levelUpKeepsOneAddTagButton() {
        AppTestSupport.startBackend();
        String uid = ChatViews.loginWithIm("13800000022");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("page_num", "me")).setup().get();
        home.initTabs();
        UserMyFragment me = (UserMyFragment) home.currentTab;
        AppTestSupport.waitUntil(() -> me.binding != null && me.binding.recyclerTags.getAdapter() != null);
        // The current adapter is kept so a rebuild can be detected by identity.
        RecyclerView.Adapter<?> shown = me.binding.recyclerTags.getAdapter();
        // Sends a custom message from "qpPush" to the user carrying userLevel 9 as UTF-8 JSON.
        IMStandInServer.sendC2CCustomMessage("qpPush", uid,
                "{\"msgType\":7,\"dataMessage\":{\"userLevel\":9}}".getBytes(StandardCharsets.UTF_8));
        // Notices that come within 500 ms are shown as one.
        AppTestSupport.waitUntil(() -> {
            // Each poll advances the main looper by 100 ms, so the 500 ms window for gathering
            // notices can pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return me.binding.recyclerTags.getAdapter() != shown;
        });
        // The list holds one item per tag plus the add button, so three tags give four items.
        assertEquals(UserInfoManager.getInstance().getDetailInfo().getUserTagsList().size() + 1,
                me.binding.recyclerTags.getAdapter().getItemCount());
    }
}
