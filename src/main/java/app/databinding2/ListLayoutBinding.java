/*
 * Exposes a list page's container, recycler and title bar as typed, non-null fields that a
 * subclass supplies once through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

/**
 * Abstract: the subclass finds the views, and this class only holds them.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Matching is by position, so subclasses must keep this argument order; the fields cannot be
     * reassigned after construction.
     */
    public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgTop
        , LinearLayout emptyLayout
        , LinearLayout listLayout
        , RecyclerView recycler
        , RelativeLayout titleBarParent
        , CommonTitleBar titleBar
        , TextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

}
