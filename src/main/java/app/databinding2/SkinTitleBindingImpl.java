/*
 * Builds a ContainerBinding from an inflated view tree whose root is a ConstraintLayout and whose
 * only mapped id, R.id.title from skin.support.R, names a TextView. mapBindings fills the slots
 * and the constructor casts them into the superclass. executeBindings sets no view and only clears
 * the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import skin.support.R;

public class SkinTitleBindingImpl extends ContainerBinding
{

  @Nullable
  public static final IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static
  {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 1);
  }

  public SkinTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The 2 counts the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
        includedLayouts, viewIdMap));
  }

  public SkinTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
    );
    // rootContainer is inherited and read only after the super call above returns. Its tag is
    // cleared, then setRootTag ties this binding to root.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Stores nothing and reports true for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

}
