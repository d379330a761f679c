package com.lanrorex.bubble.user;

import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.info.UserMeInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        UserMyFragment me = (UserMyFragment) home.currentTab;
        AppTestSupport.waitUntil(() -> me.binding != null && nickname.equals(me.binding.tvNick.getText().toString()));

        me.binding.avatarView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserMeInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
