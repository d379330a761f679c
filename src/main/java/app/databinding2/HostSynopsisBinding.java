/*
 * Abstract data binding for a layout with a LinearLayout and a group of TextViews, all exposed as
 * public fields. Static inflate methods create it from its layout resource through the data
 * binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class HostSynopsisBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flexbox;
    @NonNull
    public final TextView sexAge;
    @NonNull
    public final TextView sexCharm;
    @NonNull
    public final TextView sexHobby;
    @NonNull
    public final TextView sexIntroduction;
    @NonNull
    public final TextView sexLabel;
    @NonNull
    public final TextView sexTag;
    @NonNull
    public final TextView sexXz;

    /**
     * Parameter order differs from field order: sexAge comes first, then flexbox, and sexTitle
     * sits between sexTag and sexXz. Arguments bind by position, so a subclass must follow this
     * list.
     */
    public HostSynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sexAge,
                                  LinearLayout flexbox, TextView sexCharm, TextView sexHobby,
                                  TextView sexIntroduction, TextView sexLabel, TextView sexTag, TextView sexTitle,
                                  TextView sexXz) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexbox = flexbox;
        this.sexAge = sexAge;
        this.sexCharm = sexCharm;
        this.sexHobby = sexHobby;
        this.sexIntroduction = sexIntroduction;
        this.sexLabel = sexLabel;
        this.sexTag = sexTag;
        this.sexXz = sexXz;
    }

    @NonNull
    public static HostSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HostSynopsisBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<HostSynopsisBinding>inflateInternal(
                inflater, R.layout.fragment_host_synopsis, null, false, component);
    }

}
