/*
 * Declares the two views of the fragment_service layout and inflates that layout into a binding.
 * The one-argument inflate passes the default DataBindingComponent to the two-argument form, which
 * calls inflateInternal with the layout id and no parent. The concrete binding built from the
 * layout fills both fields through the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The anchor list page (fragment_service): a refresh layout around a RecyclerView.
 */
public abstract class ServiceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the views exactly as passed; _localFieldCount goes to ViewDataBinding, which sizes
     * its tracking of observed fields by it.
     */
    public ServiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed through unchanged.
     */
    @Deprecated
    @NonNull
    public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the fragment returns the root from onCreateView.
        return ViewDataBinding.<ServiceFragmentBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
    }
}
