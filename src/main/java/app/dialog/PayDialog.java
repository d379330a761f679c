package app.dialog;

import app.log.PayManager;
import app.log.UserInfoManager;

/**
 * What follows a payment made from a pay dialog.
 */
public class PayDialog {

    public static class ResultHandler {

        /**
         * A successful payment can change the user's profile (noble rank, dress-up items), so the
         * profile is fetched again. Other codes change nothing.
         */
        public static void refreshUserInfo(int code) {
            if (code == PayManager.successCode) {
                UserInfoManager.getInstance().getDetailInfoLiveData();
            }
        }
    }
}
