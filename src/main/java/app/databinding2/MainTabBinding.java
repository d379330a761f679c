/*
 * Binds the main tab screen. Its root CoordinatorLayout sits at slot 0 and seven views with ids
 * sit at slots 1 to 7. mapBindings fills the eight-slot array, and the second constructor casts
 * each slot and passes it to MainTabBindingBase in that class's parameter order. The constructor
 * then tags the root and schedules a first bind. With no variables or observed fields,
 * executeBindings only resets mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.view.banner.BannerBntView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainTabBinding extends MainTabBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final CoordinatorLayout mboundView0;

  public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of eight is one root slot plus the seven entries in sViewsWithIds. Adding an id to
    // the map means raising this count to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order passed here (2, 4, 6, 5, 3, 1, 7) follows the superclass parameters. Each
    // cast must match the class used in the layout at that id, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (BannerBntView) bindings[2]
        , (ImageView) bindings[4]
        , (SmartRefreshLayout) bindings[6]
        , (SmartTabLayout) bindings[5]
        , (Toolbar) bindings[3]
        , (CollapsingToolbarLayout) bindings[1]
        , (ViewPager2) bindings[7]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root view's tag, which is how DataBindingUtil.getBinding later
    // finds it from the view.
    setRootTag(root);
    // Sets the dirty flag and calls requestRebind, so a first executeBindings is scheduled even
    // though there is nothing to bind.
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
    // No observable fields are registered, since the local field count passed above is 0, so every
    // change notification is reported as unhandled.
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
