/*
 * Static helpers for images and animations: nine-patch backgrounds and plain file downloads
 * through Glide, APNG playback from raw resources or urls, SVGA playback from assets, and fragment
 * add helpers. Url downloads run in two stages. First a Glide drawable load runs; on success, a
 * blocking downloadOnly fetch runs on a cached-thread task, and the result goes back through
 * BackgroundTarget or FileCallback. APNG url loads tag the ImageView with the url under the key
 * R.color.white, so ApngTarget and ApngEndCallback can skip views that were reused for another
 * url.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lanrorex.bizlib.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import app.core.AppHelper;

public class ImageLoader {

    /**
     * Any exception is only printed, and the try-with-resources block closes the stream on both
     * paths.
     */
    public static void setNinePatchFromFile(View view, File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            view.setBackground(NinePatchDrawable.createFromStream(in, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default resource is set first, so the view shows it while loading;
     * BackgroundTarget.onLoadFailed sets it again if the load fails.
     */
    public static void setBackgroundFromUrl(View view, String url, @DrawableRes int defaultDrawableId) {
        view.setBackgroundResource(defaultDrawableId);
        Glide.with(view).load(url).placeholder(0).into(new BackgroundTarget(view, defaultDrawableId, url));
    }

    /**
     * 下载图片文件，失败时回调 null
     */
    @SuppressLint("CheckResult")
    public static void downloadImage(String url, FileCallback callback) {
        // The first load uses the application context, so it follows the app's lifecycle. Its
        // drawable is discarded; it only confirms that the url loads.
        Glide.with(AppHelper.getApplication())
                .load(url)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The second fetch uses the same url and blocks in get(), so it runs on a
                        // cached-thread pool instead of inside Glide's callback.
                        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<File>() {
                            @Override
                            public File doInBackground() throws InterruptedException, ExecutionException {
                                return Glide.with(AppHelper.getApplication())
                                        .load(url)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .get();
                            }

                            @Override
                            public void onSuccess(File result) {
                                // The callback gets a File only here, and null on load failure
                                // or when the background fetch throws.
                                if (callback != null) {
                                    callback.onFileReady(result);
                                }
                            }

                            @Override
                            public void onFail(Throwable t) {
                                super.onFail(t);
                                if (callback != null) {
                                    callback.onFileReady(null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onFileReady(null);
                        }
                    }
                });
    }

    /**
     * Receives the downloaded file, or null in the cases described in downloadImage.
     */
    public interface FileCallback {
        void onFileReady(File file);
    }

    /**
     * 加载 APNG 资源，isLoop 为 true 时循环播放，否则只播放一次
     */
    public static void loadApngResource(ImageView imageView, @DrawableRes int rawResId, boolean isLoop, boolean isClearEnd) {
        Context context = imageView.getContext();

        // The raw resource is wrapped directly without Glide and without a tag, so the
        // clear-on-end callback below clears the view unconditionally.
        FrameAnimationDrawable drawable =
                APNGDrawable.fromResource(context, rawResId);
        // Autoplay is off, so playback begins only at the explicit start() call, after the loop
        // limit and callback are in place.
        drawable.setAutoPlay(false);
        // A loop limit of 1 plays the animation once and 0 repeats it endlessly, matching
        // ApngTarget's handling of its loop flag.
        if (!isLoop) {
            drawable.setLoopLimit(1);
        } else {
            drawable.setLoopLimit(0);
        }


        if (isClearEnd) {
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    imageView.setImageDrawable(null);
                }
            });
        }

        imageView.setImageDrawable(drawable);
        drawable.start();
    }

    public static void loadApngUrl(ImageView imageView, String url, boolean isLoop, boolean isClearEnd) {
        loadApngUrlWithListener(imageView, url, isLoop, isClearEnd, null);
    }

    public static void loadApngUrlWithListener(
            ImageView imageView,
            String url,
            boolean isLoop,
            boolean isClearEnd,
            LoadListener listener
    ) {
        // The url is stored as a tag before loading. If a later call on the same view changes the
        // tag, a pending ApngTarget still shows its drawable but skips loop setup and playback,
        // and ApngEndCallback skips clearing.
        imageView.setTag(R.color.white, url);
        Glide
                .with(imageView)
                .load(url)
                .skipMemoryCache(true)
                .into(new ApngTarget(
                        imageView,
                        imageView,
                        R.color.white,
                        url,
                        isLoop,
                        isClearEnd,
                        listener
                ));
    }

    public interface LoadListener {
        void onLoaded();
    }

    public interface SvgaListener {
        void onLoaded();
    }

    /**
     * A fragment that is already added is removed first, so the add below inserts it into
     * containerViewId again with the slide animations.
     */
    public static void addFragmentWithAnimation(FragmentManager fragmentManager, Fragment fragment, int containerViewId) {
        if (fragment.isAdded()) {
            FragmentUtils.remove(fragment);
        }
        FragmentUtils.add(
                fragmentManager,
                fragment,
                containerViewId,
                null,
                true,
                R.anim.slide_in_bottom_to_top,
                R.anim.slide_out_top_to_bottom,
                0,
                R.anim.slide_out_top_to_bottom
        );
    }

    /**
     * Uses the same remove-then-add sequence as addFragmentWithAnimation, with every animation
     * argument set to 0.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId) {
        if (fragment.isAdded()) {
            FragmentUtils.remove(fragment);
        }
        FragmentUtils.add(
                fragmentManager,
                fragment,
                containerViewId,
                null,
                true,
                0,
                0,
                0,
                0
        );
    }

    /**
     * When isClearAudio is true, the entity's audioList field is overwritten by reflection with an
     * empty list. That changes the entity itself, so it also stays silent wherever it is shown
     * later.
     */
    public static void showSvga(SVGAImageView svgaIv, @NotNull SVGAVideoEntity videoItem, boolean isClearAudio) {
        if (isClearAudio) {
            ReflectUtils.reflect(videoItem).field("audioList", Collections.emptyList());
        }
        SVGADrawable drawable = new SVGADrawable(videoItem);
        svgaIv.setImageDrawable(drawable);
        // With clearing after stop turned off, the last frame stays on screen when the animation
        // stops.
        svgaIv.setClearsAfterStop(false);
        svgaIv.startAnimation();
    }


    /**
     * svagStr is passed on as an assets path, with audio kept and no listener.
     */
    public static void loadSvga(SVGAImageView svgaIv, String svagStr) {
        loadSvgaWithListener(svgaIv, svagStr, null);
    }

    public static void loadSvgaWithListener(SVGAImageView svgaIv, String svagStr, SvgaListener listener) {
        loadSvgaFromAssets(svgaIv, svagStr, false, listener);
    }

    /**
     * 从 assets 加载 Svga
     */
    public static void loadSvgaFromAssets(SVGAImageView svgaIv, String url, boolean isClearAudio, SvgaListener listener) {
        // A null or empty path returns without any callback, so the listener is not notified.
        if (ObjectUtils.isEmpty(url)) {
            return;
        }
        try {
            // The shared parser reports back through ParseCompletion; showSvga and the listener
            // run only from onComplete.
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            svgaParser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    showSvga(svgaIv, videoItem, isClearAudio);
                    if (listener != null) {
                        listener.onLoaded();
                    }
                }

                @Override
                public void onError() {
                    // A decode error is only logged, and the listener is not called.
                    LogUtils.e("SVGAParser--------onError");
                }

            });

        } catch (Exception e) {
            // Exceptions thrown while starting the decode are logged and not rethrown.
            LogUtils.e("showSagvUrl------" + e.toString());
        }

    }


}
