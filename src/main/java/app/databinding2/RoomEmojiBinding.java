/*
 * Abstract data binding base exposing an emoji FrameLayout, a bottom LinearLayout and a ViewPager
 * as public final fields, with static factories that inflate fragment_room_emoji. The
 * three-argument inflate resolves the default binding component and delegates to the deprecated
 * overload, which passes parent and attachToParent straight through to inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.bubble.R;

public abstract class RoomEmojiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views must arrive in the order emojiContainer, bottomLayout, viewPager; they are stored as
   * given.
   */
  public RoomEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emojiContainer, LinearLayout bottomLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiContainer = emojiContainer;
    this.bottomLayout = bottomLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RoomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Relies on DataBindingUtil's current default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies the root's layout params; attachToParent true also adds the root
    // to that parent, and with a null parent the flag has no effect.
    return ViewDataBinding.<RoomEmojiBinding>inflateInternal(inflater, R.layout.fragment_room_emoji, parent, attachToParent, component);
  }
}
