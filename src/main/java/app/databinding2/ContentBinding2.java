/*
 * Holds the feedback screen's views as final fields, set once when a concrete subclass passes them
 * to the protected constructor; the subclass supplies the binding methods that ViewDataBinding
 * leaves abstract.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the feedback screen (activity_feed_back) that FeedBackActivity uses: the text input,
 * the picture list with its count label, the submit button and the title bar.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editText
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView primaryText
            , android.widget.TextView pictureTitleText
            , android.widget.TextView secondaryText
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            , android.view.View lineView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.titleBar = titleBar;
    }
}
