/*
 * Holds typed references to host-skill screen views for a subclass: a skill list, a chat switch,
 * an apply text, a title bar and a background view. The subclass casts them from its mapped view
 * array and passes them in constructor order, after the base ViewDataBinding state is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class HostSkillBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleMySkills;
    @NonNull
    public final SwitchCompat switchHostChat;
    @NonNull
    public final TextView textHostSkillApply;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final View viewSkillBg;

    /**
     * The six view arguments must follow this exact order, since the subclass passes them by
     * position.
     */
    public HostSkillBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycleMySkills
        , SwitchCompat switchHostChat
        , TextView textHostSkillApply
        , TextView textSkillSwitchTitle
        , CommonTitleBar titleBar
        , View viewSkillBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleMySkills = recycleMySkills;
        this.switchHostChat = switchHostChat;
        this.textHostSkillApply = textHostSkillApply;
        this.titleBar = titleBar;
        this.viewSkillBg = viewSkillBg;
    }

}
