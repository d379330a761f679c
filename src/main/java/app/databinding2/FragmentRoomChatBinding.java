/*
 * Abstract binding for a fragment layout whose only kept view is a ConversationLayout. Callers use
 * the one-argument inflate, which supplies the default binding component to the two-argument form.
 * That form inflates fragment_room_chat detached from any parent and casts the binding to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout;

public abstract class FragmentRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  public FragmentRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
  }

  @NonNull
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attaching the view is left to the caller.
    return (FragmentRoomChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_chat, null, false, component);
  }
}
