package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A row of three included tabs with a corner marker (view_user_show_tab_host_details). firstItem is
 * the first include in the layout, thirdItem the last.
 */
public abstract class TripleItemBinding extends ViewDataBinding {
    @NonNull
    public final View cornerMarker;

    @NonNull
    public final ContainerBinding2 thirdItem;

    @NonNull
    public final ContainerBinding2 secondItem;

    @NonNull
    public final ContainerBinding2 firstItem;

    public TripleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View cornerMarker
            , ContainerBinding2 thirdItem
            , ContainerBinding2 secondItem
            , ContainerBinding2 firstItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerMarker = cornerMarker;
        this.thirdItem = thirdItem;
        this.secondItem = secondItem;
        this.firstItem = firstItem;
    }
}
