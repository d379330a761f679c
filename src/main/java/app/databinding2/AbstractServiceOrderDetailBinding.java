/*
 * Gives the service order detail screen typed, final references to its title bar, its order facts
 * and its action buttons, so the activity can fill and wire them without id lookups. A concrete
 * subclass finds the layout's views and passes them to the protected constructor in declaration
 * order. The constructor first builds ViewDataBinding with the binding component, root and
 * observable field count, then stores each view in the field with the same name. Chat and call
 * buttons come as three separate pairs of fields (plain, primary and secondary), so code that
 * updates one pair leaves the other two untouched.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the user's service order detail screen (activity_user_order_detail) that
 * UserOrderDetailActivity uses.
 */
public abstract class AbstractServiceOrderDetailBinding extends ViewDataBinding {
    /**
     * Title bar of the screen. Every field is final and assigned only in the constructor, so each
     * one keeps the view it was handed at construction.
     */
    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    @NonNull
    public final android.widget.TextView statusText;

    /**
     * The avatar is typed to the app's ShapedImageView, so the subclass has to pass a view of that
     * type rather than a plain ImageView.
     */
    @NonNull
    public final com.lanrorex.baselib.view.ShapedImageView avatarImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView skillText;

    @NonNull
    public final android.widget.TextView qtyText;

    @NonNull
    public final android.widget.TextView payAmountText;

    @NonNull
    public final android.widget.TextView payPlatformText;

    @NonNull
    public final android.widget.TextView createTimeText;

    @NonNull
    public final android.widget.TextView orderNoText;

    @NonNull
    public final android.widget.TextView copyOrderNoButton;

    @NonNull
    public final android.widget.TextView memoText;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.TextView remarkText;

    @NonNull
    public final android.widget.TextView leftButton;

    @NonNull
    public final android.widget.TextView middleButton;

    @NonNull
    public final android.widget.TextView chatButton;

    @NonNull
    public final android.widget.TextView callButton;

    @NonNull
    public final android.widget.TextView detailButton;

    @NonNull
    public final android.widget.TextView shareButton;

    /**
     * Primary action container. It is held as a LinearLayout, unlike the TextView buttons around
     * it, so the subclass must cast its view to LinearLayout for this slot.
     */
    @NonNull
    public final android.widget.LinearLayout primaryActionLayout;

    @NonNull
    public final android.widget.TextView chatPrimaryButton;

    @NonNull
    public final android.widget.TextView callPrimaryButton;

    @NonNull
    public final android.widget.TextView finishButton;

    @NonNull
    public final android.widget.LinearLayout secondaryActionLayout;

    @NonNull
    public final android.widget.TextView chatSecondaryButton;

    @NonNull
    public final android.widget.TextView callSecondaryButton;

    /**
     * Protected, so outside this package only subclasses can call it. Almost every parameter is a
     * TextView, so swapping two of them in a subclass call compiles and quietly binds a field to
     * the wrong view.
     */
    protected AbstractServiceOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            , android.widget.TextView statusText
            , com.lanrorex.baselib.view.ShapedImageView avatarImage
            , android.widget.TextView titleText
            , android.widget.TextView skillText
            , android.widget.TextView qtyText
            , android.widget.TextView payAmountText
            , android.widget.TextView payPlatformText
            , android.widget.TextView createTimeText
            , android.widget.TextView orderNoText
            , android.widget.TextView copyOrderNoButton
            , android.widget.TextView memoText
            , android.widget.TextView ratingText
            , android.widget.TextView remarkText
            , android.widget.TextView leftButton
            , android.widget.TextView middleButton
            , android.widget.TextView chatButton
            , android.widget.TextView callButton
            , android.widget.TextView detailButton
            , android.widget.TextView shareButton
            , android.widget.LinearLayout primaryActionLayout
            , android.widget.TextView chatPrimaryButton
            , android.widget.TextView callPrimaryButton
            , android.widget.TextView finishButton
            , android.widget.LinearLayout secondaryActionLayout
            , android.widget.TextView chatSecondaryButton
            , android.widget.TextView callSecondaryButton
            ) {
        // The superclass must be constructed before any field is set. It keeps the root and the
        // number of observable fields (_localFieldCount) to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.skillText = skillText;
        this.qtyText = qtyText;
        this.payAmountText = payAmountText;
        this.payPlatformText = payPlatformText;
        this.createTimeText = createTimeText;
        this.orderNoText = orderNoText;
        this.copyOrderNoButton = copyOrderNoButton;
        this.memoText = memoText;
        this.ratingText = ratingText;
        this.remarkText = remarkText;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.chatButton = chatButton;
        this.callButton = callButton;
        this.detailButton = detailButton;
        this.shareButton = shareButton;
        this.primaryActionLayout = primaryActionLayout;
        this.chatPrimaryButton = chatPrimaryButton;
        this.callPrimaryButton = callPrimaryButton;
        this.finishButton = finishButton;
        this.secondaryActionLayout = secondaryActionLayout;
        this.chatSecondaryButton = chatSecondaryButton;
        this.callSecondaryButton = callSecondaryButton;
    }
}
