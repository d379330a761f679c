/*
 * Builds the settings binding, where six rows are included layouts, each with its own
 * ItemInfoBinding. mapBindings fills a 10-slot array: the root in slot 0, the include bindings in
 * slots 2 to 7, and the plain views in slots 1, 8 and 9. This binding adopts each row as a
 * contained binding and forwards invalidation, pending checks, the lifecycle owner and execution
 * to all six. Its own mDirtyFlags keeps one bit per row plus 0x40 for a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanrorex.bubble.R;

public class SettingsBindingImpl extends SettingsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    // Sized 10 to match the bindings array. setIncludes(0, ...) says the six includes sit inside
    // the root at slot 0 and go to slots 2 to 7, each inflated from item_setting.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0
        , new String[] {"item_setting", "item_setting", "item_setting", "item_setting", "item_setting", "item_setting"}
        , new int[] {2, 3, 4, 5, 6, 7}
        , new int[] {R.layout.item_setting, R.layout.item_setting, R.layout.item_setting, R.layout.item_setting, R.layout.item_setting, R.layout.item_setting});
    // Only the views outside the includes need ids here; they fill the remaining slots 1, 8 and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_teenager, 1);
    sViewsWithIds.put(R.id.title_bar, 8);
    sViewsWithIds.put(R.id.bt_out, 9);
  }

  public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the local field count, one per row binding. Rows are not cast in slot order:
    // settingItem1 takes bindings[6], settingItem2 bindings[4], settingItem3 bindings[2],
    // settingItem4 bindings[7], settingItem5 bindings[3] and settingItem6 bindings[5]. Changing a
    // slot therefore needs both this list and sIncludes updated.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[1]
        , (ItemInfoBinding) bindings[6]
        , (ItemInfoBinding) bindings[4]
        , (ItemInfoBinding) bindings[2]
        , (ItemInfoBinding) bindings[7]
        , (ItemInfoBinding) bindings[3]
        , (ItemInfoBinding) bindings[5]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null); 
    // Makes this binding the container of each row, so a rebind a row requests goes through this
    // binding. This must run after super() has assigned the row fields.
    setContainedBinding(this.settingItem1);
    setContainedBinding(this.settingItem2);
    setContainedBinding(this.settingItem3);
    setContainedBinding(this.settingItem4);
    setContainedBinding(this.settingItem5);
    setContainedBinding(this.settingItem6);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the bit above the six row bits 0x1 to 0x20. Assigning it also drops any row
        // bits, since every row is invalidated right after.
        mDirtyFlags = 0x40L;
    }
    // Rows are visited in slot order 2 to 7 (settingItem3, 5, 2, 6, 1, 4). hasPendingBindings,
    // setLifecycleOwner and executeBindings use the same order.
    settingItem3.invalidateAll();
    settingItem5.invalidateAll();
    settingItem2.invalidateAll();
    settingItem6.invalidateAll();
    settingItem1.invalidateAll();
    settingItem4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with no flags of its own set, one row with pending work makes the whole binding
    // pending; the first such row ends the check.
    if (settingItem3.hasPendingBindings()) {
        return true;
    }
    if (settingItem5.hasPendingBindings()) {
        return true;
    }
    if (settingItem2.hasPendingBindings()) {
        return true;
    }
    if (settingItem6.hasPendingBindings()) {
        return true;
    }
    if (settingItem1.hasPendingBindings()) {
        return true;
    }
    if (settingItem4.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is passed to each row, so rows observe with the parent's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    settingItem3.setLifecycleOwner(lifecycleOwner);
    settingItem5.setLifecycleOwner(lifecycleOwner);
    settingItem2.setLifecycleOwner(lifecycleOwner);
    settingItem6.setLifecycleOwner(lifecycleOwner);
    settingItem1.setLifecycleOwner(lifecycleOwner);
    settingItem4.setLifecycleOwner(lifecycleOwner);
  }

  // Each local field is an included item binding; a change marks its own dirty bit.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 5 are the six local fields; any other id falls through to false, meaning nothing
    // changed.
    switch (localFieldId) {
      case 0 :
        return onChangeItem0((ItemInfoBinding) object, fieldId);
      case 1 :
        return onChangeItem1((ItemInfoBinding) object, fieldId);
      case 2 :
        return onChangeItem2((ItemInfoBinding) object, fieldId);
      case 3 :
        return onChangeItem3((ItemInfoBinding) object, fieldId);
      case 4 :
        return onChangeItem4((ItemInfoBinding) object, fieldId);
      case 5 :
        return onChangeItem5((ItemInfoBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A fieldId of 0 ORs in 0x1 and returns true, which the base class treats as a reason to rebind.
   * Any other fieldId returns false and leaves the flags unchanged.
   */
  public final boolean onChangeItem0(ItemInfoBinding settingItem1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule with bit 0x2. Bits are ORed, so changes to several rows accumulate: 0x1 then 0x2
   * leaves 0x3.
   */
  public final boolean onChangeItem1(ItemInfoBinding settingItem2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItem2(ItemInfoBinding settingItem3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItem3(ItemInfoBinding settingItem4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItem4(ItemInfoBinding settingItem5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * 0x20 is the highest row bit, leaving 0x40 free for invalidateAll.
   */
  public final boolean onChangeItem5(ItemInfoBinding settingItem6, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the rows run, so a change arriving while the rows execute sets a
      // new bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each row's pending bindings within this pass rather than waiting for
    // the row's own scheduled pass.
    executeBindingsOn(settingItem3);
    executeBindingsOn(settingItem5);
    executeBindingsOn(settingItem2);
    executeBindingsOn(settingItem6);
    executeBindingsOn(settingItem1);
    executeBindingsOn(settingItem4);
  }
}
