package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A tab holding one title over a ConstraintLayout root (view_user_show_host_details_tab). It is a
 * ContainerBinding2, the type its including layout casts it to; the root is kept there.
 */
public abstract class ItemBindingBase extends ContainerBinding2 {
    @NonNull
    public final TextView title;

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount, rootLayout, title);
        this.title = title;
    }
}
