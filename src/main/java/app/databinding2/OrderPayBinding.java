/*
 * Abstract binding for an order-payment screen with three buttons, a title bar, a content
 * RelativeLayout and two text fields. It has no inflate method, so a subclass constructor supplies
 * every view. Assignment happens only after the ViewDataBinding constructor returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class OrderPayBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button middleButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * The three Buttons share a type, as do the RelativeLayouts and the TextViews. A call in the
     * wrong order still compiles but wires leftButton, middleButton or rightButton to the wrong
     * view.
     */
    public OrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button leftButton
            , Button middleButton
            , Button rightButton
            , RelativeLayout contentLayout
            , RelativeLayout rl2
            , RelativeLayout rl3
            , RelativeLayout s2
            , CommonTitleBar titleBar
            , TextView titleText
            , TextView subtitleText
            , TextView tv4
            , TextView tv5
            , TextView tv6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
