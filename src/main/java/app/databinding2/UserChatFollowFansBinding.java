/*
 * Abstract data binding base exposing a ChatTabView and a ViewPager2 as public final fields, plus
 * static factories that inflate fragment_user_chat_follow_fans. The one-argument inflate resolves
 * the default binding component and delegates to the deprecated overload, which inflates without a
 * parent and does not attach.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.view.ChatTabView;

public abstract class UserChatFollowFansBinding extends ViewDataBinding {
  @NonNull
  public final ChatTabView chatTabView;

  /**
   * Nothing here connects chatTabView to this pager; callers must link them.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public UserChatFollowFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatTabView chatTabView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTabView = chatTabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static UserChatFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserChatFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets its layout params only when the caller adds it to a container.
    return ViewDataBinding.<UserChatFollowFansBinding>inflateInternal(inflater, R.layout.fragment_user_chat_follow_fans, null, false, component);
  }
}
