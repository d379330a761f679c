/*
 * Abstract binding base for a recharge layout, keeping the pay Button, the llRecharge
 * RelativeLayout, the rvPayNumber RecyclerView and the tvPrice TextView as final fields. Its
 * constructor takes nine views in a fixed order, which RechargeAltBindingImpl fills from its
 * bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button bntPay;
    @NonNull
    public final android.widget.RelativeLayout llRecharge;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayNumber;
    @NonNull
    public final android.widget.TextView tvPrice;

    public RechargeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button bntPay
        , android.widget.ImageView ivYe
        , android.widget.RelativeLayout llRecharge
        , android.widget.LinearLayout llTop
        , android.widget.RelativeLayout rlToBeConfirm
        , androidx.recyclerview.widget.RecyclerView rvPayNumber
        , android.widget.TextView tvCz
        , android.widget.TextView tvPrice
        , android.widget.TextView tvYe
    ) {
        // Each field is final, so this constructor is its only assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.bntPay = bntPay;
        this.llRecharge = llRecharge;
        this.rvPayNumber = rvPayNumber;
        this.tvPrice = tvPrice;
    }
}
