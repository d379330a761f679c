/*
 * Holds the line view of a divider layout for binding subclasses. Construction passes the
 * component, the root and the local-field count up to ViewDataBinding, then stores line.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBaseBinding extends ViewDataBinding {
    @NonNull
    public final View line;

    public DividerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView next
        , ImageView previous
        , TextView tvBegin
        , TextView tvEnd
        , View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
    }

}
