/*
 * Holds the two view references of a layout whose root is a ConstraintLayout holding one
 * RecyclerView; a subclass passes both once through the constructor and they stay fixed as final
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ConstraintLayout root holding a single RecyclerView.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , RecyclerView recycler
    ) {
        // _localFieldCount is how many observable local fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recycler = recycler;
    }
}
