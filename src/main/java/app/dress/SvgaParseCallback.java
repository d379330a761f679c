/*
 * Receives the decoded match animation. When the matched user has no avatar URL, it shows the
 * animation at once. Otherwise it loads the avatar with Glide, and AvatarTarget starts the
 * animation when the bitmap is ready. If decoding fails, it skips the animation and opens the chat
 * directly.
 */
package app.dress;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

public class SvgaParseCallback implements SVGAParser.ParseCompletion {
    public final SpeedDatingFragment fragment;
    public final UserModel model;

    public SvgaParseCallback(SpeedDatingFragment fragment, UserModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onComplete(@NotNull SVGAVideoEntity videoEntity) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        if (TextUtils.isEmpty(model.userAvatar)) {
            // A null bitmap leaves the heart_women slot of the animation without an image.
            fragment.showMatchAnimation((null), videoEntity, model);
            return;
        }
        // The user has left the page: there is nothing to show the match on.
        if (fragment.getActivity() == null) {
            return;
        }
        Glide.with(fragment.getActivity()).asBitmap().load(model.userAvatar).into(new AvatarTarget(this, videoEntity));
    }

    @Override
    public void onError() {
        LogUtils.e("SVGAParser--------onError");
        // Still opens the chat and resets the screen, so a failed decode does not leave the page
        // stuck in the matched state.
        fragment.openMatchChat(model);
    }
}
