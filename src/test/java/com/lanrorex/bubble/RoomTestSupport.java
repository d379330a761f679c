package com.lanrorex.bubble;

import android.content.Intent;

import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import app.account.AccountManager;
import app.im.login.ImLoginManager;
import app.lantaren.manager.LantaRenManager;
import app.log.UserInfoManager;
import app.room.chat.LantaRenActivity;
import app.route.Navigator;
import backend.BackendServer;
import cn.torsavex.manage.api.HabityApi;
import com.tencent.imsdk.v2.V2TIMManager;

/** What the voice-room tests share: a host with an open room, and the room screen entered as a user does. */
public final class RoomTestSupport {
    private RoomTestSupport() {
    }

    /** Logs in, applies for real-name review through the app's API, passes it and opens the room; returns its id. */
    public static String hostWithOpenRoom(String mobile) {
        login(mobile);
        String uid = AccountManager.getInstance().getUid();
        HabityApi.realNameTelCode(mobile).subscribe(r -> { }, e -> { });
        AppTestSupport.waitUntil(() -> BackendServer.state().smsCode(mobile) != null);
        Map<String, Object> params = new HashMap<>();
        params.put("name", "Host");
        params.put("idcardNo", "11010119900101123X");
        params.put("frontUrl", "f");
        params.put("rearUrl", "r");
        params.put("persionUrl", "p");
        params.put("smsPassword", BackendServer.state().smsCode(mobile));
        HabityApi.identityConfirm(params).subscribe(r -> { }, e -> { });
        AppTestSupport.waitUntil(() -> BackendServer.state().user(uid).getIdentityStatus() == 1);
        BackendServer.state().reviewIdentity(uid, true);
        String roomId = BackendServer.state().user(uid).getRoomId();
        HabityApi.roomSwitchChange(roomId, 1).subscribe(r -> { }, e -> { });
        AppTestSupport.waitUntil(() -> BackendServer.state().room(roomId).getOnlineStatus() == 1);
        return roomId;
    }

    /** The logged-in account enters the room and takes a seat through the app's API, without the room screen. */
    public static void sitOnSeat(String roomId, int seatNo) {
        String uid = AccountManager.getInstance().getUid();
        HabityApi.roomEnter(roomId).subscribe(r -> HabityApi.roomSeatEnter(roomId, seatNo, uid)
                .subscribe(s -> { }, e -> { }), e -> { });
        AppTestSupport.waitUntil(() -> uid.equals(BackendServer.state().room(roomId).getSeats().get(seatNo).getUid()));
    }

    /**
     * Logs in through the app's login, then, as the app does after a login, loads the user's details (room messages
     * carry them) and logs in to IM.
     */
    public static void login(String mobile) {
        AppTestSupport.login(mobile);
        UserInfoManager.getInstance().getDetailInfoLiveData();
        AppTestSupport.waitUntil(() -> AccountManager.getInstance().getUserDetail() != null);
        String uid = AccountManager.getInstance().getUid();
        ImLoginManager.loginCurrentUser().subscribe(ok -> { }, e -> { });
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Leaves the room the app is in and waits until the backend has the user out of it: an exit request that reached
     * the next test's fresh backend instead would be refused for its old token and log the next test's account out.
     */
    public static void leaveRoom() {
        if (!LantaRenManager.getInstance().isInRoom()) {
            return;
        }
        String roomId = LantaRenManager.getInstance().getRoomId();
        String uid = AccountManager.getInstance().getUid();
        LantaRenManager.getInstance().exitRoom(null);
        AppTestSupport.waitUntil(() -> !BackendServer.state().room(roomId).getOnline().contains(uid));
    }

    /** Opens the room screen as Navigator does and waits until the room's info and live figures have arrived. */
    public static LantaRenActivity openRoom(String roomId) {
        Navigator.enterLantaRen(new EnterLantaRenInfo(roomId));
        return startedRoom(roomId);
    }

    /** The controller of the room screen that startedRoom built last. */
    public static ActivityController<LantaRenActivity> roomController;

    /** Builds the room screen the app has just started and waits until the user is in the room and its info and live figures have arrived. */
    public static LantaRenActivity startedRoom(String roomId) {
        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        roomController = Robolectric.buildActivity(LantaRenActivity.class, intent).setup();
        LantaRenActivity activity = roomController.get();
        AppTestSupport.waitUntil(() -> activity.liveRoomInfo != null
                && BackendServer.state().room(roomId).getOnline().contains(AccountManager.getInstance().getUid())
                && LantaRenManager.getInstance().isInRoom()
                && LantaRenManager.getInstance().getTimedInfo() != null);
        return activity;
    }
}
