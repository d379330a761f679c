/*
 * Exposes a chat host screen's top and bottom rows, title, back and more icons, conversation view,
 * content layout and three dividers as non-null fields. It builds itself by inflating one fixed
 * layout. The one-argument inflate fills in the default component and delegates to the
 * two-argument form, which inflates without attaching and casts the binding the framework returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout;

public abstract class ChatHostBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConversationLayout conversation;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments bind by position, not by name, so a subclass must pass views in exactly this
     * order.
     */
    public ChatHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , ImageView seatIcon
        , ImageView moreIcon
        , ImageView seatIcon2
        , ImageView extraIcon
        , ConversationLayout conversation
        , RelativeLayout searchLayout
        , LinearLayout contentLayout
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , TextView tvTag
        , TextView subTitle
        , TextView titleText
        , View dividerTop
        , View dividerMiddle
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.conversation = conversation;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static ChatHostBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null when none has been set globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root unattached and without parent
        // layout params, so the caller must add it to a container; the cast holds only if this
        // layout maps to a subclass of this type.
        return (ChatHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment__host_chat, null, false, component);
    }
}
