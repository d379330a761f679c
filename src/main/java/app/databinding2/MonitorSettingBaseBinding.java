/*
 * Exposes the QR-code container and the switch of fragment_monitor_setting as typed fields and
 * inflates that layout into a binding. The overloads chain: the short one fetches
 * DataBindingUtil's default component, and the deprecated one passes it to
 * ViewDataBinding.inflateInternal, which builds the subclass for this layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class MonitorSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout qrCode;
    @NonNull
    public final SwitchCompat switchButton;

    public MonitorSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout qrCode
        , SwitchCompat switchButton
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCode = qrCode;
        this.switchButton = switchButton;
    }

    @NonNull
    public static MonitorSettingBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MonitorSettingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. root may be null, in which case no
        // parent layout params apply.
        return (MonitorSettingBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_setting, root, attachToRoot, component);
    }
}
