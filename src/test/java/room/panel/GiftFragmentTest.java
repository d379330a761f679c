/*
 * Runs the room's gift panel under Robolectric against the in-process test backend. Setup has one
 * account open a room and take seat 0, then has a second account enter that room, open the gift
 * panel and pick that seat, so each test starts with the panel shown and the host chosen as
 * receiver. The tests then send a gift and check the backend's gift events, coins and the room's
 * heat and chat, try a gift from another tag with too few coins, or round-trip the panel's
 * arguments through a Parcel.
 */
package room.panel;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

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

import java.util.ArrayList;

import app.account.AccountManager;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import app.lantaren.manager.LantaRenManager;
import com.lanrorex.bubble.core.im.msg.GitRoomCustomMsg;
import app.room.chat.LantaRenActivity;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GiftFragmentTest {
    private String roomId;
    private String hostUid;
    private LantaRenActivity activity;
    private View panel;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        roomId = RoomTestSupport.hostWithOpenRoom("13800000011");
        // Read while the host is still the logged-in account, because the later login replaces it.
        hostUid = AccountManager.getInstance().getUid();
        RoomTestSupport.sitOnSeat(roomId, 0);
        RoomTestSupport.login("13800000012");
        activity = RoomTestSupport.openRoom(roomId);
        // Both the gift list and seat 0's user must have loaded first, or the panel would open
        // without gifts or a receiver.
        AppTestSupport.waitUntil(() -> activity.giftList != null && activity.seatEntities.get(0).hasUser());
        activity.findViewById(R.id.img_gift).performClick();
        AppTestSupport.waitUntil(() -> activity.giftDialog != null && activity.giftDialog.getView() != null);
        panel = activity.giftDialog.getView();
        RecyclerView seats = panel.findViewById(R.id.recyclerview_wheat);
        // RecyclerView adds its rows only when it is laid out, so the list is measured and laid
        // out by hand before its first child can be tapped.
        seats.measure(0, 0);
        seats.layout(0, 0, 1000, 200);
        // Tapping the first seat selects the seated host as the gift's receiver, which
        // sendsGiftToSeatedHost checks.
        seats.getChildAt(0).performClick();
    }

    /** The panel's own send button (each gift cell has a view of the same id). */
    private void send() {
        ((View) panel.findViewById(R.id.layout_choose_num).getParent()).findViewById(R.id.tv_send).performClick();
    }

    @After
    public void tearDown() {
        RoomTestSupport.leaveRoom();
    }

    @Test
    public void sendsGiftToSeatedHost() {
        send();
        AppTestSupport.waitUntil(() -> BackendServer.state().getGiftEvents().size() == 1);
        assertEquals(hostUid, BackendServer.state().getGiftEvents().get(0).getReceiverUid());
        // The balance is 200 before sending, as tooFewCoinsOpensRecharge finds it untouched, so
        // the gift sent cost 10 coins; the heat of 10 awaited below matches that.
        assertEquals(190, BackendServer.state().userByMobile("13800000012").getCoins());
        // The room shows the gift in its chat and its new heat.
        AppTestSupport.waitUntil(() -> "10".equals(activity.binding.tvPopularity.getText().toString()));
        assertTrue(LantaRenManager.getInstance().getMessageHistory().stream().anyMatch(m -> m.payload instanceof GitRoomCustomMsg));
    }

    @Test
    public void tooFewCoinsOpensRecharge() {
        RecyclerView tags = panel.findViewById(R.id.recyclerview_gift_tag);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 200);
        // Selecting the second tag's cell makes the send below try a gift from that tab, which the
        // test expects the account's 200 coins not to cover.
        tags.getChildAt(1).performClick();
        send();
        // The latest shown dialog stands for the recharge prompt; the checks below show that
        // nothing was charged or recorded.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(BackendServer.state().getGiftEvents().isEmpty());
        assertEquals(200, BackendServer.state().userByMobile("13800000012").getCoins());
    }

    @Test
    public void giftTabsSurviveParcelling() {
        ArrayList<LantaRenGiftListBean.LantaRenGiftBean> sent = activity.giftDialog.getArguments().getParcelableArrayList("giftList");
        Parcel parcel = Parcel.obtain();
        // Writing the whole arguments Bundle and reading it back forces each gift bean through its
        // Parcelable code.
        activity.giftDialog.getArguments().writeToParcel(parcel, 0);
        // Reading has to start where the writing began.
        parcel.setDataPosition(0);
        // The fragment's class loader lets the Bundle resolve the bean classes when it unparcels
        // them.
        Bundle restored = parcel.readBundle(GiftFragment.class.getClassLoader());
        parcel.recycle();
        ArrayList<LantaRenGiftListBean.LantaRenGiftBean> tabs = restored.getParcelableArrayList("giftList");
        assertEquals(sent.size(), tabs.size());
        LantaRenGiftListBean.LantaRenGiftBean tab = tabs.get(0);
        assertEquals(sent.get(0).getTagId(), tab.getTagId());
        assertEquals(sent.get(0).getTagName(), tab.getTagName());
        assertEquals(sent.get(0).getGiftList().size(), tab.getGiftList().size());
        assertEquals(sent.get(0).getGiftList().get(0).getId(), tab.getGiftList().get(0).getId());
        assertEquals(sent.get(0).getGiftList().get(0).getName(), tab.getGiftList().get(0).getName());
    }
}
