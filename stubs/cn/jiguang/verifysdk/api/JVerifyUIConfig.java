// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served by the registry: the look of
// the SDK's authorisation page, built with JVerifyUIConfig.Builder. The page itself is never
// shown here (one-key login is not available), so the settings are only kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    boolean statusBarHidden;
    boolean statusBarTransparent;
    boolean statusBarDarkMode;
    boolean navHidden;
    boolean navTransparent;
    boolean needStartAnim = true;
    boolean needCloseAnim = true;
    String authBGImgPath;
    String logoImgPath;
    int logoWidth;
    int logoHeight;
    int logoOffsetY;
    boolean sloganHidden;
    int sloganTextColor;
    int sloganOffsetY;
    int numberColor;
    int numberSize;
    int numFieldOffsetY;
    String logBtnText;
    int logBtnTextColor;
    String logBtnImgPath;
    int logBtnOffsetY;
    int logBtnWidth;
    int logBtnHeight;
    int appPrivacyBaseColor;
    int appPrivacyProtocolColor;
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String appPrivacyTwoName;
    String appPrivacyTwoUrl;
    boolean privacyState;
    boolean privacyCheckboxHidden;
    boolean privacyTextCenterGravity;
    int privacyTextSize;
    int privacyOffsetY;
    String checkedImgPath;
    final List<CustomView> navControlViews = new ArrayList<>();
    final List<CustomView> customViews = new ArrayList<>();

    static final class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setStatusBarHidden(boolean hidden) {
            config.statusBarHidden = hidden;
            return this;
        }

        public Builder setStatusBarTransparent(boolean transparent) {
            config.statusBarTransparent = transparent;
            return this;
        }

        public Builder setStatusBarDarkMode(boolean dark) {
            config.statusBarDarkMode = dark;
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            config.navHidden = hidden;
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            config.navTransparent = transparent;
            return this;
        }

        public Builder setNeedStartAnim(boolean need) {
            config.needStartAnim = need;
            return this;
        }

        public Builder setNeedCloseAnim(boolean need) {
            config.needCloseAnim = need;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            config.authBGImgPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setLogoWidth(int width) {
            config.logoWidth = width;
            return this;
        }

        public Builder setLogoHeight(int height) {
            config.logoHeight = height;
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            config.logoOffsetY = offsetY;
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            config.sloganHidden = hidden;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            config.logBtnImgPath = path;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            config.privacyCheckboxHidden = hidden;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            config.privacyTextCenterGravity = center;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            config.navControlViews.add(new CustomView(view, false, callback));
            return this;
        }

        /** finishFlag: the page closes when the view is clicked. */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
