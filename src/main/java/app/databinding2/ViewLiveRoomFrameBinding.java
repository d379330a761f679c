/*
 * Declares the five view fields of the live room frame layout: a ConstraintLayout, an ImageView, a
 * ShapedImageView and two TextViews. It offers inflate methods that create the binding for that
 * layout. Both overloads go through ViewDataBinding.inflateInternal with
 * R.layout.view_live_room_frame, and the shorter one supplies DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;

public abstract class ViewLiveRoomFrameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapedImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Stores the given views as they are. _localFieldCount goes to ViewDataBinding, which sizes its
   * tracking of observed fields by it.
   */
  public ViewLiveRoomFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, ShapedImageView avatar, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ViewLiveRoomFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveRoomFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for this layout extends this class, or it throws
    // ClassCastException. When attachToRoot is true, the inflated view is also added to root.
    return ((ViewLiveRoomFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_live_room_frame, root, attachToRoot, component));
  }
}
