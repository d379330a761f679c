/*
 * Shows a floating panel for the current voice room, with a spinning cover avatar, an "ID:" title
 * and the room name, and lets the user leave by tapping the image. Each constructor inflates the
 * binding, wires the leave click, builds the rotation and registers the view as the manager's room
 * listener. Detaching drops that registration only while this view still holds it. refreshRoomInfo
 * copies the manager's current room into roomInfo, which the leave, enter and kick paths later
 * read. Every leave path hides the panel and asks the server to exit when roomInfo is set.
 */
package com.lanrorex.bubble.view.sonnyJackDragView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.im.trtcvoiceroom.msg.RoomBaseCustomMsg;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;

import app.account.AccountManager;
import app.account.api.ApiObserver;
import app.util.ToastUtils2;
import app.lantaren.api.ResultCallback;
import app.lantaren.api.RoomInfo;
import app.lantaren.api.SeatInfo;
import app.lantaren.api.UserInfo;
import app.lantaren.api.RoomUtils;
import app.databinding2.ViewLiveRoomFrameBinding;
import app.lantaren.manager.PanelCallback;
import app.lantaren.manager.LantaRenManager;
import app.route.Navigator;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LiveRoomFrameView extends FrameLayout implements PanelCallback {
    public ViewLiveRoomFrameBinding binding;
    /**
     * Null until refreshRoomInfo finds a room; enter and server-exit calls are skipped while it is
     * null.
     */
    public LiveRoomInfo roomInfo;
    /**
     * Created once per view in initView, so hideView and showView can rely on it being non-null.
     */
    public Animation rotateAnimation;

    public LiveRoomFrameView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveRoomFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveRoomFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initRotateAnimation() {
        // Spins the avatar about its centre from 0 to 359 degrees. Stopping one degree short means
        // the restart at 0 is a one-degree step rather than repeating the same pose. One turn
        // takes 7000 ms at constant speed and repeats forever until cancelled.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(7000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    public final void initView() {
        binding = ViewLiveRoomFrameBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.image.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // Leaves the room through the manager first. The callback ignores the result code,
                // so the panel hides and the server exit is sent whether or not the local exit
                // succeeded.
                LantaRenManager.getInstance().exitRoom(new ResultCallback() {
                    @Override
                    public void onResult(int code, String info) {
                        LantaRenManager.getInstance().setHandsUpEnabled(false);
                        hideView();
                        if (roomInfo != null){
                            exitRoom(roomInfo.getId());
                        }
                    }
                });
            }
        });
        initRotateAnimation();
        // Registration happens at construction, so a view receives room events even before it is
        // attached or shown.
        LantaRenManager.getInstance().setRoomListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The identity check keeps a detaching view from clearing a listener that another view has
        // registered since.
        if (LantaRenManager.getInstance().roomListener == this) {
            LantaRenManager.getInstance().clearRoomListener();
        }
        super.onDetachedFromWindow();
    }

    public void enterLantaRen() {
        if (roomInfo != null) {
            Navigator.enterLantaRenDefault(new EnterLantaRenInfo(roomInfo.getId()));
        }
    }

    public void hideView() {
        binding.container.setVisibility(GONE);
        // Cancelling the animation stops the avatar spinning while the container is gone; showView
        // restarts it.
        rotateAnimation.cancel();
    }

    public void showView() {
        binding.container.setVisibility(VISIBLE);
        binding.avatar.startAnimation(rotateAnimation);
    }

    public void refreshRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // With no current room, the previous cover and texts stay as they were.
        if (roomInfo == null) return;
        Glide.with(binding.avatar).load(roomInfo.getCoverPic()).into(binding.avatar);
        // For example, a room id of "1024" displays as "ID:1024".
        binding.title.setText("ID:" + roomInfo.getId());
        binding.subtitle.setText(roomInfo.getRoomName());
    }

    /**
     * This and the other empty callbacks below leave the panel unchanged for those events.
     */
    @Override
    public void onRoomJoined(String roomId, String roomName, String ownerId, String ownerName) {

    }

    @Override
    public void onRoomInfoUpdated(RoomInfo roomInfo) {

    }

    @Override
    public void onRoomClosed(String roomId, String reason) {

    }

    @Override
    public void onUserJoined(UserInfo userInfo) {
        // Seat handling for a joining user is delegated, with this view passed as the listener.
        RoomUtils.applySeatUser(this, userInfo);
    }

    @Override
    public void onUserLeft(UserInfo userInfo) {
    }

    @Override
    public void onSeatTaken(int seatIndex, UserInfo userInfo) {

    }

    @Override
    public void onSeatLeft(int seatIndex, UserInfo userInfo) {
    }

    @Override
    public void onSeatChanged(String roomId, int seatIndex) {
    }

    @Override
    public void onSeatsUpdated(List<SeatInfo> seatInfoList) {
    }

    public void exitRoom(String roomId) {
        // Tells the server the user left. The response is delivered on the main thread, but both
        // success and error are ignored, so nothing on screen depends on it.
        HabityApi.roomExit(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<Object>>(null) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }
                });
    }

    @Override
    public void onKicked(String roomId) {
    }

    @Override
    public void onMuteChanged(int mute, boolean isMuted) {
    }

    @Override
    public void onMessageReceived(String userId, String message) {
    }

    @Override
    public void onUserKicked(String userId, String message, UserInfo kickerUser) {
        // The first argument selects the command and the second is parsed as its JSON payload; the
        // third is passed along unused.
        handleRoomCommand(userId, message, kickerUser);
    }

    @Override
    public void onUserInfoChanged(String reqID, UserInfo userInfo) {

    }

    @Override
    public void onMicStatusChanged(int code, boolean isMuted) {

    }

    @Override
    public void onAdminChanged(UserInfo newAdminInfo) {
    }

    @Override
    public void onInviteReceived(String type, String imAccount) {

    }

    @Override
    public void onPanelDismiss() {
        // Dismissing the panel only hides it; it does not leave the room.
        hideView();
    }

    @Override
    public void onError(int code, String message) {
    }

    public final void handleRoomCommand(String op, String userId, UserInfo kickerUser) {
        // Switching on a String throws NullPointerException when op is null. Unknown commands fall
        // through with no effect.
        switch (op) {
            // 踢出房间
            case "kickMember":
                // The payload is read as a RoomBaseCustomMsg; only its id decides whether the
                // command targets the signed-in account.
                RoomBaseCustomMsg kickMember = GsonUtils.fromJson(userId, RoomBaseCustomMsg.class);
                // The command is acted on only when the payload id equals the current account's
                // uid. A kick aimed at another user is ignored here. Unlike the image click, this
                // path hides and calls the server exit without calling the manager's exitRoom.
                if (ObjectUtils.equals(kickMember.id, AccountManager.getInstance().getAccountInfo().getUid())) {
                    ToastUtils2.showShortToast("\u60a8\u5df2\u88ab\u7ba1\u7406\u5458\u8e22\u51fa\u623f\u95f4");
                    hideView();
                    if (null != roomInfo) {
                        exitRoom(roomInfo.getId());
                    }
                }
                break;
            // 拉黑房间
            case "blackMember":
                // Handled like kickMember, but with a different toast.
                RoomBaseCustomMsg blackMember = GsonUtils.fromJson(userId, RoomBaseCustomMsg.class);
                if (ObjectUtils.equals(blackMember.id, AccountManager.getInstance().getAccountInfo().getUid())) {
                    ToastUtils2.showShortToast("\u60a8\u5df2\u88ab\u7ba1\u7406\u5458\u62c9\u9ed1");
                    hideView();
                    if (null != roomInfo) {
                        exitRoom(roomInfo.getId());
                    }
                }
                break;
        }

    }
}
