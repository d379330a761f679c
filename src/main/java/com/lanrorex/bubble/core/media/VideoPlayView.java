package com.lanrorex.bubble.core.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player with a cover image, shown until playback starts and again when it ends. A player
 * opened for a video that another player shows can take over that player's playback
 * (takeOverFrom).
 */
public class VideoPlayView extends StandardGSYVideoPlayer {

    public ImageView coverImage;
    public String switchUrl;
    public boolean switchCache;
    public String switchTitle;

    public VideoPlayView(Context context) {
        super(context);
        initCover();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover();
    }

    public final void initCover() {
        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Right above the video area, under the title bar and the buttons.
        addView(coverImage, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the controls back to their initial state: title, back button and bottom bar shown,
     * and the cover shown until playback starts.
     */
    public void initPlayer() {
        getTitleTextView().setVisibility(VISIBLE);
        getBackButton().setVisibility(VISIBLE);
        setBottomLayVisible(true);
        updateCover();
    }

    /**
     * The URL, cache flag and title are set one at a time; each call sets the player up with the
     * values given so far.
     */
    public void setSwitchUrl(String url) {
        switchUrl = url;
        setUp(switchUrl, switchCache, switchTitle);
    }

    public void setSwitchCache(boolean cache) {
        switchCache = cache;
        setUp(switchUrl, switchCache, switchTitle);
    }

    public void setSwitchTitle(String title) {
        switchTitle = title;
        setUp(switchUrl, switchCache, switchTitle);
    }

    public String getVideoUrl() {
        return mOriginUrl;
    }

    /**
     * Loads the cover from the URL; defaultRes shows while it loads and when it fails.
     */
    public void loadCoverImage(String url, int defaultRes) {
        Glide.with(coverImage).load(url).placeholder(defaultRes).error(defaultRes).into(coverImage);
        updateCover();
    }

    /**
     * Shows or hides the bottom bar (the full-screen button).
     */
    public void setBottomLayVisible(boolean visible) {
        getFullscreenButton().setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Takes over the playback of another player: its state, and the manager's callbacks when the
     * manager plays for it. A player with no URL yet also takes the other's URL and title.
     */
    public void takeOverFrom(VideoPlayView other) {
        if (TextUtils.isEmpty(mOriginUrl)) {
            setUp(other.mOriginUrl, other.mCache, other.mCachePath, other.mMapHeadData, other.mTitle);
        }
        mPlayTag = other.mPlayTag;
        mPlayPosition = other.mPlayPosition;
        mCurrentState = other.mCurrentState;
        if (other.isCurrentMediaListener()) {
            getGSYVideoManager().setListener(this);
        }
        updateCover();
    }

    public final void updateCover() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        coverImage.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /**
     * The full-screen copy gets this player's cover as well.
     */
    @Override
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        StandardGSYVideoPlayer full = super.startWindowFullscreen(context, actionBar, statusBar);
        if (full instanceof VideoPlayView) {
            ((VideoPlayView) full).coverImage.setImageDrawable(coverImage.getDrawable());
            ((VideoPlayView) full).updateCover();
        }
        return full;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        updateCover();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        updateCover();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        updateCover();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        updateCover();
    }
}
