/*
 * Plays one gift animation inside this frame, either an MP4 through the layout's AnimView or an
 * SVGA file in a newly created SVGAImageView, and calls the stored FinishListener when playback
 * ends or fails. play stores the listener and picks the path from the URL. The MP4 path downloads
 * the file through ImageLoader and then starts the AnimView. The SVGA path builds the view with
 * setupSvgaView, decodes the URL with the shared SVGAParser and hands the result to
 * startSvgaPlayback. Both paths read the one callback field, which each play call replaces.
 */
package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.image.ImageLoader;
import app.databinding.AimatLayoutBindingBase;

import java.io.File;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class LayoutAnimatView extends FrameLayout {

    public AimatLayoutBindingBase binding;
    /**
     * Current SVGA view; it is replaced by each setupSvgaView and stays null until the first SVGA
     * play.
     */
    public SVGAImageView svgaView = null;
    public FinishListener callback;

    public LayoutAnimatView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public LayoutAnimatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public LayoutAnimatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Clears the previous SVGA view and empties imageFrame, then adds a new view that fills the
     * frame. videoType 1 selects center crop. x and y are offsets in dp, and a value of exactly
     * 5004 leaves that axis untranslated, so x = 10 with y = 5004 shifts only horizontally, by
     * dp2px(10) pixels.
     */
    public final void setupSvgaView(int videoType, float x, float y) {
        if (svgaView != null) {
            svgaView.clear();
        }
        binding.imageFrame.removeAllViews();
        svgaView = new SVGAImageView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        svgaView.setLayoutParams(params);
        if (videoType == 1) {
            svgaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (x != 5004) {
            svgaView.setTranslationX(SizeUtils.dp2px(x));
        }
        if (y != 5004) {
            svgaView.setTranslationY(SizeUtils.dp2px(y));
        }

        binding.imageFrame.addView(svgaView);
    }

    /**
     * Plays the entity once and keeps the last frame when it stops. On finish it notifies the
     * listener first and then clears the view. It must run after setupSvgaView, since svgaView is
     * used without a null check.
     */
    public final void startSvgaPlayback(@NotNull SVGAVideoEntity mVideoItem) {
        SVGADrawable drawable = new SVGADrawable(mVideoItem);
        svgaView.setImageDrawable(drawable);
        svgaView.setLoops(1);
        svgaView.setClearsAfterStop(false);
        svgaView.startAnimation();
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onFinish();
                }

                if (svgaView != null) {
                    svgaView.clear();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public final void initBinding() {
        binding = AimatLayoutBindingBase.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * A parser error and any exception thrown here, such as a malformed URL from new URL, both end
     * in onFinish, so every failure still signals completion.
     */
    public void playSvga(String url, int videoType, float x, float y) {
        try {
            setupSvgaView(videoType, x, y);
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    startSvgaPlayback(svgaVideoEntity);
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            });
        } catch (Exception ignored) {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    public void play(String url, FinishListener callback, int videoType, float x, float y) {
        this.callback = callback;
        // Any URL containing ".mp4" anywhere takes the video path, and everything else is treated
        // as SVGA. url must be non-null or contains throws NullPointerException. videoType, x and
        // y are used only on the SVGA path.
        if (url.contains(".mp4")) {
            binding.giftAnimView.setVisibility(VISIBLE);
            binding.giftAnimView.setScaleType(ScaleType.FIT_CENTER);
            // The listener is bound before the download starts, so completion or failure of this
            // play reaches the callback stored above.
            bindAnimListener(binding.giftAnimView);

            ImageLoader.downloadImage(url, this::playMp4File);
        } else {
            binding.giftAnimView.setVisibility(GONE);
            playSvga(url, videoType, x, y);
        }
    }

    /**
     * Receives the file that ImageLoader.downloadImage delivers.
     */
    private void playMp4File(File file) {
        binding.giftAnimView.startPlay(file);
    }

    /**
     * Only completion and failure act: both report onFinish, while the other hooks do nothing.
     * onVideoConfigReady returns true so playback proceeds with the parsed config.
     */
    public final void bindAnimListener(AnimView animView) {
        animView.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoRender(int frameIndex, @org.jetbrains.annotations.Nullable AnimConfig config) {

            }

            @Override
            public void onVideoComplete() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onVideoDestroy() {

            }

            @Override
            public void onFailed(int errorCode, @org.jetbrains.annotations.Nullable String errorMsg) {

                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public boolean onVideoConfigReady(@NotNull AnimConfig config) {
                return true;
            }
        });
    }

    /**
     * Completion hook fired on SVGA finish, SVGA decode error or exception, and MP4 completion or
     * failure.
     */
    public interface FinishListener {
        void onFinish();
    }
}
