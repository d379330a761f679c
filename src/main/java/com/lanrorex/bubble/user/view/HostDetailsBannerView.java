/*
 * Shows a paged banner of images and videos with a current/total counter, using a banner library
 * for paging and GSY players for video. setBanners wires an adapter, a page listener and a click
 * logger onto the binding; the adapter picks the image or the video view per item by its type,
 * where type 1 means video. Page changes start that page's player when allowed and otherwise
 * release all GSY videos, and detaching the view releases them too.
 */
package com.lanrorex.bubble.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.core.media.VideoPlayView;
import com.lanrorex.bubble.user.bean.HostBannerBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.api.BaseActivity;
import app.databinding2.HostDetailsBannerBaseBinding;

import java.util.List;

public class HostDetailsBannerView extends FrameLayout {
    public HostDetailsBannerBaseBinding binding;
    /**
     * Gates only the automatic start in onPageSelected; onBindView starts video playback without
     * checking it.
     */
    public boolean canPlayVideo = true;


    public HostDetailsBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HostDetailsBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public HostDetailsBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        binding = HostDetailsBannerBaseBinding.inflate(LayoutInflater.from(context), this, true);
    }


    public void setBanners(BaseActivity baseActivity, final List<HostBannerBean> banners) {
        // An empty list gets one placeholder so the banner still has a page; the caller's list
        // itself is modified, and the placeholder has type 0 and an empty URL, so it binds as the
        // default image.
        if (banners.size() == 0) {
            banners.add(new HostBannerBean(0, ""));
        }
        // Registers the banner to follow the given activity's lifecycle before the adapter is set.
        binding.banner.addBannerLifecycleObserver(baseActivity)
                .setAdapter(new HostBannerAdapter(banners));
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: selecting index 2 of five banners shows 3/5.
                binding.tvDesc.setText(String.format("%1$d/%2$d", position + 1, banners.size()));
                HostBannerBean hostBannerBean = banners.get(position);
                if (hostBannerBean != null && hostBannerBean.getType() == 1) {
                    // 视频处理
                    VideoPlayView videoPlayView = binding.banner.getViewPager2().getChildAt(position).findViewById(com.lanrorex.bubble.user.R.id.video_play_view);
                    if (ObjectUtils.isNotEmpty(videoPlayView) && ObjectUtils.isNotEmpty(videoPlayView.getVideoUrl()) && canPlayVideo) {
                        videoPlayView.startPlayLogic();
                    }

                } else {
                    // Any non-video page stops every GSY video, so a video from an earlier page
                    // does not keep playing behind an image.
                    GSYVideoManager.releaseAllVideos();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the counter before any page event has fired.
        binding.tvDesc.setText(String.format("%1$d/%2$d", 1, banners.size()));
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                LogUtils.i("Banner 点击");
            }
        });

    }

    public class HostBannerAdapter extends BannerAdapter<HostBannerBean, BaseViewHolder> {

        public HostBannerAdapter(List mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BaseViewHolder holder, HostBannerBean data, int position, int size) {
            // Video branch: hides the image view, shows the player and configures it lazily with
            // the item URL.
            if (data.getType() == 1) {
                LogUtils.d("HostBannerBean", "aaa");
                holder.setGone(com.lanrorex.bubble.R.id.iv_img, true);
                VideoPlayView videoView = holder.getView(com.lanrorex.bubble.user.R.id.video_play_view);
                videoView.setVisibility(View.VISIBLE);
                String url = data.getUrl();
                // The option builder that follows applies touch, fullscreen and play-position
                // settings plus a callback to this same player view.
                videoView.setUpLazy(url, true, null, null, "气泡");
                //增加title
                new GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setUrl(url)
                        .setVideoTitle("111")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setLockLand(true)
                        .setPlayTag("111")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                // In fullscreen the title text is taken from the first extra
                                // callback argument, cast to String.
                                super.onEnterFullscreen(url, objects);
                                //此处重载了播放器的全屏，不隐藏title
                                videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).build(videoView);
                // Shows the item's cover with a default drawable, then hides back button, title
                // and bottom bar so only the video surface and cover remain.
                videoView.loadCoverImage(data.getCoverUrl(), com.lanrorex.bubble.user.R.drawable.img_host_default_bg);
                videoView.getBackButton().setVisibility(View.GONE);
                videoView.getTitleTextView().setVisibility(View.GONE);
                videoView.setBottomLayVisible(false);
                videoView.startPlayLogic();
            } else {
                LogUtils.d("HostBannerBean", "bbbb " + data.getUrl());
                holder.setGone(com.lanrorex.bubble.R.id.iv_img, false);
                holder.setGone(com.lanrorex.bubble.user.R.id.video_play_view, true);
                // A non-empty URL loads a bitmap scaled with fitCenter; otherwise any pending
                // Glide request on the view is cleared first so a recycled holder's old load
                // cannot replace the default image set next.
                if (ObjectUtils.isNotEmpty(data.getUrl())) {
                    Glide.with(holder.itemView)
                            .asBitmap()
                            .load(data.getUrl())
                            .fitCenter()
                            .into((ImageView) holder.getView(com.lanrorex.bubble.R.id.iv_img));

                } else {
                    Glide.with(holder.itemView).clear((View) holder.getView(com.lanrorex.bubble.R.id.iv_img));
                    holder.setImageResource(com.lanrorex.bubble.R.id.iv_img, data.getDefaultImg());
                }

            }

        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

            // Every item uses one layout holding both the image and the video view, and onBindView
            // hides whichever one the item does not use; false leaves attaching to the parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.lanrorex.bubble.R.layout.rv_item_host_details_banner, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(view);
            return baseViewHolder;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the GSY manager's videos when the view leaves the window so playback does not
        // outlive the banner.
        GSYVideoManager.releaseAllVideos();
    }

    public void setAutoLoop(boolean autoLoop) {
        binding.banner.isAutoLoop(autoLoop);
    }

    public void setCanPlayVideo(boolean canPlayVideo) {
        this.canPlayVideo = canPlayVideo;
    }
}
