/*
 * Exposes the banner and description text of view_host_details_banner as typed fields and inflates
 * that layout as a binding. The short inflate supplies the default component. The deprecated one
 * passes any component on to ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.youth.banner.Banner;

public abstract class HostDetailsBannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView tvDesc;

    public HostDetailsBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static HostDetailsBannerBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HostDetailsBannerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params and the caller adds the view itself.
        return (HostDetailsBannerBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_host_details_banner, root, attachToRoot, component);
    }
}
