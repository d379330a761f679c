/*
 * Abstract data binding for a chat bubble layout that exposes its bubble, container, list, name
 * and time views as fields. The static inflate methods create it from the layout resource through
 * the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.ChatBubbleView;

public abstract class ChatBubbleMyBinding extends ViewDataBinding {
    @NonNull
    public final ChatBubbleView bubbleView;
    @NonNull
    public final LinearLayout llBubble;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Arguments bind by position, and tvName and tvTime are adjacent TextViews, so swapping them
     * compiles but wires each field to the other view.
     */
    public ChatBubbleMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
                                  ChatBubbleView bubbleView, ImageView imageView, LinearLayout llBubble, RecyclerView rvContent,
                                  TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
        this.llBubble = llBubble;
        this.rvContent = rvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ChatBubbleMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default binding component, which stays null unless one was
        // set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatBubbleMyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflates with no parent and unattached, so the root gets no parent layout params and the
        // caller must add it to a view group itself.
        return ViewDataBinding.<ChatBubbleMyBinding>inflateInternal(
                inflater, R.layout.fragment_chat_bubble_my, null, false, component);
    }

}
