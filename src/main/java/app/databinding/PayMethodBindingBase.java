/*
 * Holds the pay button, content layout, list and price text of a payment method layout as final
 * fields for callers to drive.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayMethodBindingBase extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView priceText;

  /**
   * The constructor takes nine views in a fixed order but keeps only four of them. A subclass must
   * fill all nine positions even though only bntPay, layout, rvList and tvPrice become fields.
   */
  public PayMethodBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button bntPay, ImageView ivYe, RelativeLayout layout, LinearLayout llTop,
      RelativeLayout rlToBeConfirm, RecyclerView rvList, TextView tvYe, TextView tvPrice,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = bntPay;
    this.contentLayout = layout;
    this.list = rvList;
    this.priceText = tvPrice;
  }
}
