/*
 * Binds a layout with a FrameLayout root by locating its views in one tree walk and passing them
 * to the HostDetailsBinding constructor. mapBindings uses viewIdMap to place each matching view at
 * a fixed index, and the array constructor casts each slot to the type its constructor parameter
 * expects. No variables or observable fields are bound. dirtyFlags, guarded by the binding's own
 * monitor, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class HostDetailsBindingImpl extends HostDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the layout's view ids to slots 1 to 29; slot 0 is left for the root, so the bindings
   * array needs 30 entries.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.appbarlayout, 1);
    viewIdMap.put(R.id.toolbar_layout, 2);
    viewIdMap.put(R.id.layout_top, 3);
    viewIdMap.put(R.id.banner, 4);
    viewIdMap.put(R.id.toolbar, 5);
    viewIdMap.put(R.id.text_medal_title_bar, 6);
    viewIdMap.put(R.id.image_back, 7);
    viewIdMap.put(R.id.view_line_bottom, 8);
    viewIdMap.put(R.id.nick_name_tv, 9);
    viewIdMap.put(R.id.text_uer_online, 10);
    viewIdMap.put(R.id.tv_host_id, 11);
    viewIdMap.put(R.id.recycle_tags, 12);
    viewIdMap.put(R.id.text_me_info_sign, 13);
    viewIdMap.put(R.id.tv_rqz_num, 14);
    viewIdMap.put(R.id.tv_fs_num, 15);
    viewIdMap.put(R.id.tv_intimate_gift, 16);
    viewIdMap.put(R.id.tv_intimate_gift_num, 17);
    viewIdMap.put(R.id.gift_recyclerview, 18);
    viewIdMap.put(R.id.con_gift_wall, 19);
    viewIdMap.put(R.id.tab_layout, 20);
    viewIdMap.put(R.id.viewPager, 21);
    viewIdMap.put(R.id.user_head_iv, 22);
    // This id comes from another package's R class; it is placed at slot 23 like the others, as
    // long as it is unique within this layout.
    viewIdMap.put(com.lanrorex.bizlib.R.id.linear, 23);
    viewIdMap.put(R.id.layout_guanzhu, 24);
    viewIdMap.put(R.id.img_gz, 25);
    viewIdMap.put(R.id.tv_is_guanfan, 26);
    viewIdMap.put(R.id.layout_gift, 27);
    viewIdMap.put(R.id.send_gift_iv, 28);
    viewIdMap.put(R.id.layout_chat, 29);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending; -1 is assigned after the superclass constructor
   * returns and is overwritten with 1 by invalidateAll at the end of construction.
   */
  public long dirtyFlags = -1;

  public HostDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 30 slots because the highest mapped index is 29; a smaller count would leave no
    // room for the last views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewIdMap));
  }

  public HostDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: img_gz maps to 25, so bindings[25] is cast to ImageView and passed sixth, becoming
    // imageFollow; con_gift_wall maps to 19 and becomes giftWallView; banner maps to 4 and is cast
    // to HostDetailsBannerView. Each cast must match the layout's view class, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.lanrorex.bubble.user.view.HostDetailsBannerView) bindings[4]
        , (android.view.View) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
        , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[14]
        , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[22]
        , (android.view.View) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[21]
        );
    // Slot 0 is the root; its tag is cleared and setRootTag then stores this binding on the root
    // view for later lookup.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0 under the lock, then schedules a rebind through requestRebind after releasing
      // it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until the first executeBindings clears the flag.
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
