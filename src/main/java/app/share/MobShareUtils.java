/*
 * Shares a web page link to WeChat chats or WeChat Moments through ShareSDK; both public methods
 * hand their arguments unchanged to share2 with the matching platform name.
 */
package app.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;

public class MobShareUtils {


    public static void shareToWechat(String title, String link, String imgUrl, String defaultLink) {
        share2(title, link, imgUrl, defaultLink, Wechat.NAME);
    }

    public static void shareToWechatMoments(String title, String link, String imgUrl, String defaultLink) {
        share2(title, link, imgUrl, defaultLink, WechatMoments.NAME);

    }

    public static void share2(String title, String link, String imgUrl, String defaultLink, String platFormName) {
        LogUtils.d("mobShare", title + " " + link + " " + imgUrl + " " + defaultLink + " " + platFormName);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        // The link is sent as the share text, while defaultLink becomes the URL the shared page
        // opens.
        sp.setText(link);
        sp.setImageUrl(imgUrl);
        sp.setUrl(defaultLink);
        // Marks the share as a web page rather than plain text or an image.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(platFormName);
        platform.share(sp);
    }
}
