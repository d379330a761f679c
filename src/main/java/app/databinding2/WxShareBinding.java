/*
 * Abstract data binding for a layout with a FrameLayout container, two images and a title, all
 * exposed as public fields. The static inflate methods build it from its layout resource and can
 * attach it to a parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class WxShareBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView promotion;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments bind by position, and promotion and qrCode are adjacent ImageViews, so swapping
     * them compiles but wires each field to the other view.
     */
    public WxShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout container, ImageView promotion, ImageView qrCode, TextView tvTitle, TextView viewPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.promotion = promotion;
        this.qrCode = qrCode;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WxShareBinding inflate(@NonNull LayoutInflater from, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(from, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WxShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent, @Nullable Object component) {
        // Passing parent lets the root's layout params be resolved against it even when
        // attachToParent is false; when it is true, the root is also added to parent.
        return ViewDataBinding.<WxShareBinding>inflateInternal(
                inflater, R.layout.fragment_wx_share, parent, attachToParent, component);
    }
}
