/*
 * Static hub for IM login, profile parsing and user classification. initIM configures the IM
 * client once and registers it with the SDK app id read from resources. loginIM wraps a login
 * request in an Observable of Boolean, which starts the call service and saves the account before
 * reporting success. A shared status listener logs the user out after a forced offline or an
 * expired signature. Other helpers turn a self-signature JSON into profile and decoration data,
 * test system and whitelist membership, and push self-profile edits to the SDK and local stores.
 */
package app.im.login;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.ChatBubble;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserDressItemInfo;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.TXUserInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import app.account.AccountManager;
import app.dravino.model.ImUserModelStore;
import app.call.service.CallServiceStarter;
import app.core.AppHelper;
import app.lantaren.api.ImAccountStore;
import app.lantaren.api2.LantaRenApi;
import app.lantaren.api2.client.ImClient;
import app.lantaren.api2.im.ImConfig;
import app.lantaren.api2.im.ImEventListener;
import app.lantaren.api2.callback.ImLoginCallback;
import app.lantaren.api2.callback.ImStatusListener;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImLoginManager {

    public static String logTag = "initIMlogin";
    /**
     * Assigned in initIM and later saved with the account on login success; loginIM calls initIM
     * first, so it is set by then.
     */
    public static int sdkAppId;

    public static V2TIMGroupMemberInfo selfGroupMemberInfo = new V2TIMGroupMemberInfo();

    public static TXUserInfo systemUserInfo = new TXUserInfo();

    public static List<String> systemUserIds = new ArrayList<>();
    public static List<String> whitelistUserIds = new ArrayList<>();

    public static String getLogTag() {
        return logTag;
    }

    public static UserDetailInfo parseUserDetail(V2TIMUserFullInfo v2TIMUserFullInfo) {
        // The self-signature holds a JSON document. It is parsed twice: once by Gson into
        // UserDetailInfo, and once as a JSONObject for the short decoration keys.
        String selfSignature = v2TIMUserFullInfo.getSelfSignature();
        // Decoration pictures are served under /qpim/ of the cloud (static files) domain setting.
        String staticPrefix = StringUtils.getString(R.string.cloud_domain) + "/qpim/";
        UserDetailInfo userDetailInfo = null;
        try {
            userDetailInfo = GsonUtils.fromJson(selfSignature, UserDetailInfo.class);
            // A null Gson result skips all enrichment, and null is returned.
            if (userDetailInfo != null) {
                // Id, nickname and photo come from the SDK profile and override anything the JSON
                // held.
                userDetailInfo.setId(v2TIMUserFullInfo.getUserID());
                userDetailInfo.setNickname(v2TIMUserFullInfo.getNickName());
                userDetailInfo.setProfilePhotoUrl(v2TIMUserFullInfo.getFaceUrl());
                JSONObject jsonObject = new JSONObject(selfSignature);
                ChatBubble chatBubble = new ChatBubble();
                // The prefix is prepended without any check. With domain D and a bC value of
                // x.png, the bubble background becomes D/qpim/x.png, while tC is used as-is.
                chatBubble.setBgUrl(staticPrefix + JsonUtils.getString(jsonObject, "bC"));
                chatBubble.setTextColor(JsonUtils.getString(jsonObject, "tC"));
                chatBubble.setLowerRightCornerPic(staticPrefix + JsonUtils.getString(jsonObject, "lRC"));
                userDetailInfo.setChatBubble(chatBubble);

                // The pF, vS and eS values feed the profile frame, vehicle and enter-show pictures
                // with the same prefix.
                UserDressItemInfo profileFrame = new UserDressItemInfo();
                profileFrame.setShowPicture(staticPrefix + JsonUtils.getString(jsonObject, "pF"));
                userDetailInfo.setProfileFrame(profileFrame);

                UserDressItemInfo vehicle = new UserDressItemInfo();
                vehicle.setShowPicture(staticPrefix + JsonUtils.getString(jsonObject, "vS"));
                userDetailInfo.setVehicle(vehicle);

                UserDressItemInfo enterShow = new UserDressItemInfo();
                enterShow.setShowPicture(staticPrefix + JsonUtils.getString(jsonObject, "eS"));
                userDetailInfo.setEnterShow(enterShow);
            }


        } catch (Exception e) {
            // Failures are swallowed. If Gson succeeded but a later step threw, the partly filled
            // object is still returned; otherwise null is returned.
            e.printStackTrace();
        }
        return userDetailInfo;
    }

    static {
        // Static initializers run in textual order, so systemUserInfo already exists here and
        // loginListener is not yet assigned.
        systemUserInfo.userId = "0000";
        systemUserInfo.userName = "系统通知";
        systemUserInfo.avatarURL = "";
        systemUserIds.add("0000");
        systemUserIds.add("qipao");
        systemUserIds.add("xiaozhushou");
        systemUserIds.add("qpPush");

        whitelistUserIds.add("qpPush");
        // This reads the userId assigned earlier in this block, so it must stay after that
        // assignment.
        whitelistUserIds.add(systemUserInfo.userId);
    }

    /**
     * Setup runs only when the manager or its session is empty; with both present the call does
     * nothing, which lets loginIM call it on every login.
     */
    public static synchronized void initIM() {
        if (ObjectUtils.isEmpty(LantaRenApi.getManager()) || ObjectUtils.isEmpty(LantaRenApi.getManager().getSession())) {
            ImClient client = LantaRenApi.getManager();
            client.setSdkConfig(new V2TIMSDKConfig());
            client.setEventListener(new ImEventListener());
            ImConfig config = new ImConfig();
            config.setDebug(true);
            client.setImConfig(config);
            // The id comes from the im_sdk_app_id integer resource.
            sdkAppId = AppHelper.getApplication().getResources().getInteger(R.integer.im_sdk_app_id);
            LantaRenApi.init(AppHelper.getApplication(), sdkAppId, client);
            // The shared status listener is added each time setup runs.
            LantaRenApi.addCallback(loginListener);
        }
    }

    public static Observable<Boolean> loginCurrentUser() {
        return loginIM(AccountManager.getInstance().getUid());
    }

    public static Observable<Boolean> loginIM(String userid) {
        // Runs when loginIM is called, not when the Observable is subscribed.
        initIM();
        // Each subscription sends its own login request. The result is emitted through onNext
        // only, never onComplete or onError, so operators that wait for completion do not finish.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                // The signature is read at subscription time, so one refreshed after loginIM was
                // called is still used.
                String usersig = AccountManager.getInstance().getUserSig();
                Log.d(getLogTag(), " userSig = ***   userid = " + userid);
                LantaRenApi.sendMessage(userid, usersig, new ImLoginCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.d(getLogTag(), "IM登录成功");
                        //IM登录成功后 开启语音通话服务
                        // 启动接听来电服务
                        CallServiceStarter.getInstance().startCallService(AppHelper.getApplication());

                        // The account is saved before true is emitted, so subscribers reacting to
                        // true can already read it.
                        ImAccountStore.getInstance(AppHelper.getApplication()).saveAccount(sdkAppId, userid, usersig, null);
                        emitter.onNext(true);

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.d(getLogTag(), "登录IM失败，所有功能不可用[" + errCode + "]" + errMsg);
                        // Failure arrives as the value false, not as a stream error, so
                        // subscribers must check the boolean.
                        emitter.onNext(false);
                    }
                });
            }
        });

    }

    public static boolean isWhitelistUser(String userId) {
        return whitelistUserIds.contains(userId);
    }

    public static boolean isSystemUser(String userId) {
        // Exact, case-sensitive list lookup. Two ids appear in both this list and the whitelist.
        return systemUserIds.contains(userId);
    }

    public static ImStatusListener loginListener = new ImStatusListener() {
        @Override
        public void onForceOffline() {
            ToastUtils.showLong("您的帐号已在其它终端登录");
            // The logout runs 2000 ms later on the UI thread, after the toast is shown.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountManager.getInstance().logout();
                }
            }, 2000);
        }

        @Override
        public void onUserSigExpired() {
            // Handled like a forced offline: a toast, then logout 2000 ms later on the UI thread.
            ToastUtils.showLong("您的登录信息已过期，请重新登录");
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountManager.getInstance().logout();
                }
            }, 2000);
        }
    };

    public static boolean isSelfMemberInfo(V2TIMGroupMemberInfo memberInfo) {
        // This is a reference comparison, so only the static selfGroupMemberInfo instance matches;
        // an equal-looking copy does not.
        return memberInfo == selfGroupMemberInfo;
    }

    public static void updateSelfProfile(String photoUrl, String nickName) {
        V2TIMUserFullInfo v2UserInfo = new V2TIMUserFullInfo();
        Log.d(logTag, " photoUrl = " + photoUrl + "   nickName = " + nickName);

        // Only non-empty values are set on the SDK profile object.
        if (!TextUtils.isEmpty(photoUrl)) {
            v2UserInfo.setFaceUrl(photoUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            v2UserInfo.setNickname(nickName);
        }

        // The local model is saved before the remote update whatever its outcome, and it keeps the
        // raw arguments even when they are empty.
        UserModel model = new UserModel();
        model.userId = AccountManager.getInstance().getAccountInfo().getUid();
        model.userSig = AccountManager.getInstance().getAccountInfo().getUserSig();
        model.userName = nickName;
        model.userAvatar = photoUrl;
        ImUserModelStore.getInstance().saveModel(model);

        V2TIMManager.getInstance().setSelfInfo(v2UserInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // Errors are only logged; the model saved above stays as written.
                Log.d(getLogTag(), "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(getLogTag(), "modifySelfProfile success");
                // The session also takes the raw arguments, so an empty value skipped for the SDK
                // is still written here.
                ImClient.getInstance().getSession().setAvatarUrl(photoUrl);
                ImClient.getInstance().getSession().setNickName(nickName);
            }
        });
    }
}
