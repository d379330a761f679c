/*
 * Glide view target that puts the loaded drawable into an ImageView. When the drawable is an APNG
 * and the view's url tag still matches, it sets the loop count, optionally hooks ApngEndCallback
 * to clear the view at the end, and starts playback. ImageLoader.loadApngUrlWithListener tags the
 * view with the url before loading, and both this class and the callback compare against that tag.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.apng.APNGDrawable;

public final class ApngTarget extends CustomViewTarget<ImageView, Drawable> {

    /**
     * This is the view that gets drawn into; the constructor passes its first argument only to the
     * superclass and stores the second here.
     */
    public final ImageView imageView;

    public final int tagKey;

    public final String url;

    public final boolean loop;

    public final boolean clearOnEnd;

    public final ImageLoader.LoadListener listener;

    public ApngTarget(
            ImageView imageView,
            ImageView imageViewStrong,
            int tagKey,
            String url,
            boolean loop,
            boolean clearOnEnd,
            ImageLoader.LoadListener listener
    ) {
        super(imageView);
        this.imageView = imageViewStrong;
        this.tagKey = tagKey;
        this.url = url;
        this.loop = loop;
        this.clearOnEnd = clearOnEnd;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(
            @NonNull Drawable resource,
            @Nullable Transition<? super Drawable> transition
    ) {
        imageView.setImageDrawable(resource);
        Object tag = imageView.getTag(tagKey);

        if (resource instanceof APNGDrawable && ObjectUtils.equals(url,tag)) {
            APNGDrawable apngDrawable = (APNGDrawable) resource;
            // A loop limit of 0 repeats the animation forever, and 1 plays it once.
            apngDrawable.setLoopLimit(loop ? 0 : 1);
            if (clearOnEnd) {
                apngDrawable.registerAnimationCallback(new ApngEndCallback(this));
            }
            apngDrawable.start();
        }
        // The listener is notified on every successful load, whether or not the result is an APNG
        // and whether or not the tag matched.
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // NO OP
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }
}
