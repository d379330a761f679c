/*
 * Static entry points that open app screens through ActivityUtils, most of them by building an
 * Intent against the application context and putting string-keyed extras for the target activity
 * to read. Voice room entry is a chain: enterLantaRenDefault decides whether authorisation is
 * needed, and enterLantaRenOrAuth then either registers a LiveRoomModel observer and sends
 * roomAuth or calls enterLantaRenChecked. enterLantaRenChecked refuses entry while the camera is
 * on or a call is active, exits the current room when required, then stores the new room id in
 * LantaRenManager and starts LantaRenActivity. Decisions read state from shared singletons such as
 * AccountManager, LantaRenManager, CallOptions and CallManager. The login, one-key login and
 * bind-phone screens first start IM message observation on LoginCoordinator.
 */
package app.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.bizlib.R;
import com.lanrorex.bubble.biz.h5.WebPageActivity;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.setting.AboutUsActivity;
import com.lanrorex.bubble.biz.setting.FeedBackActivity;
import com.lanrorex.bubble.biz.setting.ReportActivity;
import com.lanrorex.bubble.biz.setting.SettingActivity;
import com.lanrorex.bubble.biz.user.BindPhoneActivity;
import com.lanrorex.bubble.biz.user.LoginActivity;
import com.lanrorex.bubble.biz.user.OneKeyLoginActivity;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.host.HostInfoEditActivity;
import com.lanrorex.bubble.host.HostMeInfoActivity;
import com.lanrorex.bubble.host.HostMySkillActivity;
import com.lanrorex.bubble.host.hostorder.activity.HostOrderDetailActivity;
import com.lanrorex.bubble.im.trtcvoiceroom.activity.RoomSettingActivity;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.media.VideoPlayActivity;
import com.lanrorex.bubble.noble.NobleCenterActivity;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.user.ApplyHostActivity;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.FollowFansActivity;
import com.lanrorex.bubble.user.HostDetailsActivity;
import com.lanrorex.bubble.user.LevelExplainActivity;
import com.lanrorex.bubble.user.MyDressActivity;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.RealNameActivity;
import com.lanrorex.bubble.user.UserGiftWallActivity;
import com.lanrorex.bubble.user.UserIndexActivity;
import com.lanrorex.bubble.user.info.CompleteInfoActivity;
import com.lanrorex.bubble.user.info.UserInfoEditActivity;
import com.lanrorex.bubble.user.info.UserMeInfoActivity;
import com.lanrorex.bubble.user.info.UserTagEditActivity;
import com.lanrorex.bubble.user.info.track.TrackFootActivity;
import com.lanrorex.bubble.user.model.LiveRoomModel;
import com.lanrorex.bubble.user.teenager.TeenagerSettingActivity;
import com.lanrorex.bubble.user.userorder.activity.ExChangeActivity;
import com.lanrorex.bubble.user.userorder.activity.MyBillActivity;
import com.lanrorex.bubble.user.userorder.activity.MyRechargeActivity;
import com.lanrorex.bubble.user.userorder.activity.MyWalletActivity;
import com.lanrorex.bubble.user.userorder.activity.ServiceEvaluateActivity;
import com.lanrorex.bubble.user.userorder.activity.UserOrderActivity;
import com.lanrorex.bubble.user.userorder.activity.UserOrderDetailActivity;

import app.api.LoginCoordinator;
import app.account.AccountManager;
import app.dravino.CallManager;
import app.dravino.CallOptions;
import app.config.ApiUrls;
import app.core.AppHelper;
import app.lantaren.api.ResultCallback;
import app.lantaren.manager.LantaRenManager;
import app.room.chat.LantaRenActivity;

import java.util.List;

public class Navigator {

