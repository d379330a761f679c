/*
 * Supplies image loading for the preview library through Glide. Still images are decoded as
 * fit-centre bitmaps and set by hand after notifying the library. GIFs load straight into the view
 * with no animation and resource-level disk caching. Memory clearing and stopping are delegated to
 * Glide.
 */
package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class GlideZoomMediaLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path,
                             final ImageView imageView, @NonNull final MySimpleTarget mySimpleTarget) {
        // Loads into a custom target instead of the view, so the library's `onResourceReady` can
        // fire before the bitmap is set. No failure callback is overridden, so a failed load never
        // reaches `mySimpleTarget`.
        Glide.with(context).asBitmap().load(path).
                fitCenter().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                mySimpleTarget.onResourceReady();
                imageView.setImageBitmap(resource);

            }
        });
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path,
                                ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        // `RESOURCE` caches the decoded result rather than the source data. `dontAnimate` stops
        // Glide's crossfade on the view.
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(imageView);
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }

    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses the Glide requests tied to this fragment.
        Glide.with(context).onStop();
    }

}
