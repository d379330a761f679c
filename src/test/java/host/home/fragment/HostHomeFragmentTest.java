/*
 * Checks that a host's home tab lists a user who viewed the host's profile, both among online
 * users and among visitors. The visit is made by logging in as that user and fetching the host's
 * info; the host then logs back in and opens the home screen. The online list is read from its
 * fragment's adapter. The visitors list is found by searching the visitors page's view tree with
 * findList.
 */
package host.home.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.host.HostAccounts;
import com.lanrorex.bubble.host.home.model.bean.HostUserInfosBean;
import com.lanrorex.bubble.host.home.model.bean.HostUserVisitors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HostHomeFragmentTest {
    /**
     * Depth-first search that returns the first RecyclerView met in child order, counting the view
     * itself, or null when there is none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hostSeesOnlineUsersAndVisitors() {
        AppTestSupport.startBackend();
        BackendState.User host = HostAccounts.loginHost("13800000061");
        // A user signs in and looks at the host's profile.
        AppTestSupport.login("13800000062");
        // blockingFirst waits for the response, so the visit is recorded before the accounts
        // switch back.
        HabityApi.getAnchorInfo(host.getUid()).blockingFirst();
        AppTestSupport.login("13800000061");
        String visitorName = backend.BackendServer.state().userByMobile("13800000062").getNickname();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tabs are set up by hand before currentTab is read as the host home fragment.
        home.initTabs();
        HostHomeFragment fragment = (HostHomeFragment) home.currentTab;
        AppTestSupport.waitUntil(() -> fragment.getView() != null);
        HostOnlineUsersFragment online = (HostOnlineUsersFragment) fragment.fragments.get(0);
        AppTestSupport.waitUntil(() -> online.adapter != null && online.adapter.getData().size() == 1);
        assertEquals(visitorName, ((HostUserInfosBean) online.adapter.getData().get(0)).getNickname());

        // Moving the pager to page 1 brings up the visitors fragment, whose view can still be null
        // until then.
        fragment.binding.pager.setCurrentItem(1);
        HostVisitorsFragment visitors = (HostVisitorsFragment) fragment.fragments.get(1);
        // The null check comes first and short-circuits, so findList never gets a null view.
        AppTestSupport.waitUntil(() -> visitors.getView() != null && findList(visitors.getView()).getAdapter().getItemCount() == 1);
        List<?> data = ((BaseQuickAdapter<?, ?>) findList(visitors.getView()).getAdapter()).getData();
        assertEquals(visitorName, ((HostUserVisitors) data.get(0)).getVisitorName());
    }
}
