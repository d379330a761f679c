/*
 * Holds the three views of the view_layout_aimat layout as final fields and inflates that layout
 * into a binding. Each inflate call ends in ViewDataBinding.inflateInternal, and the short form
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;
import com.tencent.qgame.animplayer.AnimView;

public abstract class AimatLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AnimView giftAnimView;

  /**
   * Stores the views exactly as passed. Callers give them in the order root, FrameLayout,
   * AnimView, and the non-null annotations rely on the layout containing each view.
   */
  public AimatLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout imageFrame, AnimView giftAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageFrame = imageFrame;
    this.giftAnimView = giftAnimView;
  }

  @NonNull
  public static AimatLayoutBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static AimatLayoutBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding the library builds for R.layout.view_layout_aimat
    // extends this class.
    return (AimatLayoutBindingBase)ViewDataBinding.<AimatLayoutBindingBase>inflateInternal(inflater, R.layout.view_layout_aimat, root, attachToRoot, component);
  }
}
