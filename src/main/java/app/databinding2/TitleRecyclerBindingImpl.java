/*
 * Builds a layout whose root contains an included recycler layout and a title bar. mapBindings
 * uses includes to create the included layout's own binding at slot 1 and viewIdMap to place the
 * title bar at slot 2; the constructor then registers that child binding as contained. Dirty
 * tracking uses two flags, one for changes the child reports and one for the whole layout.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanrorex.bubble.R;

public class TitleRecyclerBindingImpl extends TitleRecyclerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

  @Nullable
  public static final SparseIntArray viewIdMap;
  static {
      // Index 0 names the root as the include's parent, and slot 1 receives the child binding;
      // with the title bar at slot 2, that is why three slots are allocated.
      includes.setIncludes(0, 
              new String[] {"common_recycler"},
              new int[] {1},
              new int[] {com.lanrorex.bubble.R.layout.common_recycler});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_bar, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public TitleRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  public TitleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the included binding, which onFieldChange receives as local field
    // 0.
    super(bindingComponent, root, 1
        , (CommonRefreshRecyclerBinding) bindings[1]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[2]
        );
    setContainedBinding(this.commonRecycler);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the whole layout; flag 0 is set only when the child reports a change.
        mDirtyFlags = 0x2L;
    }
    commonRecycler.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, so a clean parent with a dirty child still returns
    // true.
    if (commonRecycler.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    commonRecycler.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCommonRecycler((CommonRefreshRecyclerBinding) object, fieldId);
    }
    return false;
  }
    public final boolean onChangeCommonRecycler(CommonRefreshRecyclerBinding CommonRecycler, int fieldId) {
        // fieldId 0 stands for any change in the child. For example, with flags at 0, such a
        // report sets them to 0x1 and returns true, which makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This layout has no expressions of its own, so after clearing its flags it only runs the
    // child's pending bindings.
    executeBindingsOn(commonRecycler);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonRecycler
      flag 1 (0x2L): null
    flag mapping end*/
}
