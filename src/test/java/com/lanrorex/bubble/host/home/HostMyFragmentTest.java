/*
 * Checks the host's own tab. An approved host account opens HomeActivity on the me page, the tab
 * shows the backend nickname, and its home page button starts HostMeInfoActivity.
 */
package com.lanrorex.bubble.host.home;

import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.host.HostAccounts;
import com.lanrorex.bubble.host.HostMeInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostMyFragmentTest {
    @Test
    public void hostMeTabShowsProfileAndOpensHomePage() {
        AppTestSupport.startBackend();
        BackendState.User host = HostAccounts.loginHost("13800000071");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("page_num", "me")).setup().get();
        // currentTab is read only after initTabs, which the test calls itself.
        home.initTabs();
        HostMyFragment me = (HostMyFragment) home.currentTab;
        // The fragment's view may not exist yet, so the wait checks for it before reading the
        // nickname text.
        AppTestSupport.waitUntil(() -> me.getView() != null && host.getNickname().equals(
                ((TextView) me.getView().findViewById(R.id.nickname_text)).getText().toString()));

        // The click only starts an intent, so the test reads it from the activity's shadow.
        me.getView().findViewById(R.id.home_page_button).performClick();
        assertEquals(HostMeInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
