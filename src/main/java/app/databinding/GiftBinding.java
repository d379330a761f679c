/*
 * Abstract binding base for the view_gift layout, exposing fourteen views as final fields assigned
 * once in the constructor. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type, the three-argument form using
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.R;

public abstract class GiftBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout costLayout;
    @NonNull
    public final RecyclerView giftList;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * contentLayout is accepted first.
     */
    public GiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , CoordinatorLayout coordinatorLayout
        , View overlayView
        , ImageView closeImage
        , LinearLayout bottomLayout
        , LinearLayout costLayout
        , RecyclerView giftList
        , TextView countText
        , TextView nameText
        , TextView titleText
        , TextView tipText
        , TextView valueText
        , TextView costText
        , TextView timeText
    ) {
        // After contentLayout the parameters run coordinatorLayout through timeText; a subclass
        // passing views by position must keep this order exactly, since many neighbours are
        // TextViews or LinearLayouts and a swap would still compile but wire the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.overlayView = overlayView;
        this.closeImage = closeImage;
        this.bottomLayout = bottomLayout;
        this.costLayout = costLayout;
        this.giftList = giftList;
        this.countText = countText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.tipText = tipText;
        // Parameter and field names differ here: valueText is stored in balanceText, and costText
        // on the next line in numberText.
        this.balanceText = valueText;
        this.numberText = costText;
        this.timeText = timeText;
        // contentLayout is assigned last although it is the first parameter; every field is final,
        // so each must be set exactly once in this constructor.
        this.contentLayout = contentLayout;
    }
    @NonNull
    public static GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a null root the layout is inflated without a parent and attachToRoot has no effect,
        // as LayoutInflater does.
        return ((GiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_gift, root, attachToRoot, bindingComponent));
    }
}
