/*
 * Robolectric tests of the voice room screen LantaRenActivity, run against the backend and IM
 * servers started for the test. setUp signs in a listener account through RoomTestSupport.login,
 * which also completes the IM login, and picks the backend's second room. tearDown leaves any room
 * that is still entered, so a late exit request cannot reach the next test's fresh backend. The
 * public static helpers enter a room the way Navigator does, tap seats and panel rows after
 * forcing a layout, and read back the commands sent to the room's IM group. The tests cover taking
 * a seat, chatting, sending an emoji and leaving the seat. They also cover an owner moving a
 * queued user onto a seat, locking and reopening a seat, and leaving a room that has no info.
 */
package app.room.chat;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.OrderTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;

import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.account.AccountManager;
import app.lantaren.manager.LantaRenManager;
import app.lantaren.msg.list.RoomMsgItem;
import app.route.Navigator;
import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;
import room.panel.SeatModeFragment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LantaRenActivityTest {
    /**
     * The backend's second room, entered by the listener in
     * listensTakesASeatChatsAndLeavesTheSeat.
     */
    private BackendState.Room room;
    /**
     * The listener's uid, compared with seat and queue entries on both the screen and the backend.
     */
    private String me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Robolectric will report the draw-over-other-apps permission as granted to the code under
        // test.
        ShadowSettings.setCanDrawOverlays(true);
        RoomTestSupport.login("13900000011");
        me = AccountManager.getInstance().getUid();
        room = BackendServer.state().getRooms().get(1);
    }

    @After
    public void tearDown() {
        // leaveRoom returns at once when the app is in no room, so tests that never enter one pass
        // through here too.
        RoomTestSupport.leaveRoom();
    }

    /** Enters the room through the checked entry, as Navigator does, and waits until the user is in it. */
    public static LantaRenActivity enter(String roomId) {
        Navigator.enterLantaRenChecked(new EnterLantaRenInfo(roomId));
        // startedRoom picks up the intent that enterLantaRenChecked started and builds the
        // activity from it.
        return RoomTestSupport.startedRoom(roomId);
    }

    /**
     * position is the seat's adapter position; the tap lands on its host_head_lay view, not on the
     * item root.
     */
    public static void clickSeat(LantaRenActivity activity, int position) {
        seatView(activity, position).findViewById(R.id.host_head_lay).performClick();
    }

    /** The seat grid's view of a seat, laid out. */
    private static View seatView(LantaRenActivity activity, int position) {
        // The layout is forced again on every call, so the returned view holder reflects the
        // seats' current state.
        activity.seatRecycler.measure(0, 0);
        activity.seatRecycler.layout(0, 0, 1000, 2000);
        return activity.seatRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the room's function panel and taps the entry with the given name. */
    public static void clickFunction(LantaRenActivity activity, String name) {
        activity.binding.imgMore.performClick();
        // The panel's view exists only once the dialog fragment is resumed; before that getView
        // would be null.
        AppTestSupport.waitUntil(() -> activity.functionDialog.isResumed());
        clickRow(activity.functionDialog.getView(), name);
    }

    /** Taps the list row (of the first RecyclerView under root) that shows the given text. */
    public static void clickRow(View root, String text) {
        RecyclerView list = findList(root);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only rows attached as children after the 2000 px layout are searched; a row outside that
        // height is never found and ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<View> found = new ArrayList<>();
            // The cast holds because found was created as an ArrayList, which findViewsWithText
            // needs as its output list.
            row.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The whole row is clicked, not the matched text view, because the row carries the
                // click handler.
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when the
     * tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The commands of the room messages in the room's IM group. */
    private static List<String> roomCommands(String roomId) {
        List<String> commands = new ArrayList<>();
        // Asks the IM history for up to 50 group messages, starting from the newest because no
        // last message is given.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(roomId, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    if (message.getCustomElem() != null) {
                        // Only custom messages are read: each payload is decoded as UTF-8 JSON and
                        // its "cmd" field is kept. Text messages are skipped.
                        commands.add(GsonUtils.fromJson(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8), JsonObject.class).get("cmd").getAsString());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling lets a callback posted to the main looper fill the list before it is returned.
        // onError leaves the list empty, so a waiting caller simply tries again.
        shadowOf(Looper.getMainLooper()).idle();
        return commands;
    }

    @Test
    public void listensTakesASeatChatsAndLeavesTheSeat() {
        LantaRenActivity activity = enter(room.getId());
        assertEquals(room.getRoomName(), activity.binding.tvRoomName.getText().toString());
        // The room's live figures load on entry: the user is counted online.
        AppTestSupport.waitUntil(() -> String.valueOf(room.getOnline().size()).equals(activity.binding.tvOnlineNum.getText().toString()));
        assertFalse("0".equals(activity.binding.tvOnlineNum.getText().toString()));

        clickSeat(activity, 1);
        // Both fields are checked because the seat must be marked used as well as hold this user's
        // id.
        AppTestSupport.waitUntil(() -> me.equals(activity.seatEntities.get(1).userId) && activity.seatEntities.get(1).isUsed);
        assertEquals(me, room.getSeats().get(1).getUid());

        // printText opens the input dialog; its first content child is a row holding the EditText
        // at index 0 and the send Button at index 1.
        activity.printText.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        LinearLayout row = (LinearLayout) ((ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText("大家好");
        ((Button) row.getChildAt(1)).performClick();
        // Waits for the adapter to have items and for the newest history entry to be this text, so
        // an earlier message cannot satisfy the check.
        AppTestSupport.waitUntil(() -> activity.chatAdapter.getItemCount() > 0
                && "大家好".equals(LantaRenManager.getInstance().getMessageHistory()
                .get(LantaRenManager.getInstance().getMessageHistory().size() - 1).content));

        // The owner writes next; the user's earlier line keeps its own tags, without the owner's 管理 tag.
        List<RoomMsgItem> chat = LantaRenManager.getInstance().getMessageHistory();
        // Kept before the owner's message arrives, so its tags can still be checked afterwards.
        RoomMsgItem mine = chat.get(chat.size() - 1);
        // The IM server injects a msgNormal command as if the owner had sent it to the group.
        IMStandInServer.sendGroupCustomMessage(room.getOwnerUid(), room.getId(),
                "{\"cmd\":\"msgNormal\",\"data\":\"欢迎\"}".getBytes(StandardCharsets.UTF_8));
        AppTestSupport.waitUntil(() -> "欢迎".equals(chat.get(chat.size() - 1).content));
        assertTrue(chat.get(chat.size() - 1).tags.stream().anyMatch(t -> "管理".equals(t.getName())));
        assertFalse(mine.tags.stream().anyMatch(t -> "管理".equals(t.getName())));

        // On a seat the emoji button shows; an emoji goes to the room as a group message.
        assertEquals(View.VISIBLE, activity.binding.imgSeatEmoji.getVisibility());
        activity.binding.imgSeatEmoji.performClick();
        // The emoji list must be loaded too, or the page below could have no child to tap.
        AppTestSupport.waitUntil(() -> activity.emojiDialog.isResumed() && LantaRenManager.getInstance().getEmojiList() != null);
        RecyclerView page = activity.emojiDialog.getView().findViewById(R.id.chart_face_gv);
        page.measure(0, 0);
        page.layout(0, 0, 1000, 1000);
        page.getChildAt(0).performClick();
        // Polls the group history until the emoji's demoji command shows up. The msgNormal checked
        // next was sent by the chat step earlier.
        AppTestSupport.waitUntil(() -> roomCommands(room.getId()).contains("demoji"));
        assertTrue(roomCommands(room.getId()).contains("msgNormal"));

        // Tapping the seat the user already holds makes the user leave it; the backend seat is
        // then expected to have no uid.
        clickSeat(activity, 1);
        AppTestSupport.waitUntil(() -> !activity.seatEntities.get(1).isUsed);
        assertNull(room.getSeats().get(1).getUid());
    }

    @Test
    public void ownerPicksAQueuedUserOntoASeat() {
        // This user is in the first room; its owner has seats taken through the queue and opens the queue panel.
        BackendState.Room owned = BackendServer.state().getRooms().get(0);
        // The listener enters the owner's room while still signed in; blockingFirst finishes the
        // request before the account switches to the owner.
        HabityApi.roomEnter(owned.getId()).blockingFirst();
        RoomTestSupport.login("13800000001");
        HabityApi.updateRoomLiveMsg(owned.getId(), null, null, null, null, null, null, null, "2").blockingFirst();
        LantaRenActivity activity = enter(owned.getId());
        // Lets delayed tasks on the 600 ms clock run before the queue button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.binding.imgSeatList.performClick();
        // The null check comes first because seatListDialog is only set once the button has been
        // handled.
        AppTestSupport.waitUntil(() -> activity.seatListDialog != null && activity.seatListDialog.isResumed());
        SeatModeFragment queue = activity.seatListDialog;

        // The user asks for a seat on their phone: the owner's panel lists them.
        AppTestSupport.login("13900000011");
        // The listener's request goes through OrderTestSupport.call, which waits until the backend
        // accepts it before the owner is signed back in.
        OrderTestSupport.call(HabityApi.roomSeatLineAdd(owned.getId()));
        AppTestSupport.login("13800000001");
        // The panel is expected to list exactly one queued user, and that user must be the
        // listener.
        AppTestSupport.waitUntil(() -> queue.seatAdapter.getData().size() == 1 && me.equals(queue.seatAdapter.getItem(0).getUid()));
        assertEquals("排麦人数(1)", queue.binding.textView3.getText().toString());

        // The owner picks them: they leave the queue and show on the first free seat.
        queue.binding.recyclerView.measure(0, 0);
        queue.binding.recyclerView.layout(0, 0, 1000, 2000);
        // bt_up_seat on the first queue row is the owner's pick action.
        queue.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_up_seat).performClick();
        // The listener is expected on seat index 0, on the screen and then on the backend.
        AppTestSupport.waitUntil(() -> queue.seatAdapter.getData().isEmpty() && me.equals(activity.seatEntities.get(0).userId));
        assertEquals(me, owned.getSeats().get(0).getUid());
    }

    /** The owner locks a seat and opens it again: the open seat shows its speaking wave again. */
    @Test
    public void ownerLocksAndOpensASeat() {
        BackendState.Room owned = BackendServer.state().getRooms().get(0);
        RoomTestSupport.login("13800000001");
        LantaRenActivity activity = enter(owned.getId());
        // Locks the seat at index 3 with no callback; the screen learns of it through its seat
        // entities' isClose flag.
        LantaRenManager.getInstance().setSeatLock(3, true, null);
        AppTestSupport.waitUntil(() -> activity.seatEntities.get(3).isClose);
        // A locked seat hides its wave image; reopening it below must make the image visible
        // again.
        assertEquals(View.INVISIBLE, seatView(activity, 3).findViewById(R.id.head_wave_img).getVisibility());
        LantaRenManager.getInstance().setSeatLock(3, false, null);
        AppTestSupport.waitUntil(() -> !activity.seatEntities.get(3).isClose);
        assertEquals(View.VISIBLE, seatView(activity, 3).findViewById(R.id.head_wave_img).getVisibility());
    }

    @Test
    public void roomWithoutInfoIsLeft() {
        // The room id 999999 is one the backend has no room for, so the screen cannot load its
        // info.
        Navigator.enterLantaRenChecked(new EnterLantaRenInfo("999999"));
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Built from the started intent, since the checked entry only starts the activity and does
        // not create it.
        LantaRenActivity activity = Robolectric.buildActivity(LantaRenActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(activity::isFinishing);
        // Besides finishing, the manager must not be left in the room.
        assertFalse(LantaRenManager.getInstance().isInRoom());
    }
}


