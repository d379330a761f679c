/*
 * Tests the host details screen opened with a host uid and skill id. One test loads the seeded
 * host's name and two skills, follows and unfollows through the same control, then opens a chat
 * with the host. Another opens an unknown uid and expects following to be refused with a toast.
 * The last opens the screen with no uid and expects it to finish during onCreate.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.account.AccountManager;
import app.dress.HostSkillFragment;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostDetailsActivityTest {
    String hostUid;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000801");
        hostUid = BackendServer.state().userByMobile("13800000001").getUid();
    }

    HostDetailsActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostDetailsActivity.class)
                .putExtra("chat_uid", uid).putExtra("SKILL_ID", "1");
        return Robolectric.buildActivity(HostDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsHostFollowsAndOpensChat() {
        HostDetailsActivity details = open(hostUid);
        // anchorInfo is set once the host's details have loaded; the name is checked only after
        // that.
        AppTestSupport.waitUntil(() -> details.anchorInfo != null);
        assertEquals("小雨", details.binding.nameText.getText().toString());
        HostSkillFragment skills = (HostSkillFragment) details.fragments.get(1);
        // The skills tab, fragment index 1, must list the host's 2 skills.
        AppTestSupport.waitUntil(() -> skills.skillAdapter != null && skills.skillAdapter.getData().size() == 2);
        String me = AccountManager.getInstance().getUid();
        // The first tap follows and the second unfollows; each waits for the backend to change.
        details.binding.tabFriends.performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().getFollowing(me).contains(hostUid));
        details.binding.tabFriends.performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().getFollowing(me).isEmpty());
        assertTrue(!details.following);
        // Lets 600 ms of main-looper work run before the chat control is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        details.binding.tabFollow.performClick();
        // tabFollow starts ChatActivity with the host's uid.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(hostUid, chat.getStringExtra("chat_uid"));
    }

    @Test
    public void unknownHostCannotBeFollowed() {
        // No host has uid 999999, so the host's info never loads.
        HostDetailsActivity details = open("999999");
        details.binding.tabFriends.performClick();
        // Following is refused with a toast while the host's info is missing, and nothing reaches
        // the backend.
        assertEquals("未获取到用户信息", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.state().getFollowing(AccountManager.getInstance().getUid()).isEmpty());
    }

    @Test
    public void closesWithoutHost() {
        // Opened without a host it closes in onCreate, before it would resume.
        HostDetailsActivity details = Robolectric.buildActivity(HostDetailsActivity.class).create().get();
        assertTrue(details.isFinishing());
    }
}
