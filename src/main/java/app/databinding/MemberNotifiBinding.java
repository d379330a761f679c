/*
 * Binds a notification-style layout with a background ImageView and four TextViews under a
 * ConstraintLayout root, and has no data variables. The short constructor collects six slots with
 * mapBindings. The long constructor passes slots 1 to 5 to the superclass, keeps slot 0 as
 * rootLayout, tags the root with this binding and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class MemberNotifiBinding extends MemberNotifiBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_bg, 1);
    viewIdMap.put(R.id.tv_name, 2);
    viewIdMap.put(R.id.tv_address, 3);
    viewIdMap.put(R.id.tv_room_id, 4);
    viewIdMap.put(R.id.tv_level, 5);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;
  public MemberNotifiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  public MemberNotifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not the slot order. tv_address (slot 3) comes before
    // tv_level (slot 5) and tv_name (slot 2), and slot 4, tv_room_id, goes last and becomes
    // roomIdText.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
