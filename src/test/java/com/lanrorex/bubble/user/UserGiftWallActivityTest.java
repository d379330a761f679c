/*
 * Opens the gift wall of the user with mobile 13800000001 while logged in as another user, and
 * checks its three tabs. The first tab is expected to list six gifts not owned and none owned, the
 * third two gifts not owned, the first of them named "跑车".
 */
package com.lanrorex.bubble.user;

import android.content.Intent;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dress.HostGiftFragment;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserGiftWallActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900001001");
    }

    @Test
    public void showsGiftsByTag() {
        String uid = BackendServer.state().userByMobile("13800000001").getUid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserGiftWallActivity.class).putExtra("userId", uid);
        UserGiftWallActivity wall = Robolectric.buildActivity(UserGiftWallActivity.class, intent).setup().get();
        // tabFragments stays null until the tabs are built from asynchronously loaded data.
        AppTestSupport.waitUntil(() -> wall.tabFragments != null);
        assertEquals(3, wall.tabFragments.size());
        HostGiftFragment all = (HostGiftFragment) wall.tabFragments.get(0);
        HostGiftFragment luxury = (HostGiftFragment) wall.tabFragments.get(2);
        // The adapters are created after the data arrives, so all four conditions are polled
        // together rather than read at once.
        AppTestSupport.waitUntil(() -> all.notOwnGiftAdapter != null && all.notOwnGiftAdapter.getData().size() == 6
                && luxury.notOwnGiftAdapter != null && luxury.notOwnGiftAdapter.getData().size() == 2);
        assertEquals(0, all.ownGiftAdapter.getData().size());
        assertEquals("跑车", luxury.notOwnGiftAdapter.getData().get(0).getGiftName());
    }
}
