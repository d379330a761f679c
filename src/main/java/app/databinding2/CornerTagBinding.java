package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One tab of the chat tag row (view_item_chat_tag): its text and the marker shown under the
 * selected tab.
 */
public abstract class CornerTagBinding extends ViewDataBinding {
    @NonNull
    public final View cornerMarker;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tagText;

    public CornerTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View cornerMarker
            , ConstraintLayout rootLayout
            , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerMarker = cornerMarker;
        this.rootLayout = rootLayout;
        this.tagText = tagText;
    }
}
