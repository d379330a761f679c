/*
 * Abstract binding for a fragment layout that pairs a ChatTabView with a ViewPager2, both kept in
 * final fields. The one-argument inflate fills in the default binding component and calls the
 * two-argument form. That form inflates fragment_host_chat_follow_fans with no parent and casts
 * the result.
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

public abstract class FragmentHostChatFollowFansBinding extends ViewDataBinding {
  @NonNull
  public final ChatTabView chatTabView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHostChatFollowFansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatTabView chatTabView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTabView = chatTabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHostChatFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostChatFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout params are not applied until
    // the caller attaches the view.
    return (FragmentHostChatFollowFansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_host_chat_follow_fans, null, false, component);
  }
}
