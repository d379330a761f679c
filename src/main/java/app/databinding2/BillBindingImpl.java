/*
 * Builds the bill screen binding from an inflated view tree. The two-argument constructor asks
 * ViewDataBinding.mapBindings to collect the root and fifteen id-mapped views into an array, and
 * the three-argument constructor casts each slot into the base constructor. The layout declares no
 * variables and observes no fields, so dirty tracking uses one whole-layout flag: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class BillBindingImpl extends BillBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 0 is the root, so ids fill slots 1 to 15. That is why mapBindings receives 16.
    viewIdMap.put(R.id.topbar, 1);
    viewIdMap.put(R.id.iv_icon, 2);
    viewIdMap.put(R.id.tv_number, 3);
    viewIdMap.put(R.id.bnt_bill, 4);
    viewIdMap.put(R.id.rv_number, 5);
    viewIdMap.put(R.id.rl_edit, 6);
    viewIdMap.put(R.id.ed_price, 7);
    viewIdMap.put(R.id.tv_et_left, 8);
    viewIdMap.put(R.id.tv_et_price, 9);
    viewIdMap.put(R.id.iv_et_price, 10);
    viewIdMap.put(R.id.rv_pay, 11);
    viewIdMap.put(R.id.tv_agreement, 12);
    viewIdMap.put(R.id.rl_rejected, 13);
    viewIdMap.put(R.id.tv_bnt, 14);
    viewIdMap.put(R.id.ll_custom_bubble, 15);
  }

  public BillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot numbers in viewIdMap are also the array indexes used by the casts below, so both
    // must change together; for example, the view at slot 6 reaches the base constructor as its
    // rlEdit argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
  }
  public BillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[15]
        );
    // Slot 0 holds the root view, so transProgress is the root itself; its tag is cleared here
    // before setRootTag attaches this binding to it.
    this.transProgress.setTag(null);
    setRootTag(root);
    // Field initialisers run after super returns, so mDirtyFlags is all ones at this point;
    // invalidateAll replaces that with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
