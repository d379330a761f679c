/*
 * Exposes an image, a follow/fans tab view and a ViewPager2 as final fields. It has no inflate
 * method, so a concrete subclass must build it from an inflated view tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.user.view.UserFollowFansTabView;

public abstract class UserFollowFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView followImage;

  @NonNull
  public final UserFollowFansTabView tabView;

  @NonNull
  public final ViewPager2 viewPager;

  public UserFollowFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView followImage, UserFollowFansTabView tabView, ViewPager2 viewPager) {
    // The base constructor runs before the three fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.followImage = followImage;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }
}
