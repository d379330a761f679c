/*
 * Exposes the views of an order detail screen: a header with avatar, name and state, order fields
 * such as price, time and order number, and several row and button containers. A concrete subclass
 * finds the views and passes them by position to the constructor. The constructor stores most of
 * them in final fields for screen code to fill, show or hide.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class OrderDetailBinding extends ViewDataBinding {
  /**
   * ivHead is a ShapedImageView from the base library, so any shaping of the avatar is handled by
   * that view, not by this binding.
   */
  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llHostDetermined;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final RelativeLayout rlDetermine;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhone2;

  @NonNull
  public final RelativeLayout rlRefuse;

  @NonNull
  public final RelativeLayout rlScs;

  @NonNull
  public final RelativeLayout rlSeekingFavorableComments;

  @NonNull
  public final RelativeLayout rlToBeChat;

  @NonNull
  public final LinearLayout llUserServicing;

  @NonNull
  public final LinearLayout llUserServicing2;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVideo2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are matched by position, not name, so a subclass must pass each view in exactly this
   * order. Many arguments share a type, such as four ImageView and many TextView parameters in a
   * row. Swapping two of them would still compile but would wire the wrong view to a field.
   */
  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView ivHead, ImageView ivPhone, ImageView ivPhone2, ImageView ivVideo,
      ImageView ivVideo2, LinearLayout llEvaluate, LinearLayout llHostDetermined,
      LinearLayout llRejected, RelativeLayout rlDetermine, RelativeLayout rlPhone,
      RelativeLayout rlPhone2, RelativeLayout rlRefuse, RelativeLayout rlScs,
      RelativeLayout rlSeekingFavorableComments, RelativeLayout rlToBeChat,
      LinearLayout llUserServicing, LinearLayout llUserServicing2, RelativeLayout rlVideo,
      RelativeLayout rlVideo2, RelativeLayout topWhite, CommonTitleBar titleBar, TextView tvBuyType,
      TextView tvCopy, TextView tvEvaluate, TextView tvMarks, TextView tvName, TextView tvNumber,
      TextView tvOrderNo, TextView tvPrice, TextView tvRejected, TextView tvServiceType,
      TextView tvState, TextView tvTime, TextView tvToChatBnt) {
    // The super call must come first; it records the root and the local field count that later
    // rebinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llEvaluate = llEvaluate;
    this.llHostDetermined = llHostDetermined;
    this.llRejected = llRejected;
    this.rlDetermine = rlDetermine;
    this.rlPhone = rlPhone;
    this.rlPhone2 = rlPhone2;
    this.rlRefuse = rlRefuse;
    this.rlScs = rlScs;
    this.rlSeekingFavorableComments = rlSeekingFavorableComments;
    this.rlToBeChat = rlToBeChat;
    this.llUserServicing = llUserServicing;
    this.llUserServicing2 = llUserServicing2;
    this.rlVideo = rlVideo;
    this.rlVideo2 = rlVideo2;
    this.titleBar = titleBar;
    this.tvBuyType = tvBuyType;
    this.tvCopy = tvCopy;
    this.tvEvaluate = tvEvaluate;
    this.tvMarks = tvMarks;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvRejected = tvRejected;
    this.tvServiceType = tvServiceType;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }
}
