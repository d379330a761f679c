/*
 * Abstract binding for an info row that keeps the row's RelativeLayout and its title and subtitle
 * text views. It has no inflate helpers, so instances come only through a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout rootLayout, TextView titleText, ImageView moreIcon, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
