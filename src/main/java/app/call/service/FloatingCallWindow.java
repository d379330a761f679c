/*
 * Shows a draggable in-call overlay window that snaps to the left or right screen edge.
 * setShowVideo records the mode and, when no window exists, calls initWindow to build the shared
 * WindowManager.LayoutParams and then showFloatingWindow, which inflates either a video variant or
 * an audio variant. The video variant moves a call participant's rendering surface into its own
 * view, and the audio variant shows the call time from an event stream. FloatDragListener moves
 * the window and mirrors the side-specific backgrounds and margins, and on release snapToEdge
 * animates x to an edge through moveAnimator. dismiss removes the window and both observers and
 * resets the CallService flags.
 */
package app.call.service;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.result.ActivityResultHandler;
import app.dravino.CallManager;
import app.dravino.model.ImUserModelStore;
import base.click.DebouncingClickListener;

import java.lang.reflect.Field;

/**
 * The window, its layout parameters and the inflated views are all fields, so drag, animation and
 * observer callbacks act on the same layoutParams instance and push it with updateViewLayout.
 */
public class FloatingCallWindow {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LequAdContainer container;
    public View tipsLayout;
    public View rightIcon;
    public View leftIcon;
    public GestureDetector gestureDetector;
    /**
     * Display size in pixels, read once in initWindow, used as the drag clamp bounds and as the
     * midpoint that picks a side.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Together with CallService.switchedToAudio this picks both the window size in initWindow and
     * the variant in showFloatingWindow, so it must be set before initWindow runs.
     */
    public boolean showVideo = false;
    public TextView timeText;
    /**
     * Both observers are kept as fields so dismiss can unregister the exact instances that were
     * registered.
     */
    public Observer<CallInfoBean> callInfoObserver;
    public Observer<Object> videoEventObserver;

    public RelativeLayout videoLayout;
    public ImageView radioImage;
    public TXCloudVideoView videoView;
    public Context context;

    public FloatingCallWindow(Context context) {
        this.context = context;
    }


    /**
     * Updated only by snapToEdge on release, not during the drag; it sets the slide direction in
     * slideView and the final x after a slide-out. Starting true matches initWindow placing the
     * window at x = screenWidth.
     */
    public boolean onRightSide = true;
    /**
     * Measured width of tipsLayout, filled in by a posted runnable; while it is still 0 a slide
     * animates from 0 to 0 and moves nothing.
     */
    public float slideDistance;

    /**
     * Replaced by each animateTo call; kept so dismiss can detach the shared update listener.
     */
    public ValueAnimator moveAnimator;
    /**
     * A single listener instance is reused so the removeUpdateListener call in dismiss matches
     * what animateTo added.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> updateLayoutX(animation);

    /**
     * Truncates the animated float into layoutParams.x. The null check skips the window update
     * when dismiss has cleared container while an animation is still running.
     */
    private void updateLayoutX(ValueAnimator animation){
        float value = (float) animation.getAnimatedValue();
        layoutParams.x = (int) value;
        if(container!=null){
            windowManager.updateViewLayout(container, layoutParams);
        }
    }

    /**
     * 滑动手指离开屏幕时动态展示图片到指定的位置
     */
    public final void snapToEdge(View view){
        // The window centre decides the edge. With screenWidth 1080 and width 200, x 500 gives
        // centre 600 > 540, so it animates to 880 on the right; x 300 gives centre 400, so it
        // animates to 0.
        int centerX = layoutParams.x +  view.getMeasuredWidth() / 2;
        LogUtils.d("moveHide","layoutParams.x :"+layoutParams.x);
        if (centerX > screenWidth / 2) {
            animateTo(layoutParams.x, screenWidth - view.getMeasuredWidth(),animatorUpdateListener);
            onRightSide = true;
        } else {
            animateTo(layoutParams.x, 0,animatorUpdateListener);
            onRightSide = false;
        }
    }

    /**
     * Uses raw screen coordinates because the window itself moves under the finger, so coordinates
     * relative to the view would shift with every update.
     */
    public class FloatDragListener implements View.OnTouchListener {
        public int lastRawX;
        public int lastRawY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every event goes to the gesture detector first, so a touch that never drags can
            // still be recognised as a single tap.
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentRawX = (int) event.getRawX();
                    int currentRawY = (int) event.getRawY();
                    // Deltas are taken against the previous event, not the down point: raw x going
                    // from 1000 to 1012 adds 12 to layoutParams.x.
                    int offsetX = currentRawX - lastRawX;
                    int offsetY = currentRawY - lastRawY;
                    lastRawX = currentRawX;
                    lastRawY = currentRawY;

                    layoutParams.x += offsetX;
                    layoutParams.y += offsetY;

