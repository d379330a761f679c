/*
 * Declares the four views of activity_host_my_skill that code reaches by id.
 * ActivityHostMySkillBindingImpl takes them from the mapped views array (slots 1 to 4) and passes
 * them to this constructor.
 */
package app.shared.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the host's skill screen (activity_host_my_skill) that HostMySkillActivity uses.
 */
public abstract class ActivityHostMySkillBinding extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat matchingSwitch;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView skillList;

    @NonNull
    public final android.widget.TextView skillEditButton;

    /**
     * The parameters must stay in the same order as the subclass's bindings[1] to bindings[4].
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ActivityHostMySkillBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            , androidx.appcompat.widget.SwitchCompat matchingSwitch
            , androidx.recyclerview.widget.RecyclerView skillList
            , android.widget.TextView skillEditButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.matchingSwitch = matchingSwitch;
        this.skillList = skillList;
        this.skillEditButton = skillEditButton;
    }
}
