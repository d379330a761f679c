/*
 * Abstract data binding base that exposes resetButton, backImage, giftRecycler and showBoxText as
 * public final fields, assigned once in the constructor from views a subclass has already located
 * in the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GiftBoxBinding extends ViewDataBinding {
  @NonNull
  public final Button resetButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final TextView showBoxText;

  /**
   * Several arguments share ImageView or TextView, so swapping two still compiles but wires the
   * wrong view into a field; callers must keep this order.
   */
  public GiftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button resetButton, ImageView backImage, ImageView centerBgImage, RecyclerView giftRecycler,
      TextView showBoxText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.backImage = backImage;
    this.giftRecycler = giftRecycler;
    this.showBoxText = showBoxText;
  }
}
