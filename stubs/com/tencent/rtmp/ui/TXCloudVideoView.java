// Stand-in for the Tencent audio/video SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), served by Maven but
// unusable here: it loads libliteavsdk.so and other native libraries this JVM cannot load, and needs Tencent's servers.
// Here the video view is a plain FrameLayout that holds the render view put into it (by TRTCCloud.startLocalPreview,
// TRTCCloud.startRemoteView or addVideoView).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

public class TXCloudVideoView extends FrameLayout {
    private TXCGLSurfaceView glSurfaceView;
    private TextureView videoView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The local render view this view holds, or null. */
    public TXCGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** The remote render view this view holds, or null. */
    public TextureView getVideoView() {
        return videoView;
    }

    /** Replaces the render view this view holds with the given one, taking it out of any other parent. */
    public void addVideoView(TXCGLSurfaceView view) {
        removeOtherVideoViews(view);
        glSurfaceView = view;
        attach(view);
    }

    /** Replaces the render view this view holds with the given one, taking it out of any other parent. */
    public void addVideoView(TextureView view) {
        removeOtherVideoViews(view);
        videoView = view;
        attach(view);
    }

    /** Takes out the render view this view holds. */
    public void removeVideoView() {
        removeOtherVideoViews(null);
    }

    private void attach(View view) {
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void removeOtherVideoViews(View keep) {
        if (glSurfaceView != null && glSurfaceView != keep) {
            if (glSurfaceView.getParent() == this) {
                removeView(glSurfaceView);
            }
            glSurfaceView = null;
        }
        if (videoView != null && videoView != keep) {
            if (videoView.getParent() == this) {
                removeView(videoView);
            }
            videoView = null;
        }
    }
}
