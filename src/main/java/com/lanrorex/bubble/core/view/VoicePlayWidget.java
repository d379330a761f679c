/*
 * Shows a voice-message control that plays a SongInfo through the shared AudioPlayManager and
 * switches between an idle wave icon and an animated APNG wave with a countdown. setSongInfo must
 * be called first: it stores the song, resets the view and installs a click handler that either
 * runs playRunnable or stops playback. playRunnable stops current audio, registers stageObserver
 * on the manager's playback LiveData and then starts the song. Each stage change either schedules
 * playTask, a once-per-second tick that refreshes the remaining time, or returns the view to idle
 * through stopPlaying. Attaching and detaching the view re-registers or removes the observer and
 * cancels the tick.
 */
package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.bubble.core.R;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.playback.PlaybackStage;

import app.util.DurationUtils;
import app.media.AudioPlayManager;
import base.click.DebouncingClickListener;

import java.util.concurrent.TimeUnit;

/**
 * @description: 语音播放工具
 */
public class VoicePlayWidget extends RelativeLayout {

    public ImageView voiceIcon;
    public TextView timeText;
    public SongInfo songInfo;
    public Observer<PlaybackStage> stageObserver;
    /**
     * Repeating tick for the song while it plays; null means none exists, so the observer builds a
     * fresh one on the next playing stage.
     */
    public ThreadUtils.SimpleTask<Object> playTask;
    public ImageView waveImage;
    public APNGDrawable waveDrawable;
    /**
     * Layout variant: 1 inflates the compact layout, any other value the large one.
     */
    public int size = 1;

    public Runnable playRunnable;

    public VoicePlayWidget(Context context) {
        this(context, null);
    }

