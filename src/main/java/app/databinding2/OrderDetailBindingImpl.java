/*
 * Builds the order detail binding from an inflated view tree. A static table maps view ids to
 * slots in a 35-entry array, and mapBindings fills that array from the root. The constructor then
 * casts each slot to the view type the base class expects. The layout has no variables or observed
 * fields, so the dirty flag only tracks whether a rebind is pending, and executeBindings just
 * clears it.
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

public class OrderDetailBindingImpl extends OrderDetailBinding {
  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers here must match the indexes read in the three-argument constructor. Slot 0 is the
   * root and needs no id entry, so the ids fill slots 1 to 34.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Pending-work bits. It starts with all bits set (-1), and invalidateAll in the constructor
   * resets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_white, 1);
    sViewsWithIds.put(R.id.topbar, 2);
    sViewsWithIds.put(R.id.iv_head, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_state, 5);
    sViewsWithIds.put(R.id.tv_serice_type, 6);
    sViewsWithIds.put(R.id.tv_number, 7);
    sViewsWithIds.put(R.id.tv_price, 8);
    sViewsWithIds.put(R.id.tv_buy_type, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.tv_order_no, 11);
    sViewsWithIds.put(R.id.tv_copy, 12);
    sViewsWithIds.put(R.id.tv_marks, 13);
    sViewsWithIds.put(R.id.ll_evaluate, 14);
    sViewsWithIds.put(R.id.tv_evaluate, 15);
    sViewsWithIds.put(R.id.ll_rejected, 16);
    sViewsWithIds.put(R.id.tv_rejected, 17);
    sViewsWithIds.put(R.id.rl_to_be_chat, 18);
    sViewsWithIds.put(R.id.tv_to_chat_bnt, 19);
    sViewsWithIds.put(R.id.rl_seeking_favorable_comments, 20);
    sViewsWithIds.put(R.id.rl_user_serviceing, 21);
    sViewsWithIds.put(R.id.rl_video, 22);
    sViewsWithIds.put(R.id.iv_video, 23);
    sViewsWithIds.put(R.id.rl_phone, 24);
    sViewsWithIds.put(R.id.iv_phone, 25);
    sViewsWithIds.put(R.id.rl_scs, 26);
    sViewsWithIds.put(R.id.ll_host_determined, 27);
    sViewsWithIds.put(R.id.rl_refuse, 28);
    sViewsWithIds.put(R.id.rl_determine, 29);
    sViewsWithIds.put(R.id.rl_user_serviceing2, 30);
    sViewsWithIds.put(R.id.rl_video2, 31);
    sViewsWithIds.put(R.id.iv_video2, 32);
    sViewsWithIds.put(R.id.rl_phone2, 33);
    sViewsWithIds.put(R.id.iv_phone2, 34);
  }

  public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 is the array size: the root at index 0 plus the 34 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, since no observable fields are watched. Casts follow the
    // base constructor's parameter order, not slot order: tv_name was mapped to slot 4, so
    // bindings[4] goes in the tvName position.
    super(bindingComponent, root, 0
        , (com.lanrorex.baselib.view.ShapedImageView) bindings[3]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag the root carried from inflation; setRootTag then stores this binding on the
    // root view so it can be found from the view later.
    this.rootLayout.setTag(null); 
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment, not an OR, because this layout has only the one flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means invalidateAll ran and executeBindings has not yet cleared the flags. Right
        // after construction the value is 0x1, so this returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever dirties the binding.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no binding expressions to evaluate, so no view is touched; clearing the flags
      // under the lock ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
