/*
 * Avatar widget: a ConstraintLayout that inflates a fixed layout into itself when constructed and
 * holds its avatar and frame image views for callers to fill.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrorex.bizlib.R;

public class UserAvatarView extends ConstraintLayout {


    public UserAvatarView(Context context) {
        // Both shorter constructors lead into the three-argument one, so initView runs exactly
        // once for each way of creating the view.
        this(context,null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageView avatarImg;
    public ImageView avatarFrameImg;

    public final void initView() {
        // Passing true for attachToRoot adds the inflated children to this view; the lookups after
        // it return null if the layout lacks those IDs.
        LayoutInflater.from(getContext()).inflate(R.layout.use_avatar, this, true);
        avatarImg = findViewById(R.id.user_avatar_iv);
        avatarFrameImg = findViewById(R.id.user_avatar_frame_iv);
    }

    public ImageView getAvatarFrameImg() {
        return avatarFrameImg;
    }

    public ImageView getAvatarImg() {
        return  avatarImg;
    }
}
