/*
 * Tests the room's contribution and online panels and the user card opened from the chat, under
 * Robolectric with the test backend. Setup has a second account enter room 0 through the API and
 * send its owner a gift before the viewing account opens the room, so the ranking has exactly one
 * sender. Two helpers find a top-level fragment by class and check whether its laid-out views
 * contain a text, and the tests wait on these until the UI catches up with the backend.
 */
package room.panel;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.lantaren.manager.LantaRenManager;
import app.lantaren.msg.list.RoomMsgItem;
import app.room.chat.LantaRenActivity;
import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;
import com.tencent.imsdk.v2.IMStandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomContributionFragmentTest {
    private BackendState.Room room;
    private LantaRenActivity activity;
    private RankListFragment ranks;
    private BackendState.User sender;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        room = BackendServer.state().getRooms().get(0);
        // Another user enters the room and sends its owner a rose (10 coins).
        RoomTestSupport.login("13800000042");
        sender = BackendServer.state().userByMobile("13800000042");
        // blockingFirst waits for each call to finish, so the enter and the gift are both recorded
        // before the viewer logs in.
        HabityApi.roomEnter(room.getId()).blockingFirst();
        HabityApi.roomSendGift(room.getId(), room.getOwnerUid(), 1, "101", 1).blockingFirst();
        RoomTestSupport.login("13800000041");
        activity = RoomTestSupport.openRoom(room.getId());
        // The room's top senders load on entry: the sender heads the contribution strip.
        AppTestSupport.waitUntil(() -> activity.binding.llContribution.getChildCount() == 1);
    }

    @After
    public void tearDown() {
        RoomTestSupport.leaveRoom();
    }

    /**
     * Returns the first fragment of that class in the activity's own fragment manager; child
     * fragments are not searched, and null means there is none yet.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static boolean shows(Fragment fragment, String text) {
        View root = fragment.getView();
        if (root == null) {
            return false;
        }
        // Laying out the root lets its lists create their rows, which the text search below needs.
        root.measure(0, 0);
        root.layout(0, 0, 1000, 2000);
        ArrayList<View> found = new ArrayList<>();
        // This is a case-insensitive substring match on each TextView's text, so "10" also matches
        // any longer text that contains it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void rankingShowsTheSenderAndOnlineTabTheUsers() {
        // Lets the main looper run tasks posted up to 600 ms ahead before the contribution icon is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.binding.imgContribution.performClick();
        // The assignment inside the condition keeps the found fragment in the field for the checks
        // that follow.
        AppTestSupport.waitUntil(() -> (ranks = find(RankListFragment.class)) != null && ranks.getView() != null);
        // The day ranking of coins sent lists the sender with the rose's value.
        AppTestSupport.waitUntil(() -> shows(ranks.pages.get(0), sender.getNickname()));
        assertTrue(shows(ranks.pages.get(0), "10"));
        // The fourth tab lists who is in the room.
        String me = BackendServer.state().userByMobile("13800000041").getNickname();
        // Index 3 of pages is the fourth tab; both the sender and the viewer are listed there
        // because both entered the room.
        AppTestSupport.waitUntil(() -> shows(ranks.pages.get(3), sender.getNickname()) && shows(ranks.pages.get(3), me));
    }

    @Test
    public void avatarOpensTheUserCardToFollow() {
        // The sender says hello in the room chat; the user taps the sender's avatar in that chat row.
        IMStandInServer.sendGroupCustomMessage(sender.getUid(), room.getId(),
                "{\"cmd\":\"msgNormal\",\"data\":\"你好\"}".getBytes(StandardCharsets.UTF_8));
        List<RoomMsgItem> chat = LantaRenManager.getInstance().getMessageHistory();
        // A one-element array lets the lambda below store the found message, since a lambda can't
        // assign a local variable.
        RoomMsgItem[] hello = new RoomMsgItem[1];
        AppTestSupport.waitUntil(() -> (hello[0] = chat.stream()
                .filter(m -> sender.getUid().equals(m.userId) && "你好".equals(m.content)).findFirst().orElse(null)) != null);
        activity.messageRecycler.measure(0, 0);
        activity.messageRecycler.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The message's index in the history is used as the adapter position, which holds only
        // while the list shows the history in the same order.
        activity.messageRecycler.findViewHolderForAdapterPosition(chat.indexOf(hello[0])).itemView
                .findViewById(R.id.user_head_iv).performClick();
        AppTestSupport.waitUntil(() -> find(FollowDialogFragment.class) != null && shows(find(FollowDialogFragment.class), sender.getNickname()));
        FollowDialogFragment card = find(FollowDialogFragment.class);
        card.binding.chatRoomDetailsView.binding.actionRow.performClick();
        String me = AccountManager.getInstance().getUid();
        // The viewer's following list in the backend must gain the sender before the card's label
        // is checked for 已关注 (followed).
        AppTestSupport.waitUntil(() -> BackendServer.state().getFollowing(me).contains(sender.getUid()));
        assertTrue(shows(card, "已关注"));
    }
}
