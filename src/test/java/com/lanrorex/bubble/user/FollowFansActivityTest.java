/*
 * Tests the follow and fan lists on their own screen and on the home screen's messages tab. setUp
 * starts the backend, puts a value in KvStore, starts IM message observation and logs a user in.
 * It also records the seeded host's uid and the user's own. followHost follows the host through
 * the model and waits for the backend to record it. The third test opens the fans tab with no fans
 * and checks its empty page.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.home.model.UserFollowModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.AccountManager;
import app.api.LoginCoordinator;
import app.core.storage.KvStore;
import app.dress.HomePagerFragment;
import app.dress.FollowFansFragment;
import app.dress.FollowSubscribeFragment;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FollowFansActivityTest {
    String hostUid;
    String me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The PRIVATE entry is set before any screen is built.
        KvStore.store.put("PRIVATE", "ok");
        LoginCoordinator.getInstance().observeImMessages();
        AppTestSupport.login("13900001101");
        hostUid = BackendServer.state().userByMobile("13800000001").getUid();
        me = AccountManager.getInstance().getUid();
    }

    void followHost() {
        new UserFollowModel().fansAttention(hostUid);
        // The follow call completes later, so the test waits until the backend lists the host.
        AppTestSupport.waitUntil(() -> BackendServer.state().getFollowing(me).contains(hostUid));
    }

    @Test
    public void listsFollowsAndUnfollows() {
        followHost();
        FollowFansActivity page = Robolectric.buildActivity(FollowFansActivity.class).setup().get();
        FollowSubscribeFragment follows = (FollowSubscribeFragment) page.fragments.get(0);
        // The adapter is created and filled later, so both null and size are checked.
        AppTestSupport.waitUntil(() -> follows.subscribeAdapter != null && follows.subscribeAdapter.getData().size() == 1);
        RecyclerView list = follows.mBinding.recyclerView;
        // Measuring and laying out the list at 1080 by 1920 makes it create row views; without
        // this, getChildAt(0) has no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小雨", ((TextView) list.getChildAt(0).findViewById(R.id.text_item_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.text_item_follow_btn).performClick();
        // Tapping the row's button again unfollows, and the row's status turns to 1.
        AppTestSupport.waitUntil(() -> follows.subscribeList.get(0).getStatus() == 1);
        assertEquals(0, BackendServer.state().getFollowing(me).size());
    }

    @Test
    public void messagesTabListsFollows() {
        followHost();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The navigation tabs exist only after tabsShown is set.
        AppTestSupport.waitUntil(() -> home.tabsShown);
        home.navigation.findViewById(R.id.tab_message).performClick();
        AppTestSupport.waitUntil(() -> home.currentTab instanceof HomePagerFragment);
        HomePagerFragment messages = (HomePagerFragment) home.currentTab;
        // The second tab item switches the pager to page 1, the follows list.
        messages.binding.chatTabView.tabItems[1].rootLayout.performClick();
        assertEquals(1, messages.binding.viewPager.getCurrentItem());
        FollowSubscribeFragment follows = (FollowSubscribeFragment) messages.fragments.get(1);
        AppTestSupport.waitUntil(() -> follows.subscribeAdapter != null && follows.subscribeAdapter.getData().size() == 1);
        assertEquals(hostUid, follows.subscribeList.get(0).getUserId());
    }

    @Test
    public void noFansShowsEmptyPage() {
        // tab_pos 1 opens the screen on the fans tab, fragment index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowFansActivity.class).putExtra("tab_pos", 1);
        FollowFansActivity page = Robolectric.buildActivity(FollowFansActivity.class, intent).setup().get();
        FollowFansFragment fans = (FollowFansFragment) page.fragments.get(1);
        // With no fans the adapter shows its empty view instead of rows.
        AppTestSupport.waitUntil(() -> fans.followAdapter != null && fans.followAdapter.hasEmptyView());
        TextView title = fans.followAdapter.getEmptyLayout().findViewById(R.id.tv_title);
        assertEquals("还没有粉丝呢", title.getText().toString());
    }
}
