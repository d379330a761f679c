/*
 * Plays one video in a page opened with a shared-element transition from a calling view. start
 * packs the URL, title and two flags into Intent extras. onCreate unpacks them through readIntent,
 * configures the player in initView and plays only when autoStart is set. A later intent to the
 * same instance swaps the URL and title on the existing player and always starts playback. Pause
 * and resume are passed on to the player. Back first leaves window fullscreen, then releases all
 * videos when autoStop is set.
 */
package com.lanrorex.bubble.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.media.VideoPlayView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.core.AppHelper;
import app.api.BaseActivity;
import app.databinding.VideoPlayBindingBase;
import app.media.VideoPlayHolder;

public class VideoPlayActivity  extends BaseActivity {
    public VideoPlayBindingBase binding;
    public String videoUrl;
    public String videoTitle;
    /**
     * Both flags default to false and are also the fallbacks readIntent uses when an intent lacks
     * them.
     */
    public boolean autoStart = false;
    public boolean autoStop = false;

    @Override
    public String getPageNameInternal() {
        return "视频播放";
    }

    /**
     * The transition name "optionView" given here must match the one onCreate sets on the player
     * view, or the shared-element animation has no target view. The Intent is built on the
     * application context and launched with the options bundle through ActivityUtils.
     */
    public static void start(String videoUrl, String videoTitle, boolean autoStart, boolean autoStop, Activity activity, View option) {
        Intent intent = new Intent(AppHelper.getApplication(), VideoPlayActivity.class);
        intent.putExtra("title", videoTitle);
        intent.putExtra("url", videoUrl);
        intent.putExtra("autoStart", autoStart);
        intent.putExtra("autoStop", autoStop);
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, option, "optionView").toBundle();
        ActivityUtils.startActivity(intent, bundle);
    }

    public final void readIntent(Intent intent) {
        videoUrl = intent.getStringExtra("url");
        videoTitle = intent.getStringExtra("title");
        // A missing boolean extra falls back to the field's current value, so on a reused instance
        // an intent without the flags keeps the previous ones. Missing URL or title extras become
        // null.
        autoStart = intent.getBooleanExtra("autoStart", autoStart);
        autoStop = intent.getBooleanExtra("autoStop", autoStop);
    }

    public final void startPlayback() {
        binding.videoPlayView.startPlayLogic();
    }

    public final void initView() {
        binding.videoPlayView.initPlayer();

        VideoPlayView videoView = binding.videoPlayView;
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);

        videoView.setAutoFullWithSize(false);
        videoView.setReleaseWhenLossAudio(true);
        videoView.setShowFullAnimation(false);
        // Touch gestures stay off while the player is configured and are turned back on after
        // releaseView below.
        videoView.setIsTouchWiget(false);

        videoView.setSwitchUrl(videoUrl);
        videoView.setSwitchCache(true);
        videoView.setSwitchTitle(videoTitle);

        VideoPlayHolder.releaseView(binding.videoPlayView);
        binding.videoPlayView.setIsTouchWiget(true);
        binding.videoPlayView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoPlayView.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the manager reports it handled leaving window fullscreen, this back press ends
        // there and the page stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (autoStop) {
            GSYVideoManager.releaseAllVideos();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(VideoPlayActivity.this, R.layout.activity_video_play);
        ViewCompat.setTransitionName(binding.videoPlayView, "optionView");
        // readIntent must run before initView, which hands videoUrl and videoTitle to the player.
        // Playback starts last, and only when autoStart is set.
        readIntent(getIntent());
        initView();
        if (autoStart) {
            startPlayback();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, initView is not rerun and autoStart is not checked: only the URL and
        // title are replaced before playback starts.
        readIntent(intent);
        binding.videoPlayView.setSwitchUrl(videoUrl);
        binding.videoPlayView.setSwitchTitle(videoTitle);
        startPlayback();
    }

    @Override
    public void onPause() {
        binding.videoPlayView.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.videoPlayView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }
}
