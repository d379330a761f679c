package app.base.social.platform;

import com.lanrorex.sharelib.bean.TPlatform;

/**
 * The third-party platforms the app signs in and binds accounts with.
 */
public class SocialPlatform {

    public static final TPlatform WECHAT = TPlatform.WECHAT;
}
