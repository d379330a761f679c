/*
 * Abstract data-binding holder for the gift notification layout. It keeps typed references to the
 * layout's two image views, one shaped head image and three text views, and inflates the layout
 * through DataBindingUtil. A concrete subclass resolves the views and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.R;

public abstract class GiftNotifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Each view argument is stored in a final field, so the references are fixed for the binding's
   * lifetime.
   */
  public GiftNotifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivGift, ShapedImageView ivHead, TextView tvGiftName,
      TextView tvName, TextView tvRoomNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.tvRoomNumber = tvRoomNumber;
  }

  @NonNull
  public static GiftNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's current default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_gift_notifi and returns its binding; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<GiftNotifiBinding>inflateInternal(inflater, R.layout.view_gift_notifi, root, attachToRoot, component);
  }
}
