/*
 * Tests the owner's authority over a room member through the room's panels, under Robolectric with
 * the test backend. Setup has the member enter room 0 through the API, then logs in the owner and
 * opens the room. openCard goes through the contribution panel's online list to the member's card.
 * From there the tests either make the member a manager and remove it again through room
 * management, or kick the member out, each time waiting for the backend state and for the room's
 * view of it. The recursive find and tapRow helpers walk nested fragments and view trees and
 * return nothing while the wanted view is not there yet, which the waits rely on.
 */
package room.panel;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.lantaren.manager.LantaRenManager;
import app.room.chat.LantaRenActivity;
import app.room.chat.LantaRenActivityTest;
import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomManageFragmentTest {
    private BackendState.Room room;
    private BackendState.User member;
    private LantaRenActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        room = BackendServer.state().getRooms().get(0);
        RoomTestSupport.login("13800000061");
        member = BackendServer.state().userByMobile("13800000061");
        HabityApi.roomEnter(room.getId()).blockingFirst();
        // The room's owner is in the room with that user.
        RoomTestSupport.login("13800000001");
        activity = RoomTestSupport.openRoom(room.getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @After
    public void tearDown() {
        RoomTestSupport.leaveRoom();
    }

    private Fragment find(Class<?> type, int argType) {
        return find(activity.getSupportFragmentManager().getFragments(), type, argType);
    }

    /** A shown fragment of the type with that "type" argument, also among the pages of the panels. */
    private static Fragment find(List<Fragment> fragments, Class<?> type, int argType) {
        for (Fragment fragment : fragments) {
            // Only fragments that have a view count, and the "type" argument tells apart instances
            // of the same class, such as the online list (1) and the card (2) used by openCard.
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getArguments().getInt("type") == argType) {
                return fragment;
            }
            // getChildFragmentManager throws on a fragment that is not attached, so such fragments
            // are skipped; the search is depth-first and returns the first match.
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type, argType) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, or the view of the given id in that row; false while there is none. */
    private static boolean tapRow(View root, String text, int childId) {
        if (root instanceof RecyclerView) {
            // The list is laid out first so it creates its rows; only rows placed within the 1000
            // by 2000 layout can be found.
            root.measure(0, 0);
            root.layout(0, 0, 1000, 2000);
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                View row = ((RecyclerView) root).getChildAt(i);
                ArrayList<View> found = new ArrayList<>();
                row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    (childId == 0 ? row : row.findViewById(childId)).performClick();
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapRow(((ViewGroup) root).getChildAt(i), text, childId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Online list (fourth tab of the contribution panel) -> the user's authority card. */
    private View openCard() {
        activity.binding.imgContribution.performClick();
        AppTestSupport.waitUntil(() -> find(RoomUserListFragment.class, 1) != null
                && tapRow(find(RoomUserListFragment.class, 1).getView(), member.getNickname(), 0));
        // Tapping the member's row opens the card as a second RoomUserListFragment, told apart by
        // its type 2.
        AppTestSupport.waitUntil(() -> find(RoomUserListFragment.class, 2) != null);
        return find(RoomUserListFragment.class, 2).getView();
    }

    @Test
    public void ownerMakesAUserManagerAndRemovesIt() {
        // Taps the card row labelled 设为房管 (set as room manager); the waits below check the result.
        tapRow(openCard(), "设为房管", 0);
        AppTestSupport.waitUntil(() -> room.getAdmins().contains(member.getUid()));
        // The room hears of it.
        AppTestSupport.waitUntil(() -> LantaRenManager.getInstance().getUserIdentity(member.getUid()) == 2);

        // Room management -> managers tab -> remove, confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LantaRenActivityTest.clickFunction(activity, "房间管理");
        AppTestSupport.waitUntil(() -> find(RoomManagerFragment.class, 0) != null
                && tapRow(find(RoomManagerFragment.class, 0).getView(), member.getNickname(), R.id.bnt_back));
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is looked up by its 确认 (confirm) text in the latest dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        AppTestSupport.waitUntil(() -> room.getAdmins().isEmpty());
        // After the removal the member's identity in the room manager goes from 2 back to 3, the
        // value the test expects for a plain member.
        AppTestSupport.waitUntil(() -> LantaRenManager.getInstance().getUserIdentity(member.getUid()) == 3);
    }

    @Test
    public void ownerKicksAUserOutForAMinute() {
        // The test awaits, in turn, the kicked and online lists in the backend and then a chat
        // line made of the nickname followed by 已被管理员踢出房间 (kicked out of the room by a manager).
        View card = openCard();
        // The 踢出房间 (kick out of room) row opens the duration choices on the same card.
        tapRow(card, "踢出房间", 0);
        // The duration panel opens on its first choice, one minute.
        card.findViewById(R.id.rtv_yh).performClick();
        // The backend records the kick, then takes the user out of the room.
        AppTestSupport.waitUntil(() -> room.getKicked().contains(member.getUid()) && !room.getOnline().contains(member.getUid()));
        // The room's chat tells of it.
        AppTestSupport.waitUntil(() -> LantaRenManager.getInstance().getMessageHistory().stream()
                .anyMatch(m -> (member.getNickname() + "已被管理员踢出房间").equals(m.content)));
    }
}
