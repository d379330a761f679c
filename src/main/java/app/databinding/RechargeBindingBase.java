/*
 * Holds the pay button, both payment lists and the price text of the recharge layout as final
 * fields, set once by the constructor.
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

public abstract class RechargeBindingBase extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final RecyclerView payNumberList;

  @NonNull
  public final TextView priceText;

  /**
   * Eight views arrive in a fixed order that RechargeBinding matches. Only bntPay, rvPay,
   * rvPayNumber and tvPrice become fields.
   */
  public RechargeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button bntPay, ImageView ivYe, LinearLayout llTop, RelativeLayout rlToBeConfirm,
      RecyclerView rvPay, RecyclerView rvPayNumber, TextView tvPrice, TextView tvYe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = bntPay;
    this.payList = rvPay;
    this.payNumberList = rvPayNumber;
    this.priceText = tvPrice;
  }
}
