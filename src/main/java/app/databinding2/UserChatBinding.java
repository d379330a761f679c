/*
 * Binds the user chat layout and exposes its views as final fields. These are a
 * ConversationLayout, the title text, back and more buttons, an input LinearLayout, emoji and
 * voice RelativeLayouts, a bottom divider and two mask views. A generated subclass supplies the
 * views. Callers obtain the binding through inflate, which inflates fragment__user_chat without a
 * parent.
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

public abstract class UserChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout emojiLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final View panelMask;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View touchMask;

  @NonNull
  public final RelativeLayout voiceLayout;

  /**
   * Views arrive grouped by type: image buttons first, then the conversation and container
   * layouts, then the texts, then plain views. A subclass must pass its casts in exactly this
   * sequence.
   */
  public UserChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView emojiButton, ImageView moreButton, ImageView voiceButton,
      ImageView sendButton, ConversationLayout conversationLayout, RelativeLayout titleLayout,
      LinearLayout inputLayout, RelativeLayout emojiLayout, RelativeLayout voiceLayout,
      TextView textInputTip, TextView textInputHint, TextView titleText, View bottomDivider,
      View touchMask, View panelMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.conversationLayout = conversationLayout;
    this.inputLayout = inputLayout;
    this.emojiLayout = emojiLayout;
    this.voiceLayout = voiceLayout;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.touchMask = touchMask;
    this.panelMask = panelMask;
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers normally need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent, so the caller attaches binding.getRoot() where it is shown.
    return ViewDataBinding.<UserChatBinding>inflateInternal(inflater, R.layout.fragment__user_chat, null, false, component);
  }
}
