/*
 * Abstract binding base for the view_entry_effects_notifi layout, holding its background
 * ImageView, name TextView and UserLevelView as final fields set once in the constructor. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result; the three-argument overload fills in DataBindingUtil's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.view.UserLevelView;

public abstract class EntryEffectsNotifBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final UserLevelView ulv;

    /**
     * The three views must arrive in the order ivBg, tvName, ulv; a subclass reads them from its
     * bindings array by slot.
     */
    public EntryEffectsNotifBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg
        , TextView tvName
        , UserLevelView ulv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvName = tvName;
        this.ulv = ulv;
    }
    @NonNull
    public static EntryEffectsNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EntryEffectsNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((EntryEffectsNotifBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_entry_effects_notifi, root, attachToRoot, bindingComponent));
    }
}
