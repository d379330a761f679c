/*
 * Builds its three children in code and stacks them in a black FrameLayout in the order they are
 * added. First comes the full-size video view, then the centred avatar-and-name column, hidden at
 * first, and last a thin volume bar at the bottom, also hidden. setVideoAvailable switches between
 * the first two, and setAudioVolumeProgress drives the bar. Callers fill in the avatar and name
 * through the getters.
 */
package com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One participant of a video call: the video view, and, while the participant's video is off,
 * the avatar and name in its place. A bar at the bottom shows how loud the participant is.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final LinearLayout noVideoLayout;
    private final ImageView headImg;
    private final TextView userNameTv;
    private final ProgressBar audioVolumeBar;

    public TRTCVideoLayout(Context context) {
        // Passes null attributes, so both constructors build the same children.
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        noVideoLayout = new LinearLayout(context);
        noVideoLayout.setOrientation(LinearLayout.VERTICAL);
        noVideoLayout.setGravity(Gravity.CENTER);
        headImg = new ImageView(context);
        noVideoLayout.addView(headImg, new LinearLayout.LayoutParams(dp(60), dp(60)));
        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        userNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        userNameTv.setGravity(Gravity.CENTER);
        userNameTv.setPadding(0, dp(6), 0, 0);
        noVideoLayout.addView(userNameTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Stays hidden until setVideoAvailable(false), so a new layout shows the video view.
        noVideoLayout.setVisibility(GONE);
        addView(noVideoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The horizontal style gives a bar rather than a spinner, and a maximum of 100 matches the
        // 0 to 100 volume.
        audioVolumeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        audioVolumeBar.setMax(100);
        audioVolumeBar.setVisibility(GONE);
        // Full width and 4 dp high, drawn at the bottom over the video because it is added last.
        addView(audioVolumeBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(4), Gravity.BOTTOM));
    }

    private int dp(int value) {
        // Scales by screen density: 60 dp at density 2.0 gives 120 pixels, and the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    /**
     * Shows the video, or the avatar and name when the participant has no video.
     */
    public void setVideoAvailable(boolean available) {
        videoView.setVisibility(available ? VISIBLE : GONE);
        noVideoLayout.setVisibility(available ? GONE : VISIBLE);
    }

    /**
     * The participant's volume, 0 to 100; 0 hides the bar.
     */
    public void setAudioVolumeProgress(Integer progress) {
        // Null counts as 0 and hides the bar; a value above 100 shows as a full bar.
        int volume = progress == null ? 0 : progress;
        audioVolumeBar.setProgress(volume);
        audioVolumeBar.setVisibility(volume > 0 ? VISIBLE : GONE);
    }
}