    public VoicePlayWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoicePlayWidget, defStyleAttr, 0);
        // Falls back to the field's current value, 1, when the attribute is absent.
        int size = ta.getInt(R.styleable.VoicePlayWidget_size, this.size);
        this.size = size;
        ta.recycle();
        // Must run after size is read, because initView picks the layout from it.
        initView();
    }

    public final void initView() {

        if (size == 1) {
            LayoutInflater.from(getContext()).inflate(R.layout.host_voice_view, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.host_voice_view_large, this, true);
        }

        voiceIcon = findViewById(R.id.voice_iv);
        timeText = findViewById(R.id.time_tv);
        waveImage = findViewById(R.id.voice_wave_iv);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(SizeUtils.dp2px(3), 0, 0, 0);
        playRunnable = new Runnable() {
            @Override
            public void run() {
                // Dereferences songInfo, so setSongInfo must have been called; an empty URL resets
                // the view instead of playing.
                if (ObjectUtils.isNotEmpty(songInfo.getSongUrl())) {
                    AudioPlayManager.getInstance().stop();
                    // The observer is registered before playSingleMusic so stage changes caused by
                    // starting this song reach it.
                    startObserving();
                    AudioPlayManager.getInstance().playSingleMusic(songInfo);
                } else {
                    stopPlaying();
                }
            }
        };
    }

    public final void resetState() {
        stopPlaying();
    }

    public void showWaveAnimation() {
        voiceIcon.setAlpha(0f);
        voiceIcon.clearAnimation();

        // Created lazily once and reused; autoplay is off so the wave only animates after start is
        // called.
        if (waveDrawable == null) {
            ResourceStreamLoader streamLoader = new ResourceStreamLoader(getContext(), R.drawable.wave_playing_apng);
            waveDrawable = new APNGDrawable(streamLoader);
            waveDrawable.setAutoPlay(false);
        }
        waveImage.setImageDrawable(waveDrawable);
        // The guard keeps each one-second tick from restarting the animation.
        if (!waveDrawable.isRunning()) {
            waveDrawable.start();
        }
        if (timeText.getVisibility() != View.VISIBLE) {
            timeText.setVisibility(View.VISIBLE);
        }
        if (voiceIcon.getVisibility() != View.GONE) {
            voiceIcon.setVisibility(View.GONE);
        }
    }

    public void stopPlaying() {
        // Cancelling the tick first stops further ticks from showing the wave again after this
        // reset.
        ThreadUtils.cancel(playTask);
        LogUtils.i("AudioPlayManager", "停止播放", songInfo.getSongId());
        if (waveDrawable != null) {
            waveDrawable.stop();
        }
        waveImage.setImageResource(R.drawable.wave_normal);
        voiceIcon.setVisibility(View.VISIBLE);
        voiceIcon.setAlpha(1f);
        voiceIcon.clearAnimation();
        timeText.setVisibility(View.GONE);
        // Clearing the reference lets the observer create a new task on the next play.
        playTask = null;
    }

    public final void startObserving() {
        // One observer instance per widget is kept so the same object can be removed in
        // onDetachedFromWindow.
        if (stageObserver == null) {
            stageObserver = new Observer<PlaybackStage>() {
                @Override
                public void onChanged(PlaybackStage playbackStage) {
                    LogUtils.i("AudioPlayManager", playbackStage.getStage(), songInfo.getSongId(), AudioPlayManager.getInstance().isMusicPlaying(songInfo.getSongId()));
                    // Playing schedules the tick; not active resets to idle; a song that is active
                    // but not playing leaves the view unchanged.
                    if (songInfo != null &&
                            AudioPlayManager.getInstance().isSongPlaying(songInfo.getSongId())) {
                        if (playTask == null) {
                            playTask = new ThreadUtils.SimpleTask<Object>() {
                                @Override
                                public Object doInBackground() {
                                    // No background work; the update happens in onSuccess, which
                                    // touches views.
                                    return null;
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    LogUtils.i("AudioPlayManager", "播放中", VoicePlayWidget.this);
                                    long duration = AudioPlayManager.getInstance().getDuration();
                                    if (duration > 0) {
                                        // remaining playback time, shown in seconds
                                        long remain = duration - AudioPlayManager.getInstance().getPlayingPosition();
                                        // Example: duration 65000 ms and position 20000 ms give
                                        // remain 45000, formatted from 45 seconds.
                                        if (remain >= 0) {
                                            showWaveAnimation();
                                            timeText.setText(DurationUtils.formatDuration(remain / 1000));
                                        }
                                    }
                                }
                            };
                        }
                        // Runs playTask every second on a single-thread executor until cancelled.
                        ThreadUtils.executeBySingleAtFixRate(playTask, 1, TimeUnit.SECONDS);

                    } else if (!AudioPlayManager.getInstance().isMusicActive(songInfo.getSongId())) {
                        LogUtils.i("AudioPlayManager", "停止播放状态");

                        stopPlaying();
                    }
                }
            };
        }
        // observeForever is not bound to a lifecycle, so the observer stays registered until
        // removed.
        AudioPlayManager.getInstance().getPlaybackState().observeForever(stageObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A widget that observed before it was detached observes again; the current stage restarts the tick.
        if (stageObserver != null && songInfo != null) {
            startObserving();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued posts of playRunnable so it cannot run after detach.
        removeCallbacks(playRunnable);
        if (stageObserver != null) {
            // Without this removal the LiveData would keep this detached widget referenced and
            // keep calling it.
            AudioPlayManager.getInstance().getPlaybackState().removeObserver(stageObserver);
        }
        // The tick is cancelled and cleared so a later attach starts a fresh one.
        ThreadUtils.cancel(playTask);
        playTask = null;
        if (waveDrawable != null) {
            waveDrawable.stop();
        }

    }

    public void setSongInfo(@NonNull SongInfo info) {
        // Assigned before resetState, which logs the song id and so needs songInfo set.
        this.songInfo = info;
        resetState();
        setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Toggles: a song that is not playing is started through playRunnable, a playing
                // one is stopped.
                if (info != null && !AudioPlayManager.getInstance().isSongPlaying(info.getSongId())) {
                    playRunnable.run();
                } else if (info != null && AudioPlayManager.getInstance().isSongPlaying(info.getSongId())) {
                    AudioPlayManager.getInstance().stop();
                }
            }
        });
    }
}
