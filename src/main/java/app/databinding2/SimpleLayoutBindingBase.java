package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Constructor step of SimpleLayoutBinding (fragment_host_liveroom), a layout with no views of its
 * own.
 */
public abstract class SimpleLayoutBindingBase extends ViewDataBinding {
    protected SimpleLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
