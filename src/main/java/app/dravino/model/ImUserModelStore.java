package app.dravino.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

import app.account.AccountManager;

/**
 * The IM user models for calls: the signed-in user's own model, and other users' models loaded
 * from their IM profiles.
 */
public class ImUserModelStore {

    public static final ImUserModelStore INSTANCE = new ImUserModelStore();

    public static ImUserModelStore getInstance() {
        return INSTANCE;
    }

    /**
     * The own model last saved for the signed-in user.
     */
    public UserModel selfModel;

    public synchronized void saveModel(UserModel model) {
        selfModel = model;
    }

    /**
     * The saved model of the signed-in user. Until one is saved for this user (or after the account
     * changed), a model is made from the signed-in account.
     */
    public synchronized UserModel getSelfInfo() {
        String uid = AccountManager.getInstance().getUid();
        if (selfModel == null || !ObjectUtils.equals(selfModel.userId, uid)) {
            UserModel model = new UserModel();
            model.userId = uid;
            model.userSig = AccountManager.getInstance().getUserSig();
            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            if (accountInfo != null) {
                model.phone = accountInfo.getMobile();
                if (accountInfo.getNickName() != null) {
                    model.userName = accountInfo.getNickName();
                }
                if (accountInfo.getAvatar() != null) {
                    model.userAvatar = accountInfo.getAvatar();
                }
            }
            selfModel = model;
        }
        return selfModel;
    }

    public UserModel getUserModel() {
        return getSelfInfo();
    }

    public UserModel getCurrentUser() {
        return getSelfInfo();
    }

    /**
     * Loads the IM profile of userId. The callback gets a model with the user's id, nickname and
     * avatar, or the IM error.
     */
    public void loadUserInfo(String userId, UserInfoCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (infos == null || infos.isEmpty()) {
                    callback.onFailed(-1, "no profile for " + userId);
                    return;
                }
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                model.userId = info.getUserID();
                model.userName = info.getNickName() == null ? "" : info.getNickName();
                model.userAvatar = info.getFaceUrl() == null ? "" : info.getFaceUrl();
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }

    public interface UserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
