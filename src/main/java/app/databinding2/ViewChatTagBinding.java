/*
 * Wraps the view_chat_tag layout and exposes three nested CornerTagBinding instances, so each
 * tag's views are reached through tagOne, tagTwo or tagThree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Chat tag container view.
 */
public abstract class ViewChatTagBinding extends ViewDataBinding {

  // views
  @NonNull
  public final CornerTagBinding tagOne;
  @NonNull
  public final CornerTagBinding tagTwo;
  @NonNull
  public final CornerTagBinding tagThree;

  /**
   * All three slots share a type, so passing them out of order compiles but swaps which tag each
   * field refers to.
   */
  public ViewChatTagBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CornerTagBinding tagOne
      , CornerTagBinding tagTwo
      , CornerTagBinding tagThree
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
  }
  // Methods - Creation
  @NonNull
  public static ViewChatTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatTagBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return (ViewChatTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_chat_tag, root, attachToRoot, bindingComponent);
  }
}
