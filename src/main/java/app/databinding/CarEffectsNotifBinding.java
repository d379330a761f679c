/*
 * Abstract binding base for the view_car_effects_notifi layout, exposing its AnimView as
 * carAnimView. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type; the three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public abstract class CarEffectsNotifBinding extends ViewDataBinding {
    @NonNull
    public final com.tencent.qgame.animplayer.AnimView carAnimView;

    public CarEffectsNotifBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.qgame.animplayer.AnimView carAnimView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carAnimView = carAnimView;
    }
    @NonNull
    public static CarEffectsNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CarEffectsNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a null root the layout is inflated without a parent and attachToRoot has no effect,
        // as LayoutInflater does.
        return ((CarEffectsNotifBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_car_effects_notifi, root, attachToRoot, bindingComponent));
    }
}
