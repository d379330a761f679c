/*
 * Declares the bill screen's views as public final fields that callers read directly once the
 * binding exists. A concrete subclass finds and casts the views, then passes them to the
 * constructor. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores the views, which nothing here changes afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class BillBinding extends ViewDataBinding {
  @NonNull
  public final Button bntBill;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final RelativeLayout transProgress;

  @NonNull
  public final CommonTitleBar topbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button tvBnt;

  @NonNull
  public final TextView tvEtLeft;

  @NonNull
  public final TextView tvEtPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final LinearLayout llCustomBubble;

  /**
   * Arguments are positional: a subclass passes views cast from its bindings array in exactly this
   * order. Reordering these parameters means changing every caller's casts to match.
   */
  public BillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bntBill, EditText edPrice, ImageView ivEtPrice, ImageView ivIcon,
      RelativeLayout rlEdit, RelativeLayout transProgress, RelativeLayout rlRejected,
      RecyclerView rvNumber, RecyclerView rvPay, CommonTitleBar topbar, TextView tvAgreement,
      Button tvBnt, TextView tvEtLeft, TextView tvEtPrice, TextView tvNumber,
      LinearLayout llCustomBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bntBill = bntBill;
    this.edPrice = edPrice;
    this.llMain = rlEdit;
    this.transProgress = transProgress;
    this.rvNumber = rvNumber;
    this.rvPay = rvPay;
    this.topbar = topbar;
    this.tvAgreement = tvAgreement;
    this.tvBnt = tvBnt;
    this.tvEtLeft = tvEtLeft;
    this.tvEtPrice = tvEtPrice;
    this.tvNumber = tvNumber;
    this.llCustomBubble = llCustomBubble;
  }
}
