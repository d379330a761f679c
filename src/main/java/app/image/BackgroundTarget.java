/*
 * Glide view target used by ImageLoader.setBackgroundFromUrl. A successful load ignores the
 * drawable and starts a BackgroundDownloadTask, which fetches the file and applies it as a
 * nine-patch. A failed load restores the fallback resource resId.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends CustomViewTarget<View, Drawable> {

    public final int resId;

    public final String url;

    public BackgroundTarget(View view, int resId, String url) {
        super(view);
        this.resId = resId;
        this.url = url;
    }

    @Override
    public void onResourceReady(
            @NonNull Drawable resource,
            @Nullable Transition<? super Drawable> transition
    ) {
        ThreadUtils.executeByCached(new BackgroundDownloadTask(this));
    }

    /**
     * Both static accessors return the superclass's protected view, so the task class can reach
     * it.
     */
    public static View getView(BackgroundTarget backgroundTarget) {
        return backgroundTarget.view;
    }

    public static View getBackgroundView(BackgroundTarget backgroundTarget) {
        return backgroundTarget.view;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setBackgroundResource(resId);
    }

    /**
     * Nothing is reset here, so a cleared request leaves the current background in place.
     */
    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
    }
}
