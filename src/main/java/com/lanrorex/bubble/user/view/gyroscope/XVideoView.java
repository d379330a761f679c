/*
 * Video player that uses an empty control layout and ignores double-taps, swipe adjustments and
 * audio-focus loss, and that moves the whole view for a gyroscope parallax effect. onMeasure
 * bounds the offset by half the size gap between a fixed background drawable and the padded view.
 * applyOffset multiplies those bounds by the given ratios and sets the view's translation.
 * Playback goes through a VideoPlayerManager instance looked up by getKey, so getGSYVideoManager
 * and releaseVideos reach the same instance only while mPlayPosition and mPlayTag are unchanged.
 */
package com.lanrorex.bubble.user.view.gyroscope;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lanrorex.bubble.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.gyroscope.VideoGyroTracker;
import app.track.VideoPlayerManager;

public class XVideoView extends StandardGSYVideoPlayer {

    public float maxOffsetX;
    public float maxOffsetY;


    public XVideoView(Context context) {
        super(context);
        init();
    }

    public XVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public final void init(){

    }


    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent logic runs first, so any flags it sets are cleared straight afterwards.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Swipes change neither position, volume nor brightness
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void touchDoubleUp() {
        // 不需要双击暂停
    }

    /**
     * The offset is applied as a view translation instead of a canvas shift, so no redraw is
     * needed; for example, maxOffsetX 40 with ratio -0.5 gives translationX -20.
     */
    public void applyOffset(double offsetRatioX, double offsetRatioY) {
        // Apply offset to the video view
        float xOffset = (float) (maxOffsetX * offsetRatioX);
        float yOffset = (float) (maxOffsetY * offsetRatioY);
        setTranslationX(xOffset);
        setTranslationY(yOffset);
    }


    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void onLossAudio() {
        // nothing
    }

    public void setGyroscopeManager(final VideoGyroTracker videoGyroTracker) {
        if (videoGyroTracker != null) {
            videoGyroTracker.addView(this);
        }
    }
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is passed on every call, before the same keyed instance is
        // returned.
        VideoPlayerManager.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return VideoPlayerManager.getInstance(getKey());
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // The background drawable's size, not the video's, sets the offset bound. It is loaded
        // again on every measure pass.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_speed_dating_center_bg);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        maxOffsetX = Math.abs((drawableWidth - parentWidth) * 0.5f);
        maxOffsetY = Math.abs((drawableHeight - parentHeight) * 0.5f);
    }

    public String getKey() {
        // For example, play position 3 with tag "a" gives the key "XVideoView3a".
        return "XVideoView" + mPlayPosition + mPlayTag;
    }
    @Override
    public void releaseVideos() {
        VideoPlayerManager.releaseInstance(getKey());
    }
}
