/*
 * Starts one-to-one and group calls, creating an order first when an order source is set. The
 * post* entry points wrap the work in a Runnable and hand it to ActivityResultHandler through
 * runOnClick. That Runnable calls a start* method, which goes either to a check* method (order
 * number already known) or straight to a dispatch* method. The check* methods show a toast and
 * stop when CallOptions reports the camera or mic on, or CallController reports an active call.
 * The dispatch* methods apply the fixedUserId override, ask orderSource for an order unless it is
 * null or the room type is 3, and then hand off to CallController.
 */
package app.call;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;

import app.result.ActivityResultHandler;
import app.lantaren.api2.util.ToastUtil;
import app.lantaren.call.CallController;
import app.dravino.CallOptions;
import app.call.callback.CallStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频通话管理
 */
public class CallManager {
    /**
     * When non-empty, every dispatch* method writes this id into the target UserModel before
     * calling, replacing the caller's id; the empty default leaves ids as they are.
     */
    public static String fixedUserId = "";
    /**
     * While null, calls skip order creation and go straight to CallController, so it must be set
     * before a call for the order step to run.
     */
    public static ChatOrderSource orderSource;

    public static void startSingleCall(Context context, UserModel userModel, CallSendModel callModel) {
        dispatchSingleCall(context, userModel, callModel);
    }

    public static void startGroupCall(Context context, String orderNo, List<UserModel> userModels) {
        checkGroupCall(context, orderNo, userModels);
    }

    public static void startSingleCallWithOrder(Context context, String orderNo, UserModel userModel) {
        checkSingleCall(context, orderNo, userModel);
    }


    public static void startGroupCallWithModel(Context context, List<UserModel> userModels, CallSendModel callModel) {
        dispatchGroupCall(context, userModels, callModel);
    }

    public static void startCallWithCallback(UserModel userModel, CallSendModel callModel, CallStateListener listener) {
        dispatchCallback(userModel, callModel, listener);
    }


    /**
     * Gives ActivityResultHandler a callback that ignores its argument and runs the Runnable, so
     * that handler decides when the call actually starts.
     */
    public static void runOnClick(Runnable runnable) {
        ActivityResultHandler.handle(v -> runnable.run());
    }


