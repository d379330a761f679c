/*
 * Abstract binding keeping an ImageView, five TextViews and a ShapedImageView of an item layout,
 * all passed in by a subclass and stored once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoItemBinding extends ViewDataBinding{

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvId;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final com.lanrorex.baselib.view.ShapedImageView ivAvatar;

    /**
     * Eight views bind by position. The five TextViews from tvName to tvCount are adjacent, so a
     * swap compiles and fills the wrong field. linearContainer_optional takes the second slot,
     * between ivIcon and tvName.
     */
    public UserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout linearContainer_optional
        , android.widget.TextView tvName
        , android.widget.TextView tvId
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTime
        , android.widget.TextView tvCount
        , com.lanrorex.baselib.view.ShapedImageView ivAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.ivAvatar = ivAvatar;
    }
}