                    // Clamps keep the whole window on screen. With screenWidth 1080 and width 200,
                    // x is held between 0 and 880, and y likewise between 0 and screenHeight minus
                    // the height.
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }
                    if (layoutParams.x > screenWidth - view.getMeasuredWidth()) {
                        layoutParams.x = screenWidth - view.getMeasuredWidth();
                    }
                    if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }
                    if (layoutParams.y > screenHeight - view.getMeasuredHeight()) {
                        layoutParams.y = screenHeight - view.getMeasuredHeight();
                    }
                    // Centre x of the window. At exactly the midpoint it counts as left, so
                    // leftIcon gets the 30dp width, rightIcon gets 0, and the tips and video take
                    // their left-side styling.
                    int left = layoutParams.x + view.getMeasuredWidth() / 2;
                    int change = SizeUtils.dp2px(30);
                    if (leftIcon != null) {
                        resizeView(leftIcon, left > screenWidth / 2 ? 0 : change);
                    }
                    if (rightIcon != null) {
                        resizeView(rightIcon, left <= screenWidth / 2 ? 0 : change);
                    }

                    // Both calls return early when their layout was never inflated, so only the
                    // variant being shown is restyled.
                    layoutTips(left <= screenWidth / 2);
                    layoutVideo(left > screenWidth / 2 ? false:true);


                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing hands over to snapToEdge, which sets onRightSide and animates to
                    // the chosen edge.
                    snapToEdge(view);
                    break;
            }
            return false;
        }
    }

    /**
     * 切换获取视频内容
     */
    public void setShowVideo(boolean show) {
        // The window is built only when none exists. Changing the flag while a window is showing
        // has no visible effect until dismiss clears container.
        showVideo = show;
        if(container==null) {
            initWindow();
            showFloatingWindow();
        }
    }

    /**
     * Mirrors the audio tips for the side: it swaps the background drawable, moves the radio image
     * left margin between 24dp and 30dp, and swaps the 14dp and 20dp horizontal margins of the
     * time text. It uses radioImage and timeText, which showAudioWindow assigns together with
     * tipsLayout.
     */
    public final void layoutTips(boolean leftSide){
        if(tipsLayout==null) return;
        tipsLayout.setBackground(context.getResources().getDrawable(leftSide? R.drawable.icon_radio_left:R.drawable.icon_radio_right));
        RelativeLayout.LayoutParams radioLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioLayoutParams.setMargins(SizeUtils.dp2px(leftSide? 24 : 30), SizeUtils.dp2px(22), 0, 0);
        radioImage.setLayoutParams(radioLayoutParams);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(leftSide){
            textLayoutParams.setMargins(SizeUtils.dp2px(14), SizeUtils.dp2px(46), SizeUtils.dp2px(20), 0);
        }else{
            textLayoutParams.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(46), SizeUtils.dp2px(14), 0);
        }
        timeText.setLayoutParams(textLayoutParams);


    }

    /**
     * Mirrors the video frame for the side: it swaps the background and the 7dp and 15dp
     * horizontal margins of the video view, keeping 16dp top and bottom.
     */
    public final void layoutVideo(boolean leftSide){
        if(videoLayout==null) return;
        videoLayout.setBackground(context.getResources().getDrawable(leftSide?R.drawable.icon_video_left:R.drawable.icon_video_right));
        RelativeLayout.LayoutParams radioLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(leftSide) {
            radioLayoutParams.setMargins(SizeUtils.dp2px(7), SizeUtils.dp2px(16), SizeUtils.dp2px(15), SizeUtils.dp2px(16));
        }else{
            radioLayoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(16), SizeUtils.dp2px(7), SizeUtils.dp2px(16));
        }
        videoView.setLayoutParams(radioLayoutParams);
    }



    /**
     * Clicking rightIcon triggers this to slide tipsLayout away toward the current edge.
     */
    private void slideOutTips(View view) {
        slideView(tipsLayout, false);
    }

    /**
     * Clicking leftIcon triggers this to slide tipsLayout back into view.
     */
    private void slideInTips(View view) {
        slideView(tipsLayout, true);
    }

    /**
     * Changes only the width of the view's existing layout params, so the view must already have
     * params, as inflated children do.
     */
    public final void resizeView(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * On API 23 and later nothing is added without overlay permission; container stays null, so a
     * later setShowVideo call runs initWindow again and retries.
     */
    public final void showFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
            if (showVideo && !CallService.switchedToAudio) {
                showVideoWindow();
            } else {
                showAudioWindow();
            }
        } else {
            if (showVideo && !CallService.switchedToAudio) {
                showVideoWindow();
            } else {
                showAudioWindow();
            }
        }
    }

    /**
     * Runs a 200ms decelerating animation from start to dest, creating a new ValueAnimator on each
     * call and feeding values to the given listener.
     */
    public final void animateTo(float startx,float desx,ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        moveAnimator = ValueAnimator.ofFloat(startx, desx);
        moveAnimator.setDuration(200);
        moveAnimator.setInterpolator(new DecelerateInterpolator());
        moveAnimator.addUpdateListener(animatorUpdateListener);
        moveAnimator.start();
    }

    /**
     * Animates the view's x property. On the right side hiding runs 0 to slideDistance and showing
     * runs slideDistance to 0; the left side uses the negative distance. With slideDistance 200 on
     * the right, hiding goes from 0 to 200.
     */
    public final void slideView(View view, boolean isSlide) {

        float startx = 0;
        float desx = 0;

        if (onRightSide) {
            desx = slideDistance;
            if (isSlide) {
                startx = desx;
                desx = 0;
            }
        } else {
            desx = -slideDistance;
            if (isSlide) {
                startx = desx;
                desx = 0;
            }
        }

        LogUtils.d("ObjectAnimator",startx+":"+desx);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x",startx, desx).setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        if (!isSlide) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once hidden, the window shrinks to 44dp and is pinned to its edge, for
                    // example x = screenWidth minus 44dp on the right.
                    layoutParams.width = SizeUtils.dp2px(44);
                    layoutParams.x = onRightSide ? screenWidth - layoutParams.width : 0;
                    if (container != null) {
                        windowManager.updateViewLayout(container, layoutParams);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.start();
    }

    public final void showAudioWindow() {
        // Needs initWindow to have set windowManager and layoutParams first. The same layout
        // serves both variants, with only relative_tips made visible here.
        container = (LequAdContainer) LayoutInflater.from(context).inflate(R.layout.floating_view_privacy, null);
        tipsLayout = container.findViewById(R.id.relative_tips);
        radioImage = container.findViewById(R.id.img_radio_answer);
        tipsLayout.setVisibility(View.VISIBLE);
        container.setIntercept(ev -> true);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (container != null) {
                    container.resumeClick();
                }
                return super.onSingleTapConfirmed(e);
            }
        });


        timeText = container.findViewById(R.id.text_float_privacy);
        // An empty time string shows a fixed placeholder text instead of the elapsed time.
        callInfoObserver = new Observer<CallInfoBean>() {
            @Override
            public void onChanged(CallInfoBean tCallInfoBean) {
                timeText.setText(ObjectUtils.isEmpty(tCallInfoBean.getStrTime()) ? "等待接听" : tCallInfoBean.getStrTime());
            }
        };

        // No lifecycle owner is passed, so the observer stays registered until dismiss removes it.
        CallManager.obtainInstance().getCallEventBus().observeStickyForever(callInfoObserver);

        rightIcon = container.findViewById(R.id.icon_float_privacy_right);
        leftIcon = container.findViewById(R.id.icon_float_privacy_left);
        // Posting defers the read until the view is attached and laid out, when its measured width
        // is no longer 0.
        tipsLayout.post(new Runnable() {
            @Override
            public void run() {
                slideDistance = tipsLayout.getMeasuredWidth();
            }
        });
        windowManager.addView(container, layoutParams);
        container.setOnTouchListener(new FloatDragListener());

        rightIcon.setOnClickListener(v -> slideOutTips(v));
        leftIcon.setOnClickListener(v -> slideInTips(v));
        // The target activity is chosen from CallService.switchedToAudio. FLAG_ACTIVITY_NEW_TASK
        // is needed because the stored context is not necessarily an Activity.
        tipsLayout.setOnClickListener(new DebouncingClickListener(10L) {
            @Override
            public void onDebouncingClick(View v) {
                Intent intent;
                if (CallService.switchedToAudio) {
                    intent = new Intent();
                    intent.setClassName(context, "com.lanrorex.bubble.im.TRTCVideoCallActivity");
                } else {
                    intent = new Intent();
                    intent.setClassName(context, "com.lanrorex.bubble.im.TRTCAudioCallActivity2");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds the video variant from the same layout, showing relative_video and moving the
     * floating user's rendering surface into float_videoview.
     */
    public void showVideoWindow() {
        container = (LequAdContainer) LayoutInflater.from(context).inflate(R.layout.floating_view_privacy, null);
        videoLayout = container.findViewById(R.id.relative_video);
        videoLayout.setVisibility(View.VISIBLE);
        videoView = container.findViewById(R.id.float_videoview);

        container.setIntercept(ev -> true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (container != null) {
                    container.resumeClick();
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // The surface is attached now and again on every "eventbus_video" event, so a change of
        // participant or renderer is picked up.
        attachVideoView(videoView);
        videoEventObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                attachVideoView(videoView);
            }
        };

        LiveEventBus.get("eventbus_video").observeForever(videoEventObserver);


        windowManager.addView(container, layoutParams);
        container.setOnTouchListener(new FloatDragListener());

        // Unlike the audio variant, a click here always opens the video call activity.
        videoLayout.setOnClickListener(new DebouncingClickListener(10L) {
            @Override
            public void onDebouncingClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.lanrorex.bubble.im.TRTCVideoCallActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Clears the floating view and then looks up the video layout for CallService.floatUserId,
     * allocating one if none exists. It then detaches that layout's rendering surface from its
     * parent and adds it here, because a view can have only one parent. If the manager is null, or
     * the surface is missing or has no parent, the floating view stays empty.
     */
    public void attachVideoView(TXCloudVideoView txCloudVideoView) {
        txCloudVideoView.removeVideoView();
        TRTCVideoLayoutManager videoLayoutManager = CallService.videoLayoutManager;
        if (videoLayoutManager == null) {
            return;
        }
        TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(CallService.floatUserId);
        if (videoLayout == null) {
            videoLayout = videoLayoutManager.allocVideoLayout(CallService.floatUserId);

        }
        TXCloudVideoView txCloudVideoView1 = videoLayout.getVideoView();
        // The local user's preview is rendered on a GL surface, remote users on a texture view
        if (ImUserModelStore.getInstance().getUserModel().userId.equals(CallService.floatUserId)) {
            TXCGLSurfaceView txcGLSurfaceView = txCloudVideoView1.getGLSurfaceView();
            if (txcGLSurfaceView != null) {
                ViewGroup viewGroup = (ViewGroup) txcGLSurfaceView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(txcGLSurfaceView);
                    txCloudVideoView.addVideoView(txcGLSurfaceView);
                }
            }
        } else {
            TextureView txCloudVideoView2 = txCloudVideoView1.getVideoView();
            if (txCloudVideoView2 != null) {
                ViewGroup viewGroup = (ViewGroup) txCloudVideoView2.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(txCloudVideoView2);
                    txCloudVideoView.addVideoView(txCloudVideoView2);
                }
            }
        }
    }


    public final void initWindow() {
        // Records whether the app is in the foreground into CallService.inBackground; dismiss
        // resets it to false.
        CallService.inBackground = !ActivityResultHandler.isAppForeground(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // Disable the window move animation through the hidden privateFlags field
        try {
            Class cls = Class.forName("android.view.WindowManager$LayoutParams");
            Field privateFlags = cls.getField("privateFlags");
            Field noAnim = cls.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION");
            int valuePrivateFlags = privateFlags.getInt(layoutParams);
            int value = noAnim.getInt(layoutParams);
            int newValue = valuePrivateFlags | value;
            privateFlags.setInt(layoutParams, newValue);
        } catch (ClassNotFoundException e) {
            LogUtils.e(e.toString());
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // TYPE_APPLICATION_OVERLAY is the overlay type required from Android 8.0; earlier versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) { // android 8.0
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
        // touches outside the window to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Video is 96x140dp and audio 78x86dp. The condition matches the one in
        // showFloatingWindow, so the size fits the variant it inflates.
        if (showVideo && !CallService.switchedToAudio) {
            layoutParams.width = SizeUtils.dp2px(96);
            layoutParams.height = SizeUtils.dp2px(140);

        } else {
            layoutParams.width = SizeUtils.dp2px(78);
            layoutParams.height = SizeUtils.dp2px(86);

        }
        // Starts at the right edge, consistent with onRightSide being true; y is 300 pixels from
        // the top.
        layoutParams.x = screenWidth;
        layoutParams.y = 300;
    }

    /**
     * Every step is guarded by a null check and nulls its field, so a repeat call only resets the
     * CallService flags.
     */
    public void dismiss() {
        CallService.inBackground = false;
        if (windowManager != null && container != null) {
            windowManager.removeView(container);
            if(moveAnimator!=null){
                // Detaching the listener stops a running snap animation from updating a window
                // that has been removed.
                moveAnimator.removeUpdateListener(animatorUpdateListener);
            }
            container = null;
        }

        if (callInfoObserver != null) {
            CallManager.obtainInstance().getCallEventBus().removeObserver(callInfoObserver);
            callInfoObserver = null;
        }

        if (videoEventObserver != null) {
            LiveEventBus.get("eventbus_video").removeObserver(videoEventObserver);
            videoEventObserver = null;
        }

        // Resetting switchedToAudio lets the next setShowVideo call choose the video variant
        // again.
        CallService.switchedToAudio = false;
    }
}
