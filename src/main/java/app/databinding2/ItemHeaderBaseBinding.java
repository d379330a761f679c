/*
 * Holds item-header parts for a concrete binding: a nested CommonRefreshRecyclerBinding for an
 * included layout, plus the icon and VIP images. The constructor sets up ViewDataBinding state,
 * then keeps those three references.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBaseBinding extends ViewDataBinding {
    /**
     * A binding rather than a view, so the included layout's own views are reached through this
     * object.
     */
    @NonNull
    public final CommonRefreshRecyclerBinding header;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageVip;

    public ItemHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , CommonRefreshRecyclerBinding header
        , ImageView imageIcon
        , ImageView imageSvipFrame
        , ImageView imageVipFrame
        , ImageView imageVip
        , RelativeLayout rlRight
        , TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageIcon = imageIcon;
        this.imageVip = imageVip;
    }

}
