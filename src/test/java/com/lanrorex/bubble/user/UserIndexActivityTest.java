/*
 * Tests the profile page of another user, opened with a "uid" extra: it shows that user's nickname
 * and signature, follows and unfollows through layoutGuanzhu with the backend's following list
 * checked after each click, and opens the gift wall with the same uid as "userId". A second test
 * opens the page with no uid and expects it to finish straight away.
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

import java.time.Duration;

import app.account.AccountManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserIndexActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000901");
    }

    @Test
    public void showsUserFollowsAndOpensGiftWall() {
        String uid = BackendServer.state().userByMobile("13800000002").getUid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIndexActivity.class).putExtra("uid", uid);
        UserIndexActivity page = Robolectric.buildActivity(UserIndexActivity.class, intent).setup().get();
        // userDetails is set once the profile load answers, and only then are the texts checked.
        AppTestSupport.waitUntil(() -> page.userDetails != null);
        assertEquals("阿杰", page.binding.nickNameText.getText().toString());
        assertEquals("会唱歌的叫醒师", page.binding.signText.getText().toString());
        String me = AccountManager.getInstance().getUid();
        page.binding.layoutGuanzhu.performClick();
        AppTestSupport.waitUntil(() -> page.followed);
        // After following, the logged-in user's following list starts with the viewed uid.
        assertEquals(uid, BackendServer.state().getFollowing(me).get(0));
        // Advances the main looper by 600 ms so the second click is not taken while work from the
        // first is pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.binding.layoutGuanzhu.performClick();
        AppTestSupport.waitUntil(() -> !page.followed);
        assertEquals(0, BackendServer.state().getFollowing(me).size());
        page.binding.giftWallView.performClick();
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserGiftWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(uid, wall.getStringExtra("userId"));
    }

    @Test
    public void closesWithoutUser() {
        // Without a "uid" extra the page finishes during setup.
        assertTrue(Robolectric.buildActivity(UserIndexActivity.class).setup().get().isFinishing());
    }
}