    /**
     * Group video call: it shows a toast and does nothing else if CallOptions reports the mic or
     * camera on, checking the mic first. The first list entry is the user passed to createOrder,
     * while the whole list goes to startVideoCall.
     */
    public static void dispatchGroupCall(Context context, List<UserModel> userModelList, CallSendModel callModel) {
        if (CallOptions.getInstance().isMicOn()) {
            ToastUtil.show(context.getResources().getString(R.string.chat_in_text));
        } else if (CallOptions.getInstance().isCameraOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
        } else {
            UserModel modelMaster = null;
            if (ObjectUtils.isNotEmpty(userModelList)) {
                modelMaster = userModelList.get(0);
            }
            if (ObjectUtils.isNotEmpty(fixedUserId)) {
                modelMaster.userId = fixedUserId;
            }
            // A null model defaults to CallSendModel(1, 2), and the room-type test below then
            // applies to that default.
            if (callModel == null) {
                callModel = new CallSendModel(1, 2);
            }

            // Room type 3 or a missing orderSource skips order creation and starts the call with
            // the model unchanged.
            if (orderSource != null && callModel.getRoomType() != 3) {
                final LiveData<ApiResponse<BubbleChatInfo>> orderData = orderSource.createOrder(modelMaster, callModel.getChatType(), true);
                // callModel may be reassigned above, so it is not effectively final; this copy
                // lets the anonymous observer capture it.
                final CallSendModel tempModel = callModel;
                // observeForever has no lifecycle owner, so the observer stays attached until it
                // is removed; LiveData requires this call on the main thread.
                orderData.observeForever(new Observer<ApiResponse<BubbleChatInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<BubbleChatInfo> apiResponse) {
                        // Removing itself on the first value makes this a one-shot listener, so a
                        // later emission cannot start a second call.
                        orderData.removeObserver(this);
                        // Only a non-null successful response starts the call, after its order
                        // number is stamped into the model; a failed or null response ends
                        // silently, with no toast or callback.
                        if (apiResponse != null && apiResponse.isSucceed()) {
                            String orderNo = apiResponse.getData().getOrderNo();
                            tempModel.setOrderNo(orderNo);
                            CallController.obtainInstance().startVideoCall(context, userModelList, tempModel);
                        }
                    }
                });
            } else {
                CallController.obtainInstance().startVideoCall(context, userModelList, callModel);
            }
        }
    }

    /**
     * Invite path with a result listener and no Context, so it does no mic or camera check. It
     * defaults to CallSendModel(1, 1) and creates the order with isMutiChat false.
     */
    public static void dispatchCallback(UserModel userModel, CallSendModel callModel, CallStateListener listener) {
        if (ObjectUtils.isNotEmpty(fixedUserId)) {
            userModel.userId = fixedUserId;
        }
        if (callModel == null) {
            callModel = new CallSendModel(1, 1);
        }
        if (orderSource != null && callModel.getRoomType() != 3) {
            final CallSendModel tempModel = callModel;
            final LiveData<ApiResponse<BubbleChatInfo>> orderData = orderSource.createOrder(userModel, callModel.getChatType(), false);
            orderData.observeForever(new Observer<ApiResponse<BubbleChatInfo>>() {
                @Override
                public void onChanged(ApiResponse<BubbleChatInfo> apiResponse) {
                    orderData.removeObserver(this);
                    // Failures go to the listener, which may be null: -111000 with the server
                    // message when the response is unsuccessful, and -111001 when the response
                    // itself is null.
                    if (apiResponse != null) {
                        if (apiResponse.isSucceed()) {
                            CallController.obtainInstance().inviteUser(userModel, tempModel, listener);
                        } else {
                            apiResponse.getCode();
                            if (listener != null) {
                                listener.onError(-111000, apiResponse.getMessage());
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(-111001, "网络错误");
                        }
                    }
                }
            });
        } else {
            CallController.obtainInstance().inviteUser(userModel, callModel, listener);
        }
    }


    /**
     * Single audio call, following the same flow as dispatchGroupCall but with one user, a default
     * CallSendModel(1, 1) and startAudioCall.
     */
    public static void dispatchSingleCall(Context context, UserModel userModel, CallSendModel callModel) {
        if (CallOptions.getInstance().isMicOn()) {
            ToastUtil.show(context.getResources().getString(R.string.chat_in_text));
        } else if (CallOptions.getInstance().isCameraOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
        } else {
            if (ObjectUtils.isNotEmpty(fixedUserId)) {
                userModel.userId = fixedUserId;
            }
            if (callModel == null) {
                callModel = new CallSendModel(1, 1);
            }

            if (orderSource != null && callModel.getRoomType() != 3) {
                final LiveData<ApiResponse<BubbleChatInfo>> orderData = orderSource.createOrder(userModel, callModel.getChatType(), true);
                final CallSendModel tempModel = callModel;
                orderData.observeForever(new Observer<ApiResponse<BubbleChatInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<BubbleChatInfo> apiResponse) {
                        orderData.removeObserver(this);
                        if (apiResponse != null && apiResponse.isSucceed()) {
                            String orderNo = apiResponse.getData().getOrderNo();
                            tempModel.setOrderNo(orderNo);
                            CallController.obtainInstance().startAudioCall(context, userModel, tempModel);
                        }
                    }
                });
            } else {
                CallController.obtainInstance().startAudioCall(context, userModel, callModel);
            }
        }
    }

    /**
     * The camera, mic and active-call checks run in that order, and each shows a toast and returns
     * early; the model is built and posted only when all three pass.
     */
    public static void checkGroupCall(Context context, String orderNo, List<UserModel> userModels) {
        if (CallOptions.getInstance().isCameraOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
            return;
        }
        if (CallOptions.getInstance().isMicOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
            return;
        }
        if (CallController.obtainInstance().isCallActive()) {
            ToastUtil.show(context.getResources().getString(R.string.call_in_text));
            return;
        }
        // The model carries the caller's order number and then goes back through runOnClick, so
        // dispatchGroupCall repeats its own mic and camera checks before calling.
        CallSendModel sendModel = new CallSendModel(3, 2);
        sendModel.setOrderNo(orderNo);
        postGroupCall(context, userModels, sendModel);
    }

    /**
     * Single-user counterpart of checkGroupCall: it builds CallSendModel(3, 1) and posts it
     * through postSingleCall.
     */
    public static void checkSingleCall(Context context, String orderNo, UserModel userModel) {

        if (CallOptions.getInstance().isCameraOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
            return;
        }
        if (CallOptions.getInstance().isMicOn()) {
            ToastUtil.show(context.getResources().getString(R.string.chat_in_text));
            return;
        }
        if (CallController.obtainInstance().isCallActive()) {
            ToastUtil.show(context.getResources().getString(R.string.call_in_text));
            return;
        }
        CallSendModel sendModel = new CallSendModel(3, 1);
        sendModel.setOrderNo(orderNo);
        postSingleCall(context, userModel, sendModel);
    }



    /**
     * Defers startGroupCallWithModel through runOnClick. The references are captured now, so
     * changes to the list or model made before the Runnable runs are seen by the call.
     */
    public static void postGroupCall(final Context context, final List<UserModel> userModels, final CallSendModel sendModel) {
        runOnClick(new Runnable() {
            @Override
            public void run() {
                startGroupCallWithModel(context, userModels, sendModel);
            }
        });
    }

    public static void postSingleCall(final Context context, final UserModel userModel, final CallSendModel sendModel) {
        runOnClick(new Runnable() {
            @Override
            public void run() {
                startSingleCall(context, userModel, sendModel);
            }
        });
    }

    /**
     * Same deferral for the listener-based invite, so errors reach the listener only after the
     * Runnable has run.
     */
    public static void postCallback(final UserModel userModel, final CallSendModel sendModel, final CallStateListener listener) {
        runOnClick(new Runnable() {
            @Override
            public void run() {
                startCallWithCallback(userModel, sendModel, listener);
            }
        });
    }

    /**
     * Reopens the call screen only for an active call with mic and camera both reported off;
     * otherwise it shows a toast, or does nothing when no call is active.
     */
    public static void openCallActivity(Context context) {
        if (CallOptions.getInstance().isMicOn()) {
            ToastUtil.show(context.getResources().getString(R.string.chat_in_text));
        } else if (CallOptions.getInstance().isCameraOn()) {
            ToastUtil.show(context.getResources().getString(R.string.speed_in_text));
        } else {
            if (CallController.obtainInstance().isCallActive()) {
                Intent intent = new Intent();
                // callType 1 picks the first class name and any other value the second; the class
                // is resolved within the given context's package.
                intent.setClassName(context, CallController.obtainInstance().callInfo.callType == 1 ? "com.lanrorex.bubble.im.TRTCAudioCallActivity2" : "com.lanrorex.bubble.im.TRTCVideoCallActivity");
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * Wraps a single user in a new list so one person can go through the group-call path that
     * takes a known order number.
     */
    public static void startGroupCallWithUser(Context context, String orderNo, UserModel userModel) {
        List<UserModel> userModelList = new ArrayList<>();
        userModelList.add(userModel);
        postGroupCallWithOrder(context, orderNo, userModelList);
    }

    public static void postGroupCallWithOrder(Context context, String orderNo, List<UserModel> userModels) {
        CallManager.runOnClick(new Runnable() {
            @Override
            public void run() {
                startGroupCall(context, orderNo, userModels);
            }
        });
    }

    public static void postSingleCallWithOrder(Context context, String orderNo, UserModel userModel) {
        CallManager.runOnClick(new Runnable() {
            @Override
            public void run() {
                startSingleCallWithOrder(context, orderNo, userModel);
            }
        });
    }



    /**
     * Supplies the order that must exist before a dispatched call proceeds. The returned LiveData
     * is observed once, and its first value decides the outcome. isMutiChat is true from
     * dispatchGroupCall and dispatchSingleCall and false from dispatchCallback.
     */
    public interface ChatOrderSource {
        LiveData<ApiResponse<BubbleChatInfo>> createOrder(UserModel userModel, int chatType, boolean isMutiChat);
    }
}
