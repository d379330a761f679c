/*
 * Binds a profile layout of 23 identified views under a root LinearLayout. mapBindings fills 24
 * slots, with the root at 0 and the ids at 1 to 23. The second constructor casts each slot and
 * passes the views to UserProfileBindingBase, grouped by type in that class's parameter order. The
 * root stays in mboundView0 and the binding is stored on the root's tag. With no variables or
 * observed fields, executeBindings only clears mDirtyFlags, so this class sets no view content.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;

public class UserProfileBinding extends UserProfileBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_top, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.img_user_photo, 3);
    // This id comes from the bizlib resource class while the others use the bubble R. It still
    // gets slot 4 of its own as long as it differs from every other key.
    sViewsWithIds.put(com.lanrorex.bizlib.R.id.layout, 4);
    sViewsWithIds.put(R.id.tv_user_name, 5);
    sViewsWithIds.put(R.id.img_on_line, 6);
    sViewsWithIds.put(R.id.layout_rqz, 7);
    sViewsWithIds.put(R.id.tv_rqz_num, 8);
    sViewsWithIds.put(R.id.layout_fs, 9);
    sViewsWithIds.put(R.id.tv_xd_num, 10);
    sViewsWithIds.put(R.id.img_pp, 11);
    sViewsWithIds.put(R.id.tv_pp, 12);
    sViewsWithIds.put(R.id.tv_qp_num, 13);
    sViewsWithIds.put(R.id.tv_user_jianjie, 14);
    sViewsWithIds.put(R.id.tv_qp_id, 15);
    sViewsWithIds.put(R.id.tv_user_age, 16);
    sViewsWithIds.put(R.id.tv_user_xz, 17);
    sViewsWithIds.put(R.id.tv_user_work, 18);
    sViewsWithIds.put(R.id.tv_user_from, 19);
    sViewsWithIds.put(R.id.layout_chat, 20);
    sViewsWithIds.put(R.id.layout_guanzhu, 21);
    sViewsWithIds.put(R.id.img_gz, 22);
    sViewsWithIds.put(R.id.tv_is_guanfan, 23);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 24 is the root slot plus the 23 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  public UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order, not slot order. Slot 4 and slots 20 and
    // 21 become LinearLayouts, slots 1, 7 and 9 become RelativeLayouts, and the last twelve
    // arguments are TextViews. A layout using another class at any of these ids throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[22]
        , (ImageView) bindings[6]
        , (ImageView) bindings[11]
        , (ShapedImageView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[20]
        , (RelativeLayout) bindings[9]
        , (LinearLayout) bindings[21]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[23]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[19]
        , (TextView) bindings[14]
        , (TextView) bindings[5]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings through requestRebind.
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
    // No variable is stored. The method returns true for any id and value.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
