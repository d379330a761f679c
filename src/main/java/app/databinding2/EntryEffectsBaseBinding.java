/*
 * Exposes views of the fragment_entry_effects_my layout as typed fields and inflates that layout
 * into a binding. Callers use inflate, which goes through ViewDataBinding.inflateInternal. The
 * library then builds the concrete subclass for this layout and runs this constructor, which
 * stores the passed views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class EntryEffectsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RecyclerView listMy;
    @NonNull
    public final TextView tvMy;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final TextView tvWeek;

    public EntryEffectsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ImageView imagBg
        , LinearLayout layout
        , RecyclerView listMy
        , TextView tvMy
        , TextView tvTitle
        , TextView tvUse
        , TextView tvWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.listMy = listMy;
        this.tvMy = tvMy;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
        this.tvWeek = tvWeek;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless one was set through
     * DataBindingUtil.
     */
    @NonNull
    public static EntryEffectsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EntryEffectsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent until the caller adds it to a hierarchy.
        return (EntryEffectsBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entry_effects_my, null, false, component);
    }
}
