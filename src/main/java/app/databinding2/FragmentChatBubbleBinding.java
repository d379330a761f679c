/*
 * Gives typed access to three views of the fragment_chat_bubble layout: a ChatBubbleView, a
 * RecyclerView and a TextView. The binding is filled either through the static inflate methods or
 * by a subclass passing the views to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Chat bubble screen.
 */
public abstract class FragmentChatBubbleBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.lanrorex.bubble.core.view.ChatBubbleView chatBubble;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerMessages;
  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Views bind by position after _localFieldCount: recyclerMessages is the fourth of five and
   * tvEmpty the fifth. An extra slot inserted earlier would shift every later field.
   */
  public FragmentChatBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout common_top
      , com.lanrorex.bubble.core.view.ChatBubbleView chatBubble
      , android.widget.ImageView refresh
      , androidx.recyclerview.widget.RecyclerView recyclerMessages
      , android.widget.TextView tvEmpty
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.recyclerMessages = recyclerMessages;
    this.tvEmpty = tvEmpty;
  }
  // Methods - Creation
  @NonNull
  public static FragmentChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the component set through DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBubbleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false. The root comes back detached, its layout
    // attributes that need a parent are ignored, and the caller must add it to a container.
    return (FragmentChatBubbleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_bubble, null, false, bindingComponent);
  }
}
