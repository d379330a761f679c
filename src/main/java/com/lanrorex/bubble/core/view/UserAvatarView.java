/*
 * Stacks an avatar image and an optional frame image from the use_avatar layout and loads both
 * with Glide. The load methods always set the avatar, with default_head as placeholder, and show
 * the frame view only when a frame URL is given. clearAvatar and setAvatarImage hide the frame.
 */
package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.R;

public class UserAvatarView extends ConstraintLayout {
    public ImageView avatarFrameImg;
    public ImageView avatarImg;

    /**
     * Both shorter constructors chain to the three-argument one with defStyle 0, so inflation runs
     * once.
     */
    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateViews();
    }


    /**
     * The layout must contain user_avatar_iv and user_avatar_frame_iv; these fields are looked up
     * once here and used by every load method.
     */
    public final void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.use_avatar, this, true);
        avatarImg = findViewById(R.id.user_avatar_iv);
        avatarFrameImg = findViewById(R.id.user_avatar_frame_iv);
    }

    /**
     * 清空头像
     */
    public void clearAvatar() {
        avatarImg.setImageDrawable(null);
        avatarFrameImg.setVisibility(GONE);
    }

    /**
     * 根据传进来的headUrl加载头像和头像框
     *
     * @param headUrl      头像
     * @param effectImgUrl 头像框
     */
    public void loadAvatar(String headUrl, String effectImgUrl) {
        // Passes true, so the frame skips Glide's memory cache while the avatar still uses it.
        loadAvatarWithFrame(headUrl, effectImgUrl, true);
    }


    /**
     * 根据传进来的headUrl加载头像和头像框
     *
     * @param headUrl           头像
     * @param effectImgUrl      头像框
     * @param isLoadMemoryCache 加载框时是否跳过缓存
     */
    public void loadAvatarWithFrame(String headUrl, String effectImgUrl, boolean isLoadMemoryCache) {
        // Glide binds the request to the ImageView, so a newer load into the same view replaces
        // one still in flight.
        Glide.with(avatarImg)
                .load(headUrl)
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(false)
                .into(avatarImg);
        // A null or empty frame URL hides the frame view and loads nothing, so no earlier frame
        // stays visible.
        if (ObjectUtils.isNotEmpty(effectImgUrl)) {
            avatarFrameImg.setVisibility(VISIBLE);
            Glide.with(avatarFrameImg)
                    .load(effectImgUrl)
                    .skipMemoryCache(isLoadMemoryCache)
                    .into(avatarFrameImg);
        } else {
            avatarFrameImg.setVisibility(GONE);
        }
    }

    public ImageView getAvatarFrameImg() {
        return avatarFrameImg;
    }

    public ImageView getAvatarImg() {
        return avatarImg;
    }

    /**
     * 设置固定的头像
     *
     * @param resId 资源id
     */
    public void setAvatarImage(int resId) {
        Glide.with(avatarImg)
                .load(resId)
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(false)
                .into(avatarImg);
        avatarFrameImg.setVisibility(GONE);
    }
}
