/*
 * Binds a recharge layout with no data variables: a RelativeLayout root holding two RecyclerViews,
 * a pay Button, a confirm RelativeLayout, an ImageView, two TextViews and a LinearLayout.
 * mapBindings fills nine slots, and the long constructor passes them to the superclass by index.
 * The root is then tagged with this binding, and a first rebind is requested that only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.R;

public class RechargeBinding extends RechargeBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.ll_top, 1);
    viewIdMap.put(R.id.tv_ye, 2);
    viewIdMap.put(R.id.iv_ye, 3);
    viewIdMap.put(R.id.tv_price, 4);
    viewIdMap.put(R.id.rv_pay_number, 5);
    viewIdMap.put(R.id.rv_pay, 6);
    viewIdMap.put(R.id.rl_to_be_confirm, 7);
    viewIdMap.put(R.id.bnt_pay, 8);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;
  public RechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  public RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both lists are RecyclerViews, so swapped slots would still cast without error. Slot 6
    // (rv_pay) must stay before slot 5 (rv_pay_number) to reach payList and payNumberList, just as
    // slot 4 (tv_price) must stay before slot 2 (tv_ye).
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[7]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
