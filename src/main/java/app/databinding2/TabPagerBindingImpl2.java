/*
 * Binds a layout with a ConstraintLayout root by mapping three views into fixed slots and passing
 * them to the TabPagerBaseBinding constructor. mapBindings walks the tree once using viewIdMap,
 * and the array constructor casts each slot. No variables are bound, so the only state is
 * dirtyFlags, guarded by the binding's own monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class TabPagerBindingImpl2 extends TabPagerBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * title_bar, tab_layout and viewPager map to slots 1, 2 and 3; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title_bar, 1);
    viewIdMap.put(R.id.tab_layout, 2);
    viewIdMap.put(R.id.viewPager, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; invalidateAll replaces the initial -1 with 1.
   */
  public long dirtyFlags = -1;

  public TabPagerBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public TabPagerBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: tab_layout maps to 2, so bindings[2] is cast to SmartTabLayout and passed first,
    // ahead of the title bar from slot 1; the order follows the superclass parameters, not the
    // slot numbers.
    super(bindingComponent, root, 0
        , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[2]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    // The root's tag is cleared and setRootTag then stores this binding on the root view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0 under the lock and schedules the rebind after releasing it.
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
