/*
 * Binds a layout with a ConstraintLayout root and hands its views to the LotteryBinding
 * constructor. The public constructor walks the inflated tree once with mapBindings, using
 * viewIdMap to put each matching view at a fixed slot, and the array constructor casts every slot
 * to the type its superclass parameter expects. No variables or observable fields are bound.
 * dirtyFlags is set by invalidateAll during construction, cleared by executeBindings and read by
 * hasPendingBindings, always under the binding's own monitor.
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

public class LotteryBindingImpl extends LotteryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps 25 view ids to slots 1 to 25; slot 0 is kept for the root. tv_title comes from another
   * package's R class but must still be unique within this layout.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_center_bg, 1);
    viewIdMap.put(R.id.iv_head_title, 2);
    viewIdMap.put(R.id.fl_c, 3);
    viewIdMap.put(R.id.iv_back, 4);
    viewIdMap.put(R.id.iv_helper, 5);
    viewIdMap.put(com.lanrorex.bizlib.R.id.tv_title, 6);
    viewIdMap.put(R.id.iv_banner_bg, 7);
    viewIdMap.put(R.id.banner, 8);
    viewIdMap.put(R.id.iv_up, 9);
    viewIdMap.put(R.id.iv_next, 10);
    viewIdMap.put(R.id.ll_progress, 11);
    viewIdMap.put(R.id.rl_progress, 12);
    viewIdMap.put(R.id.progress, 13);
    viewIdMap.put(R.id.tv_number, 14);
    viewIdMap.put(R.id.tv_max_number, 15);
    viewIdMap.put(R.id.ll_count_time, 16);
    viewIdMap.put(R.id.ct_time, 17);
    viewIdMap.put(R.id.ll_bnts, 18);
    viewIdMap.put(R.id.ll_lottery1, 19);
    viewIdMap.put(R.id.ll_lottery10, 20);
    viewIdMap.put(R.id.ll_lottery100, 21);
    viewIdMap.put(R.id.rl_bnts, 22);
    viewIdMap.put(R.id.ib_record, 23);
    viewIdMap.put(R.id.ib_box, 24);
    viewIdMap.put(R.id.marqueeView, 25);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; -1 lasts only until the constructor's invalidateAll sets 1.
   */
  public long dirtyFlags = -1;

  public LotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 26 slots because the highest mapped index is 25.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
  }

  public LotteryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order. For example,
    // banner maps to 8, so bindings[8] is cast to Banner and passed first; ct_time maps to 17 and
    // is cast to CountTimeWidget; marqueeView maps to 25 and is cast to MarqueeView; progress maps
    // to 13 and is cast to ImageView. A cast that does not match the layout's view class throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[8]
        , (com.lanrorex.bubble.view.CountTimeWidget) bindings[17]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageButton) bindings[24]
        , (android.widget.ImageButton) bindings[23]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[11]
        , (com.sunfusheng.marqueeview.MarqueeView) bindings[25]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        );
    // Slot 0 is the root; clearing its tag and then calling setRootTag leaves this binding stored
    // on the root view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since the layout has no variables to track separately.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until executeBindings runs.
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
