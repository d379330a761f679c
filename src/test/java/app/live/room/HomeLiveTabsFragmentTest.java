/*
 * Robolectric tests of entering a password-locked room from the home screen's live tab. setUp
 * starts the backend and signs in as one account, which sets a password on the backend's first
 * room. It then signs in as a second account, which does the entering. openLiveTab builds
 * HomeActivity and selects the live tab, clickRoom waits for the room list to load and taps the
 * locked room, and passwordDialog types into the dialog that follows. One test checks that the
 * correct password starts LantaRenActivity for the room. The other checks that a wrong one brings
 * the dialog up again and starts nothing.
 */
package app.live.room;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.room.chat.LantaRenActivity;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeLiveTabsFragmentTest {
    /**
     * The backend's first room, locked in setUp; each test taps it and compares its id with what
     * the app does.
     */
    private BackendState.Room room;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The owner of the first room locks it with a password.
        AppTestSupport.login("13800000001");
        room = BackendServer.state().getRooms().get(0);
        // The fourth string, "1234", is the password entered in the success test. blockingFirst
        // makes the update finish before the account switch below, so the lock is in place when
        // the list loads.
        HabityApi.updateRoomLiveMsg(room.getId(), null, null, "1234", "1", null, null, null, null).blockingFirst();
        // Switches to a different account, so the room is entered by someone other than the
        // account that set the password.
        AppTestSupport.login("13900000009");
    }

    private HomeActivity openLiveTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called directly so the home screen moves past its splash step before a tab is selected.
        home.onSplashFinish();
        home.navigation.setSelectedItemId(R.id.tab_live);
        return home;
    }

    private void clickRoom(HomeActivity home, String roomId) {
        HomeLiveTabsFragment tabs = (HomeLiveTabsFragment) home.currentTab;
        // The list's pull-to-refresh runs on an animation: let the clock run.
        AppTestSupport.waitUntil(() -> tabs.tabFragments.size() > 1);
        // With Robolectric's paused main looper, the plain idle inside waitUntil only runs tasks
        // that are already due; moving the clock 3 s ahead runs the delayed ones too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The list under test is the tab fragment at index 1; the wait also needs its adapter to
        // exist and to hold exactly two entries before anything is tapped.
        AppTestSupport.waitUntil(() -> tabs.tabFragments.size() > 1
                && ((LiveRoomListFragment) tabs.tabFragments.get(1)).adapter != null
                && ((LiveRoomListFragment) tabs.tabFragments.get(1)).adapter.getData().size() == 2);
        LiveRoomListFragment list = (LiveRoomListFragment) tabs.tabFragments.get(1);
        // Only two entries are expected, so a room not at index 0 is taken to be at 1: with data
        // [B, A] and roomId A, position is 1.
        int position = list.adapter.getData().get(0).getId().equals(roomId) ? 0 : 1;
        RecyclerView recycler = list.binding.recyclerView;
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Dialog passwordDialog(String password) {
        // Requiring the edit_text view keeps any other dialog that happens to be showing from
        // matching.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(password);
        // Tapping second_text submits the password typed above.
        dialog.findViewById(R.id.second_text).performClick();
        // Returned so wrongPasswordIsRefused can tell this dialog apart from the one that replaces
        // it.
        return dialog;
    }

    @Test
    public void entersPasswordRoomWithTheRightPassword() {
        HomeActivity home = openLiveTab();
        clickRoom(home, room.getId());
        passwordDialog("1234");
        // A first login also opens the profile completion screen: look for the room among the started screens.
        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are used up and skipped until the room screen's intent comes up.
            if (next != null && LantaRenActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        // The room id is read from the serialized EnterLantaRenInfo under the
        // "enter_voice_roominfo" extra.
        assertEquals(room.getId(), ((EnterLantaRenInfo) intent.getSerializableExtra("enter_voice_roominfo")).getRoomId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        HomeActivity home = openLiveTab();
        clickRoom(home, room.getId());
        Dialog first = passwordDialog("0000");
        // The backend refuses it with 6008, and the password is asked for again.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(first.isShowing());
        // peekNextStartedActivity does not consume the intent; null means no screen was started at
        // all.
        assertNull(shadowOf(home.getApplication()).peekNextStartedActivity());
    }
}

