/*
 * Binds a layout whose only tracked view is its root ConstraintLayout. Because sViewsWithIds is
 * null, mapBindings fills a one-slot array with just the root, which is kept in mboundView0.
 * Nothing else is passed to SimpleLayoutBindingBase. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBinding extends SimpleLayoutBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null rather than an empty map, because no child view id needs a slot. mapBindings then records
   * only the tagged root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public SimpleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot holds the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag after the root has been stored in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and calls requestRebind, so a first executeBindings is scheduled.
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
      return  mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
