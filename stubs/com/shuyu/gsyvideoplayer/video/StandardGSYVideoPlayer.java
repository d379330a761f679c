// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video), not served by the registry: the
// player view. It shows a video area with a title, a back button and a full-screen button (over
// the layout from getLayoutId(), when there is one), plays its URL through its video manager
// (getGSYVideoManager()) and reports to its VideoAllCallBack. Playback is headless: the engine
// keeps state and position but no picture is decoded or drawn. Touch gestures on the video area
// (when enabled) seek, change the media volume (right half) or the window brightness (left
// half); a double tap pauses or resumes. Full screen is a copy of the view laid over the
// activity's content.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The view tracks its own play state in mCurrentState: startPlayLogic moves it to preparing, and
 * the manager's callbacks (onPrepared, onCompletion, onError) move it on from there. While full
 * screen, the copy becomes the manager's listener, and onBackFullscreen hands both listener and
 * state back to the small player.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Id of the full-screen copy inside the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected float mSpeed = 1;
    protected boolean mIsTouchWiget = true;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mIfCurrentIsFullscreen;
    protected VideoAllCallBack mVideoAllCallBack;

    /** Set by the first move of a gesture: it seeks, changes the volume or the brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected int mThreshold;

    protected ViewGroup mTextureViewContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    private StandardGSYVideoPlayer fullPlayer;
    private StandardGSYVideoPlayer smallPlayer;
    private AudioManager audioManager;
    private GestureDetector gestureDetector;
    private float downX;
    private float downY;
    private boolean firstMove;
    private long downPosition;
    private long seekTimePosition;
    private int downVolume;
    private float downBrightness;
    private int windowFlagsBeforeFull;

    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        // Only a permanent loss is acted on in this stub; a transient loss is ignored, whereas the
        // library's player also pauses on a transient loss.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            post(this::onLossAudio);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mThreshold = dp(27);

        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            }
        });
        topBar.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        addView(mFullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
    }

    /** Layout inflated into the player under its own controls; 0 for none. */
    public int getLayoutId() {
        // Returns 0 in this stub, so nothing is inflated and the only controls are the ones built
        // in init; the library's StandardGSYVideoPlayer returns its own standard layout resource
        // with its full set of controls.
        return 0;
    }

    /** The manager this view plays through. */
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    /** Releases the playback of this view's manager. */
    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData != null ? mapHeadData : new HashMap<>();
        mTitle = title != null ? title : "";
        mTitleTextView.setText(mTitle);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** Like setUp; the media is only opened by startPlayLogic. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    /** Prepares the URL on the manager (stopping whoever played there) and plays it once prepared. */
    public void startPlayLogic() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null) {
            previous.onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        manager.setListener(this);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
    }

    /** Stops this view's playback when its manager is playing for it. */
    public void release() {
        if (isCurrentMediaListener()) {
            releaseVideos();
        }
    }

    public boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /**
     * Unlike the library, this stub saves no play position when pausing, so nothing is kept for a
     * later resume to seek back to.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            getGSYVideoManager().pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    /**
     * The seek argument is ignored in this stub, which only restarts the engine where it stopped;
     * in the library, seek true first seeks to the position saved on pause.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            getGSYVideoManager().start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Full screen here opens without an animation, so this is not kept. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Full screen here always keeps the current orientation, so this is not kept. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** The audio focus was lost to another app: release or pause. */
    protected void onLossAudio() {
        if (mReleaseWhenLossAudio) {
            releaseVideos();
        } else {
            onVideoPause();
        }
    }

    /** A double tap on the video area: pause or resume. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /** Decides on the first move of a gesture whether it seeks, or changes volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                mChangePosition = true;
                downPosition = getGSYVideoManager().getCurrentPosition();
            } else if (downX < getWidth() * 0.5f) {
                mBrightness = true;
                downBrightness = currentBrightness();
            } else {
                mChangeVolume = true;
                downVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            firstMove = false;
        }
    }

    private boolean onSurfaceTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (!mIsTouchWiget) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                firstMove = true;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (firstMove) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                if (mChangePosition) {
                    long duration = getGSYVideoManager().getDuration();
                    long position = (long) (downPosition + deltaX * duration / Math.max(1, getWidth()));
                    seekTimePosition = Math.max(0, Math.min(position, duration));
                } else if (mChangeVolume) {
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = (int) (downVolume - 3 * deltaY * max / Math.max(1, getHeight()));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, max)), 0);
                } else if (mBrightness) {
                    setBrightness(downBrightness - 3 * deltaY / Math.max(1, getHeight()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && getGSYVideoManager().getDuration() > 0) {
                    getGSYVideoManager().seekTo(seekTimePosition);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float currentBrightness() {
        Activity activity = scanForActivity(getContext());
        float brightness = activity != null ? activity.getWindow().getAttributes().screenBrightness : -1f;
        return brightness < 0 ? 0.5f : brightness;
    }

    private void setBrightness(float brightness) {
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = Math.max(0.01f, Math.min(brightness, 1f));
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Shows a full-screen copy of this player over the activity's content; the copy takes over
     * the playback. actionBar / statusBar: hide the action bar / the status bar meanwhile.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor for full screen", e);
        }
        full.setId(FULLSCREEN_ID);
        full.mIfCurrentIsFullscreen = true;
        full.smallPlayer = this;
        copyStateTo(full);
        fullPlayer = full;
        content.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        windowFlagsBeforeFull = activity.getWindow().getAttributes().flags;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(full);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    private void copyStateTo(StandardGSYVideoPlayer to) {
        to.mPlayPosition = mPlayPosition;
        to.mPlayTag = mPlayTag;
        to.setUp(mOriginUrl, mCache, mCachePath, mMapHeadData, mTitle);
        to.mUrl = mUrl;
        to.mCurrentState = mCurrentState;
        to.mLooping = mLooping;
        to.mSpeed = mSpeed;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mReleaseWhenLossAudio = mReleaseWhenLossAudio;
        to.mVideoAllCallBack = mVideoAllCallBack;
    }

    /** Leaves full screen (on the full-screen copy); the small player takes the playback back. */
    public void onBackFullscreen() {
        StandardGSYVideoPlayer small = smallPlayer;
        if (!mIfCurrentIsFullscreen || small == null) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            activity.getWindow().setFlags(small.windowFlagsBeforeFull, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        small.fullPlayer = null;
        smallPlayer = null;
        small.mCurrentState = mCurrentState;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(small);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, small);
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        getGSYVideoManager().start();
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        audioManager.abandonAudioFocus(audioFocusListener);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mCurrentState = CURRENT_STATE_NORMAL;
        audioManager.abandonAudioFocus(audioFocusListener);
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
