/*
 * Turns an inflated view tree into a UserLiveRoomBinding. The static viewIdMap gives each view id
 * a slot, mapBindings fills an array from root, and the constructor casts the slots into the
 * superclass's view arguments. executeBindings sets no view and only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bubble.R;

public class HostBannerBindingImpl extends UserLiveRoomBinding
{

  @Nullable
  public static final IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  /**
   * No included layouts are declared. Slot 0 is the root and the six ids take slots 1 to 6, so the
   * count of 7 passed to mapBindings must grow with the map.
   */
  static
  {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar_layout, 1);
    viewIdMap.put(R.id.banner, 2);
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.tab_layout, 4);
    viewIdMap.put(R.id.refresh, 5);
    viewIdMap.put(R.id.viewPager, 6);
  }

  // views
  @NonNull
  public final CoordinatorLayout rootLayout;

  public HostBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
        includedLayouts, viewIdMap));
  }

  public HostBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots reach the superclass in the order 2, 5, 4, 3, 1, 6. For example, R.id.banner maps to
    // 2, so bindings[2] becomes the first argument, cast to BannerBntView. A layout view of
    // another type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.lanrorex.bubble.view.banner.BannerBntView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
    );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The root's tag is cleared, then setRootTag ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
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