    /**
     * Starts IM message observation on the LoginCoordinator singleton before the login screen
     * opens; openOneKeyLogin also ends here when one-key verification is unavailable.
     */
    public static void openLogin() {
        LoginCoordinator.getInstance().observeImMessages();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void openRealName() {
        ActivityUtils.startActivity(RealNameActivity.class);
    }

    /**
     * Authorises room entry through LiveRoomModel without the call or same-room checks. The
     * observer is registered before roomAuth is sent. Mode 2 here differs from the 1 used in
     * enterLantaRenOrAuth.
     */
    public static void observeLantaRen(EnterLantaRenInfo enterLantaRenInfo) {
        // A fresh LiveRoomModel is made on each call and is not kept by this class;
        // observeLantaRenChecked routes here when isObserver is true.
        LiveRoomModel liveRoomModel = new LiveRoomModel();
        liveRoomModel.observeEnterRoom(enterLantaRenInfo.getRoomId(), 2);
        liveRoomModel.roomAuth(enterLantaRenInfo.getRoomId(), "");
    }

    /**
     * Always leaves the current room before entering, unlike enterLantaRenChecked. Checks run in
     * order: camera state, then active call, then same room. The first one that matches shows a
     * toast and returns.
     */
    public static void enterLantaRen(final EnterLantaRenInfo enterLantaRenInfo) {
        if (CallOptions.getInstance().isCameraOn()) {
            ToastUtils.showShort("当前在速配中");
            return;
        }
        if (CallManager.obtainInstance().isCallActive()) {
            ToastUtils.showShort("当前在通话中");
            return;
        }
        // The room id is turned into a String by prefixing "" so that ObjectUtils.equals can match
        // it against the id LantaRenManager holds; for example, room id 100 becomes "100".
        if (ObjectUtils.equals("" + enterLantaRenInfo.getRoomId(), LantaRenManager.getInstance().getRoomId())) {
            ToastUtils.showShort("已经在当前房间");
            return;
        }
        // The new room id is stored and the activity started only inside onResult, so both happen
        // after the exit call reports back; code and errorMessage are not read, so entry goes
        // ahead whatever result the exit gives.
        LantaRenManager.getInstance().exitRoom(new ResultCallback() {
            @Override
            public void onResult(int code, String errorMessage) {
                // setRoomId runs before the Intent is built, so LantaRenManager already holds the
                // target id when LantaRenActivity starts.
                LantaRenManager.getInstance().setRoomId(enterLantaRenInfo.getRoomId());
                Intent intent = new Intent(AppHelper.getApplication(), LantaRenActivity.class);
                // The room info travels under the "enter_voice_roominfo" key, the same key
                // enterLantaRenChecked uses on both of its branches.
                intent.putExtra("enter_voice_roominfo", enterLantaRenInfo);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    public static void openAboutUs() {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    public static void openHome() {
        // With HomeActivity already in the stack, finishToActivity closes every activity above it
        // and keeps HomeActivity itself (false), sliding in from the left; otherwise a new
        // HomeActivity starts, sliding in from the right.
        if (isHomeInStack())
            ActivityUtils.finishToActivity(HomeActivity.class, false, R.anim.slide_in_left, R.anim.slide_out_right);
        else
            ActivityUtils.startActivity(HomeActivity.class, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * pageId is passed as a String under "page_num"; RouteDispatcher calls this with route types
     * such as "home" or "me".
     */
    public static void openHomePage(String pageId) {
        Intent intent = new Intent(AppHelper.getApplication(), HomeActivity.class);
        intent.putExtra("page_num", pageId);
        ActivityUtils.startActivity(intent);
    }

    public static void openUserAgreement() {
        String title;
        String url;
        // Only a logged-in user whose identity is not verified gets the host agreement title and
        // voiceAgreementUrl; a logged-out user, or a logged-in verified one, gets the user
        // agreement.
        if (AccountManager.getInstance().isLoggedIn() && !AccountManager.getInstance().isIdentityVerified()) {
            title = StringUtils.getString(com.lanrorex.bubble.R.string.host_agreement);
            url = ApiUrls.voiceAgreementUrl;
        } else {
            title = StringUtils.getString(com.lanrorex.bubble.R.string.user_agreement);
            url = ApiUrls.userAgreementUrl;
        }
        openWebPage(title, "", url, "");
    }

    public static void openPrivacyPolicy() {
        openWebPage(StringUtils.getString(com.lanrorex.bubble.R.string.privacy), "", ApiUrls.privacyPolicyUrl, "");
    }

    /**
     * Puts the same chat_uid, chat_uname and chat_type extras as openChat plus the
     * chat_is_show_gift flag, but unlike openChat it does not close an existing ChatActivity
     * first.
     */
    public static void openChatWithGift(String uid, String uname, int convType, boolean isNeedOpenGift) {
        Intent intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        intent.putExtra("chat_uid", uid);
        intent.putExtra("chat_uname", uname);
        intent.putExtra("chat_type", convType);
        intent.putExtra("chat_is_show_gift", isNeedOpenGift);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The fourth argument is stored under "suburl", not "pageName"; only openWebPageNamed sets a
     * separate "pageName" extra.
     */
    public static void openWebPage(String title, String subTitle, String url, String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppHelper.getApplication(), WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subTitle);
        intent.putExtra("suburl", pageName);
        ActivityUtils.startActivity(intent);
    }

    /**
     * VideoPlayActivity.start does the launch, given the current top activity rather than the
     * application context, together with the shutter view.
     */
    public static void playVideo(String cover, String videoAddress, boolean isUpDowm, boolean landscape, View shutterView) {
        VideoPlayActivity.start(cover, videoAddress, isUpDowm, landscape,
                ActivityUtils.getTopActivity(), shutterView);
    }

    /**
     * Delegates with an empty skill id and details type 0, the same type openHostDetailsWithSkill
     * passes.
     */
    public static void openHostDetails(String uid) {
        openHostDetailsWithType(uid, "", 0);
    }

    public static void openHostDetailsWithSkill(String uid, String skillId) {
        openHostDetailsWithType(uid, skillId, 0);
    }

    /**
     * The host uid goes under "chat_uid", the same key the chat intents here use, while the skill
     * id goes under "SKILL_ID" and the type under "details_type".
     */
    public static void openHostDetailsWithType(String uid, String skillId, int type) {
        Intent intent = new Intent(AppHelper.getApplication(), HostDetailsActivity.class);
        intent.putExtra("chat_uid", uid);
        intent.putExtra("SKILL_ID", skillId);
        intent.putExtra("details_type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Same extras as openChatWithSkillAndGift except the gift flag; no existing ChatActivity is
     * closed here.
     */
    public static void openChatWithSkill(String id, String title, int convType, String skillId) {
        Intent intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        intent.putExtra("chat_uid", id);
        intent.putExtra("chat_uname", title);
        intent.putExtra("chat_type", convType);
        intent.putExtra("chat_skillId", skillId);
        ActivityUtils.startActivity(intent);
    }

    public static void openChat(String id, String title, int convType) {
        Intent intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        intent.putExtra("chat_uid", id);
        intent.putExtra("chat_uname", title);
        intent.putExtra("chat_type", convType);
        // Looks for a ChatActivity in the list ActivityUtils reports; the loop stops at the first
        // match, so at most one instance is found.
        Activity existedChat = null;
        List<Activity> activitys = ActivityUtils.getActivityList();
        if (ObjectUtils.isNotEmpty(activitys)) {
            for (Activity its : activitys) {
                if (ChatActivity.class == its.getClass()) {
                    existedChat = its;
                    break;
                }
            }
        }
        // finishToActivity with true finishes the found ChatActivity and every activity above it,
        // so the new chat opens in its place instead of stacking a second chat screen on top.
        if (existedChat != null) {
            ActivityUtils.finishToActivity(existedChat, true);
        }
        ActivityUtils.startActivity(intent);
    }

    public static void openChatWithSkillAndGift(String id, String title, int convType, String skillId, boolean isShowGift) {
        Intent intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        intent.putExtra("chat_uid", id);
        intent.putExtra("chat_uname", title);
        intent.putExtra("chat_type", convType);
        intent.putExtra("chat_skillId", skillId);
        intent.putExtra("chat_is_show_gift", isShowGift);
        ActivityUtils.startActivity(intent);
    }

    /**
     * type and obj go under "reportType" and "reportObject" for ReportActivity.
     */
    public static void openReport(int type, String obj) {
        Intent intent = new Intent(AppHelper.getApplication(), ReportActivity.class);
        intent.putExtra("reportType", type);
        intent.putExtra("reportObject", obj);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The order number goes under "orderNo", the key that openUserOrderDetail and
     * openServiceEvaluate also use.
     */
    public static void openHostOrderDetail(String id) {
        Intent intent = new Intent();
        intent.setClass(AppHelper.getApplication(), HostOrderDetailActivity.class);
        intent.putExtra("orderNo", id);
        ActivityUtils.startActivity(intent);
    }

    public static void openUserOrderDetail(String id) {
        Intent intent = new Intent();
        intent.setClass(AppHelper.getApplication(), UserOrderDetailActivity.class);
        intent.putExtra("orderNo", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Keys are kept as they stand: uid under "name", title under "serviceNmae", id under "orderNo"
     * and headUrl under "providerProfile".
     */
    public static void openServiceEvaluate(String uid, String title, String id, String headUrl) {
        Intent intent = new Intent();
        intent.setClass(AppHelper.getApplication(), ServiceEvaluateActivity.class);
        intent.putExtra("name", uid);
        intent.putExtra("serviceNmae", title);
        intent.putExtra("orderNo", id);
        intent.putExtra("providerProfile", headUrl);
        ActivityUtils.startActivity(intent);
    }

    public static void openUserOrder() {
        ActivityUtils.startActivity(UserOrderActivity.class);
    }

    /**
     * Unlike most methods here, builds the Intent from the top activity rather than the
     * application context; position selects the tab through "tab_pos".
     */
    public static void openFollowFans(int position) {
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), FollowFansActivity.class).putExtra("tab_pos", position));
    }

    /**
     * Delegates with type 0.
     */
    public static void openUserIndex(String uid) {
        openUserIndexWithType(uid, 0);
    }

    public static void openUserIndexWithType(String uid, int type) {
        Intent intent = new Intent(AppHelper.getApplication(), UserIndexActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The uid goes under "userId", not under "uid" as in openUserIndexWithType.
     */
    public static void openUserGiftWall(String uid) {
        Intent intent = new Intent(AppHelper.getApplication(), UserGiftWallActivity.class);
        intent.putExtra("userId", uid);
        ActivityUtils.startActivity(intent);
    }

    public static void openPersonalDress() {
        ActivityUtils.startActivity(PersonalDressActivity.class);
    }

    public static void openMyDress() {
        ActivityUtils.startActivity(MyDressActivity.class);
    }

    public static void openExchange() {
        ActivityUtils.startActivity(ExChangeActivity.class);
    }

    public static void openTeenagerSetting() {
        ActivityUtils.startActivity(TeenagerSettingActivity.class);
    }

    public static void openWallet() {
        ActivityUtils.startActivity(MyWalletActivity.class);
    }

    public static void openTrackFoot() {
        ActivityUtils.startActivity(TrackFootActivity.class);
    }

    public static void openWithdraw() {
        // The current uid is appended as the "uid" query parameter. For example, uid 42 gives
        // withdrawPageUrl + "?uid=42".
        openWebPage("提现", "", ApiUrls.withdrawPageUrl + "?uid=" + AccountManager.getInstance().getUid(), "");
    }

    public static void openSetting() {
        ActivityUtils.startActivity(SettingActivity.class);
    }

    public static void openCompleteInfo() {
        ActivityUtils.startActivity(CompleteInfoActivity.class);
    }

    public static void openApplyHost() {
        ActivityUtils.startActivity(ApplyHostActivity.class);
    }

    public static void openFeedBack() {
        ActivityUtils.startActivity(FeedBackActivity.class);
    }

    public static void openUserInfoEdit() {
        ActivityUtils.startActivity(UserInfoEditActivity.class);
    }

    public static void openHostInfoEdit() {
        ActivityUtils.startActivity(HostInfoEditActivity.class);
    }

    public static void openLevelExplain() {
        ActivityUtils.startActivity(LevelExplainActivity.class);
    }

    /**
     * canPass is handed to UserTagEditActivity under the "canPass" key.
     */
    public static void openUserTagEdit(boolean canPass) {
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), UserTagEditActivity.class).putExtra("canPass", canPass));
    }

    /**
     * When isObserver is true, takes the authorisation path with mode 2 through observeLantaRen;
     * when false, enters straight away through enterLantaRenChecked with no roomAuth request.
     */
    public static void observeLantaRenChecked(EnterLantaRenInfo enterLantaRenInfo, boolean isObserver) {
        if (isObserver) {
            observeLantaRen(enterLantaRenInfo);
        } else {
            enterLantaRenChecked(enterLantaRenInfo);
        }
    }

    /**
     * Same camera and call guards as enterLantaRen, but with no same-room toast. Exiting happens
     * only in the hands-up branch below.
     */
    public static void enterLantaRenChecked(final EnterLantaRenInfo enterLantaRenInfo) {
        if (CallOptions.getInstance().isCameraOn()) {
            ToastUtils.showShort("当前在速配中");
            return;
        }
        if (CallManager.obtainInstance().isCallActive()) {
            ToastUtils.showShort("当前在通话中");
            return;
        }
        // leave the current room first when switching to another one
        if (LantaRenManager.getInstance().isHandsUpEnabled() && !LantaRenManager.getInstance().isCurrentRoom(enterLantaRenInfo.getRoomId())) {
            LantaRenManager.getInstance().exitRoom(new ResultCallback() {
                @Override
                public void onResult(int code, String errorMessage) {
                    LantaRenManager.getInstance().setRoomId(enterLantaRenInfo.getRoomId());
                    Intent intent = new Intent(AppHelper.getApplication(), LantaRenActivity.class);
                    intent.putExtra("enter_voice_roominfo", enterLantaRenInfo);
                    ActivityUtils.startActivity(intent);
                }
            });
        } else {
            LantaRenManager.getInstance().setRoomId(enterLantaRenInfo.getRoomId());
            Intent intent = new Intent(AppHelper.getApplication(), LantaRenActivity.class);
            intent.putExtra("enter_voice_roominfo", enterLantaRenInfo);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * needAuth is false only when a room is joined and its id equals the target; for example,
     * inside room "100" a target of 100 skips auth, while a target of 200, or no joined room, goes
     * through roomAuth.
     */
    public static void enterLantaRenDefault(EnterLantaRenInfo enterLantaRenInfo) {
        boolean needAuth = !(LantaRenManager.getInstance().isInRoom() && ObjectUtils.equals("" + enterLantaRenInfo.getRoomId(),(LantaRenManager.getInstance().getRoomId())));
        enterLantaRenOrAuth(enterLantaRenInfo, needAuth);
    }

    public static void enterLantaRenOrAuth(EnterLantaRenInfo enterLantaRenInfo, boolean needAuth) {
        // This branch sends roomAuth with mode 1 and does not run the camera or call checks here;
        // enterLantaRenChecked runs them only on the no-auth branch.
        if (needAuth) {
            LiveRoomModel liveRoomModel = new LiveRoomModel();
            liveRoomModel.observeEnterRoom(enterLantaRenInfo.getRoomId(), 1);
            liveRoomModel.roomAuth(enterLantaRenInfo.getRoomId(), "");
        } else {
            enterLantaRenChecked(enterLantaRenInfo);
        }
    }

    public static void openRoomSetting(LiveRoomInfo liveRoomInfo) {
        Intent intent = new Intent(AppHelper.getApplication(), RoomSettingActivity.class);
        intent.putExtra("liveRoomInfo", liveRoomInfo);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens rechargeAgreementUrl under the reset_agreement title.
     */
    public static void openResetAgreement() {
        openWebPage(StringUtils.getString(com.lanrorex.bubble.R.string.reset_agreement), "", ApiUrls.rechargeAgreementUrl, "");
    }

    public static void openRecharge() {
        ActivityUtils.startActivity(MyRechargeActivity.class);
    }

    /**
     * Title, subtitle and suburl are empty; only the URL is set.
     */
    public static void openWebPageByUrl(String url) {
        openWebPage("", "", url, "");
    }

    /**
     * Same as openWebPage but with separate subUrl and pageName extras.
     */
    public static void openWebPageNamed(String title, String subTitle, String url, String subUrl, String pageName) {
        Intent intent = new Intent();
        intent.setClass(app.core.AppHelper.getApplication(), WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subTitle);
        intent.putExtra("suburl", subUrl);
        intent.putExtra("pageName", pageName);
        ActivityUtils.startActivity(intent);
    }

    public static void openNobleCenter(NobleBean nobleBean) {
        Intent intent = new Intent(AppHelper.getApplication(), NobleCenterActivity.class);
        intent.putExtra("nobleBean", nobleBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Builds a NobleBean of type TYPE_MY from the given uid and type instead of taking one from
     * the caller.
     */
    public static void openMyNobleCenter(String uid, int type) {
        Intent intent = new Intent(AppHelper.getApplication(), NobleCenterActivity.class);
        intent.putExtra("nobleBean", new NobleBean(NobleBean.TYPE_MY, uid, type));
        ActivityUtils.startActivity(intent);
    }

    public static boolean openQqChat(String qqNum) {
        // ret turns true only after startActivity returns without throwing; any Exception is
        // caught, shows a toast and leaves the result false.
        boolean ret = false;
        try {
            // qqNum is appended to the end of a fixed URI string; the Intent carries only this
            // data and names no component.
            String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qqNum;
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            ActivityUtils.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            ToastUtils.showShort("您还未安装QQ！");
        }
        return ret;
    }

    public static void openBill() {
        ActivityUtils.startActivity(MyBillActivity.class);
    }

    public static void openHostSkill() {
        ActivityUtils.startActivity(HostMySkillActivity.class);
    }

    /**
     * When checkVerifyEnable reports false, falls back to openLogin, which starts IM observation
     * itself, so observation runs once on either path.
     */
    public static void openOneKeyLogin() {
        if (!JVerificationInterface.checkVerifyEnable(app.core.AppHelper.getApplication())) {
            openLogin();
            return;
        }
        LoginCoordinator.getInstance().observeImMessages();
        ActivityUtils.startActivity(OneKeyLoginActivity.class);
    }

    /**
     * Starts IM message observation before the bind-phone screen, as the login screens do.
     */
    public static void openBindPhone() {
        LoginCoordinator.getInstance().observeImMessages();
        ActivityUtils.startActivity(BindPhoneActivity.class);
    }

    public static void openHostMeInfo() {
        ActivityUtils.startActivity(HostMeInfoActivity.class);
    }

    /**
     * openHome uses this to choose between returning to an existing HomeActivity and starting a
     * new one.
     */
    public static boolean isHomeInStack() {
        return ActivityUtils.isActivityExistsInStack(HomeActivity.class);
    }

    public static void openUserMeInfo() {
        Intent intent = new Intent(AppHelper.getApplication(), UserMeInfoActivity.class);
        ActivityUtils.startActivity(intent);
    }

}
