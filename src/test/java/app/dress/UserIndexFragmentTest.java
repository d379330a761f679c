/*
 * Tests the user's home index. setUp starts the backend and stores "ok" under PRIVATE before any
 * screen opens. It also starts observing IM messages and logs in. The index should show four skill
 * tabs and two banners, with a tab title that fits inside the tab. A skill page lists its hosts,
 * and tapping one opens that host's profile. A skill with no hosts shows the empty page. A backend
 * with no skill categories still shows the banners.
 */
package app.dress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.HostDetailsActivity;
import com.lanrorex.bubble.view.PageErrorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.api.LoginCoordinator;
import app.core.storage.KvStore;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserIndexFragmentTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        KvStore.store.put("PRIVATE", "ok");
        LoginCoordinator.getInstance().observeImMessages();
        AppTestSupport.login("13900000701");
    }

    @Test
    public void showsBannersAndHostsBySkill() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> home.currentTab instanceof UserIndexFragment
                && ((UserIndexFragment) home.currentTab).skills != null);
        UserIndexFragment index = (UserIndexFragment) home.currentTab;
        // The backend's catalogue gives four skills and two banners.
        assertEquals(4, index.skills.size());
        assertEquals(2, index.binding.bannerView.binding.banner.getRealCount());
        View root = AppTestSupport.layOut(home);
        // Drawing the laid-out window into a 1080 × 1920 bitmap gives every view its final bounds
        // before they are compared.
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        View tab = index.binding.tabLayout.tabStrip.getChildAt(0);
        View name = tab.findViewById(R.id.title);
        // The title must end inside its tab, and the tab inside the tab bar, so the name is not
        // clipped.
        assertTrue(name.getBottom() <= tab.getHeight() && tab.getBottom() <= index.binding.tabLayout.getHeight());
        // The page at index 1 is the one whose list is checked here.
        SkillAnchorFragment singing = (SkillAnchorFragment) index.fragments.get(1);
        // The page loads its hosts asynchronously; the test waits for both of them.
        AppTestSupport.waitUntil(() -> singing.adapter != null && singing.adapter.getData().size() == 2);
        RecyclerView list = singing.binding.recyclerView;
        list.measure(0, 0);
        // The list creates its child rows only once it is measured and laid out, so both steps run
        // before its children are read.
        list.layout(0, 0, 1080, 1920);
        String first = singing.adapter.getData().get(0).nickname;
        assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        // The start of the profile screen is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HostDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The profile opens for the tapped host's uid.
        assertEquals(singing.adapter.getData().get(0).uid, next.getStringExtra("chat_uid"));
    }

    @Test
    public void skillWithoutHostsShowsEmptyPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Skill 5 is created directly, outside the index tabs, and added to the home container.
        SkillAnchorFragment page = SkillAnchorFragment.newInstance(5);
        List<?> before = page.anchors;
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_container, page).commitNow();
        // The load replaces the anchors list, so the wait checks for a new object rather than its
        // size, which would be 0 both before and after.
        AppTestSupport.waitUntil(() -> page.anchors != before);
        assertTrue(page.adapter.getData().isEmpty());
        // The adapter's empty layout holds the error page as its first child.
        PageErrorView empty = (PageErrorView) page.adapter.getEmptyLayout().getChildAt(0);
        assertEquals("暂时没有主播哦", empty.binding.messageText.getText().toString());
    }

    @Test
    public void indexWithoutSkillsShowsItsBanners() throws ReflectiveOperationException {
        Field categories = BackendState.class.getDeclaredField("skillCategories");
        categories.setAccessible(true);
        ((Map<?, ?>) categories.get(BackendServer.state())).clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> home.currentTab instanceof UserIndexFragment
                && ((UserIndexFragment) home.currentTab).skills != null);
        UserIndexFragment index = (UserIndexFragment) home.currentTab;
        assertTrue(index.skills.isEmpty());
        // The banners still load when there are no skills.
        assertEquals(2, index.binding.bannerView.binding.banner.getRealCount());
    }
}
