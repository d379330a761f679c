/*
 * Abstract binding for the entry-effects fragment layout, exposing a head image, an effect list
 * and two text views under names that differ from the constructor's parameter names.
 * FragmentFpfBinding is a concrete subclass that supplies the views it finds in the layout. The
 * static inflate methods build the layout and return the binding instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class FragmentEntryEffectsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RecyclerView effectList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvButton;

    /**
     * Parameters arrive in the subclass's argument order. rvFpf becomes effectList, tvName becomes
     * tvTitle and tvBnt becomes tvButton, so each caller must put every view in the right slot.
     */
    public FragmentEntryEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivHead, ImageView ivTopBg, RecyclerView rvFpf, TextView tvBnt, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.effectList = rvFpf;
        this.tvTitle = tvName;
        this.tvButton = tvBnt;
    }

    @NonNull
    public static FragmentEntryEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEntryEffectsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself. The cast requires the binding for
        // fragment_entry_effects to be this type or a subclass.
        return (FragmentEntryEffectsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entry_effects, null, false, component);
    }

}
