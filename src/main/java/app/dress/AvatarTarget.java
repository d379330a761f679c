/*
 * Glide target that receives a matched user's avatar bitmap and passes it, with the SVGA entity
 * given at construction, to the callback's fragment to start the match animation.
 */
package app.dress;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class AvatarTarget extends SimpleTarget<Bitmap> {
    public final SvgaParseCallback callback;
    public final SVGAVideoEntity entity;

    public AvatarTarget(SvgaParseCallback callback, SVGAVideoEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource1, @Nullable Transition<? super Bitmap> transition) {
        // Reads both the fragment and the matched user from the parse callback that created this
        // target.
        callback.fragment.showMatchAnimation(resource1, entity, callback.model);
    }
}
