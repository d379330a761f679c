/*
 * Binds a layout with a RelativeLayout root by mapping its views once with mapBindings and
 * viewIdMap, then casting the array slots into the GiftBoxBinding constructor. No variables or
 * observable fields are bound. dirtyFlags is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, each under the binding's own monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class GiftBoxBindingImpl extends GiftBoxBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps six view ids to slots 1 to 6, leaving slot 0 for the root; tv_title comes from another
   * package's R class but must still be unique within this layout to be placed.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_center_bg, 1);
    viewIdMap.put(com.lanrorex.bizlib.R.id.tv_title, 2);
    viewIdMap.put(R.id.rv_gift_box, 3);
    viewIdMap.put(R.id.bnt_reset, 4);
    viewIdMap.put(R.id.tv_show_box, 5);
    viewIdMap.put(R.id.iv_back, 6);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; -1 holds only between the field initializer and the
   * invalidateAll call at the end of the constructor.
   */
  public long dirtyFlags = -1;

  public GiftBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 7 slots because the highest mapped index is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public GiftBoxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: bnt_reset maps to 4, so bindings[4] is cast to Button and passed first, becoming
    // resetButton; iv_back maps to 6 and becomes backImage.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 holds the root; its tag is cleared before setRootTag stores this binding on the root
    // view.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 marks the whole layout dirty; requestRebind is called outside the lock to schedule
      // executeBindings.
      dirtyFlags = 0x1L;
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
