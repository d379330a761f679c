package app.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type SearchHostActivity keeps for activity_search_host. The activity reads no view from
 * it; ViewPagerRefreshBinding carries the layout's views.
 */
public abstract class ActivitySearchHostBinding extends ViewDataBinding {
    protected ActivitySearchHostBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
