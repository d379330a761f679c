/*
 * Tests the footprint list of hosts the logged-in user has viewed. A visit is recorded by calling
 * HostDetailsModel.getAnchorInfo for a host and waiting for the backend's visit count. The tests
 * check a single visit row (visitor name, a date starting with the current year, and a click
 * opening HostDetailsActivity), the empty page when there are no visits, and paging where eleven
 * visits show ten rows until load-more adds the eleventh.
 */
package com.lanrorex.bubble.user.info.track;

import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.HostDetailsActivity;
import com.lanrorex.bubble.user.home.HostDetailsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackFootActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900001201");
    }

    @Test
    public void listsVisitedHosts() {
        String hostUid = BackendServer.state().userByMobile("13800000002").getUid();
        // Loading a host's details as this user records the visit on the backend.
        new HostDetailsModel().getAnchorInfo(hostUid);
        AppTestSupport.waitUntil(() -> BackendServer.state().getVisits().size() == 1);
        TrackFootActivity page = Robolectric.buildActivity(TrackFootActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> page.adapter.getData().size() == 1);
        assertEquals("阿杰", page.tracks.get(0).getVisitorName());
        AppTestSupport.waitUntil(() -> page.binding.commonRecycler.recyclerView.findViewHolderForAdapterPosition(0) != null);
        TextView time = page.binding.commonRecycler.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_item_desc);
        // The row's time text starts with the current year and a dash.
        assertTrue(time.getText().toString().startsWith(Year.now() + "-"));
        // Calls the adapter's click listener directly with position 0 instead of clicking a view.
        page.adapter.getOnItemClickListener().onItemClick(page.adapter, page.binding.getRoot(), 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HostDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(hostUid, next.getStringExtra("chat_uid"));
    }

    @Test
    public void noFootprintsShowsEmptyPage() {
        // The activity is fetched before setup so the initial tracks list can be kept; after
        // setup, a different list instance shows the empty answer has arrived.
        ActivityController<TrackFootActivity> controller = Robolectric.buildActivity(TrackFootActivity.class);
        TrackFootActivity page = controller.get();
        List<?> before = page.tracks;
        controller.setup();
        AppTestSupport.waitUntil(() -> page.tracks != before);
        assertTrue(page.adapter.getData().isEmpty());
        TextView title = page.adapter.getEmptyLayout().findViewById(R.id.tv_title);
        assertEquals("还没有足迹呢", title.getText().toString());
    }

    @Test
    public void loadingMoreShowsTheRowsOfTheNextPage() {
        List<String> visited = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Logs in once as each of 11 new users, mobiles 13900001300 to 13900001310, only to
            // create them and collect their uids.
            AppTestSupport.login(String.format("139000013%02d", i));
            visited.add(AccountManager.getInstance().getUid());
        }
        // Logs back in as the visitor so the visits are recorded for this user.
        AppTestSupport.login("13900001201");
        for (String uid : visited) {
            new HostDetailsModel().getAnchorInfo(uid);
        }
        AppTestSupport.waitUntil(() -> BackendServer.state().getVisits().size() == 11);
        TrackFootActivity page = Robolectric.buildActivity(TrackFootActivity.class).setup().get();
        // The first page holds ten rows, leaving one of the eleven visits for the next page.
        AppTestSupport.waitUntil(() -> page.adapter.getData().size() == 10);
        page.binding.commonRecycler.refreshLayout.autoLoadMore();
        // Load-more appends the one remaining visit, for eleven rows in all.
        AppTestSupport.waitUntil(() -> page.tracks.size() == 11);
        assertEquals(11, page.adapter.getData().size());
    }
}
