package lib.common.biz.core;

import app.log.UserInfoManager;

/**
 * The current user's profile, as the blind box and other features refresh it after spending.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the user's detail info again; observers of UserInfoManager's data get the new value.
     */
    public void refresh() {
        UserInfoManager.getInstance().getDetailInfoLiveData();
    }
}
