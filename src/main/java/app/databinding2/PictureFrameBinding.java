/*
 * Binds the picture frame fragment layout, exposing an avatar view, a list and a text view as
 * fields. The static inflate methods create it from R.layout.fragment_picture_frame without a
 * parent. The returned root stays detached until the caller adds it to a container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;

public abstract class PictureFrameBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public PictureFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, UserAvatarView avatarView, ImageView imageView,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Uses DataBindingUtil's default component; prefer this overload, as the one taking a component
   * is deprecated.
   */
  @NonNull
  public static PictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as PictureFrameBinding.
    // attachToRoot is false because no parent is given.
    return ViewDataBinding.<PictureFrameBinding>inflateInternal(inflater, R.layout.fragment_picture_frame, null, false, component);
  }
}
