/*
 * Builds a ChatRoomUserDetailsBinding from an inflated user card. The static map gives each view
 * id a slot, mapBindings fills an array from root, and the constructor casts 22 slots into the
 * superclass and keeps slot 0 as rootLayout. invalidateAll leaves a rebind pending, and
 * executeBindings clears it without setting any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bubble.R;

public class UserCardBindingImpl extends ChatRoomUserDetailsBinding
{

  @Nullable
  public static final IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  /**
   * Ids take slots 1 to 22 in the order listed, and slot 0 holds the root. A new id needs the next
   * free slot, a larger array size in the constructor call and a matching cast.
   */
  static
  {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.img_default, 1);
    viewIdMap.put(R.id.img_noble_bg, 2);
    viewIdMap.put(R.id.tv_name, 3);
    viewIdMap.put(R.id.tv_id, 4);
    viewIdMap.put(R.id.recycle_tags, 5);
    viewIdMap.put(R.id.tv_introduction, 6);
    viewIdMap.put(R.id.liner_user, 7);
    viewIdMap.put(R.id.tv_rqz_num, 8);
    viewIdMap.put(R.id.tv_fs_num, 9);
    // This id comes from the com.lanrorex.bizlib R class, not the app's. Its slot still has to match
    // bindings[10] in the constructor.
    viewIdMap.put(com.lanrorex.bizlib.R.id.line, 10);
    viewIdMap.put(R.id.bt_private_letter, 11);
    viewIdMap.put(R.id.linear_gift, 12);
    viewIdMap.put(R.id.send_gift_iv, 13);
    viewIdMap.put(R.id.linear_follow, 14);
    viewIdMap.put(R.id.img_gz, 15);
    viewIdMap.put(R.id.bt_follow, 16);
    viewIdMap.put(R.id.line_center, 17);
    viewIdMap.put(R.id.line_center2, 18);
    viewIdMap.put(R.id.img_close, 19);
    viewIdMap.put(R.id.user_head_iv, 20);
    viewIdMap.put(R.id.view_bottom, 21);
    viewIdMap.put(R.id.badge_button, 22);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public UserCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 23 is the root plus the 22 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
        includedLayouts, viewIdMap));
  }

  public UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The superclass takes slots in a different order from the id map. It starts with bindings[16]
    // (bt_follow, cast to TextView) and bindings[11] (bt_private_letter). Moving an id in the map
    // means finding every cast that reads that slot. Slot 13, send_gift_iv, is cast to
    // SVGAImageView, and a layout view of another type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[20]
        , (android.view.View) bindings[21]
        , (android.widget.ImageView) bindings[22]
    );
    // Slot 0 is cast to ConstraintLayout; a root of another type throws ClassCastException.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag ties this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag at 1, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the all-ones start value with bit 0, the only flag these methods use.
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
    // Returning false means no field change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Cleared under the same lock as invalidateAll and hasPendingBindings, so a check on another
      // thread sees either 1 or 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

}
