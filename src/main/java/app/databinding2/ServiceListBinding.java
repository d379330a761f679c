/*
 * Abstract binding for a service list that keeps a title, an icon, an item RecyclerView, and price
 * and total text views. The constructor receives more views than it stores, and a subclass must
 * pass them in exact order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServiceListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalText;

    /**
     * Two ImageView and two RecyclerView parameters sit next to each other. Swapping iconImage
     * with its neighbour, or itemList with its neighbour, compiles but binds the wrong view.
     */
    public ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ImageView iconImage
            , ImageView tv1
            , RelativeLayout rl1
            , RecyclerView itemList
            , RecyclerView tv2
            , TextView priceText
            , TextView tv1_label
            , TextView totalText
            , TextView tv1_value
            , TextView tv2_value
            , TextView tv3_value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.priceText = priceText;
        this.totalText = totalText;
    }
}
