/*
 * Binds a layout with a tab view, an ImageView and a ViewPager2 under a root LinearLayout.
 * mapBindings fills four slots, with the root at 0 and the three ids at 1 to 3. The second
 * constructor passes the three child views to UserFollowFansBinding in its parameter order, which
 * is slots 2, 1, 3, while the root stays in mboundView0. No variables or observed fields exist, so
 * the dirty-flag cycle only sets and clears a flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.view.UserFollowFansTabView;

public class UserFollowFansBinding2 extends UserFollowFansBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.order_tab, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }
  /**
   * All bits are set until the constructor's invalidateAll sets the value to 0x1. executeBindings
   * later clears it.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public UserFollowFansBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public UserFollowFansBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (UserFollowFansTabView) bindings[1]
        , (ViewPager2) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, now that the root is held in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings through requestRebind.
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
    // Runs on the rebind that requestRebind schedules and resets the flag under the lock. No view
    // is touched.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
