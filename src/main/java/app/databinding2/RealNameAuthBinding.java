/*
 * Binds a form of 35 identified views under a root ConstraintLayout. The views are EditTexts,
 * TextViews, ImageViews, ShapedImageViews, Groups, a plain View and a CommonTitleBar. mapBindings
 * fills a 36-slot array, with the root at 0 and the ids at 1 to 35. The second constructor casts
 * each slot and passes the views to EditProfileBinding in that class's parameter order. The root
 * is kept in mboundView0 and the binding is stored on the root's tag. No variables or observed
 * fields exist, so the dirty-flag cycle only sets and clears a flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public class RealNameAuthBinding extends EditProfileBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.text_real_name_title, 2);
    sViewsWithIds.put(R.id.edit_real_name, 3);
    sViewsWithIds.put(R.id.edit_real_name_ID_title, 4);
    sViewsWithIds.put(R.id.edit_real_name_ID, 5);
    sViewsWithIds.put(R.id.edit_real_name_tel_title, 6);
    sViewsWithIds.put(R.id.edit_real_name_tel, 7);
    sViewsWithIds.put(R.id.edit_real_name_tel_code_title, 8);
    sViewsWithIds.put(R.id.edit_real_name_tel_code, 9);
    sViewsWithIds.put(R.id.text_real_name_tel_code_btn, 10);
    sViewsWithIds.put(R.id.view_line1, 11);
    sViewsWithIds.put(R.id.edit_real_name_id_pic, 12);
    sViewsWithIds.put(R.id.liner_id_img_front, 13);
    sViewsWithIds.put(R.id.img_cam_front, 14);
    sViewsWithIds.put(R.id.text_cam_front, 15);
    sViewsWithIds.put(R.id.img_real_name_id_front, 16);
    sViewsWithIds.put(R.id.img_close_front, 17);
    sViewsWithIds.put(R.id.group_no_img_front, 18);
    sViewsWithIds.put(R.id.group_has_img_front, 19);
    sViewsWithIds.put(R.id.liner_id_img_back, 20);
    sViewsWithIds.put(R.id.img_cam_back, 21);
    sViewsWithIds.put(R.id.text_cam_back, 22);
    sViewsWithIds.put(R.id.img_real_name_id_back, 23);
    sViewsWithIds.put(R.id.img_close_back, 24);
    sViewsWithIds.put(R.id.group_no_img_back, 25);
    sViewsWithIds.put(R.id.group_has_img_back, 26);
    sViewsWithIds.put(R.id.edit_real_name_hand_id_pic, 27);
    sViewsWithIds.put(R.id.liner_id_img_hand_id, 28);
    sViewsWithIds.put(R.id.img_cam_hand, 29);
    sViewsWithIds.put(R.id.text_cam_hand, 30);
    sViewsWithIds.put(R.id.img_real_name_id_hand, 31);
    sViewsWithIds.put(R.id.img_close_hand, 32);
    sViewsWithIds.put(R.id.group_no_img_hand, 33);
    sViewsWithIds.put(R.id.group_has_img_hand, 34);
    sViewsWithIds.put(R.id.text_real_name_apply_btn, 35);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public RealNameAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 36 is slot 0 for the root plus the 35 ids mapped above. Adding an id requires
    // raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  public RealNameAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are grouped by the superclass's parameter order, not by slot, so views of one kind
    // appear together. The six Groups (26, 19, 34, 25, 18, 33) are followed by six ImageViews and
    // then three ShapedImageViews. Swapping two entries hands the wrong view to a field or throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (TextView) bindings[27]
        , (EditText) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (EditText) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (Group) bindings[26]
        , (Group) bindings[19]
        , (Group) bindings[34]
        , (Group) bindings[25]
        , (Group) bindings[18]
        , (Group) bindings[33]
        , (ImageView) bindings[21]
        , (ImageView) bindings[14]
        , (ImageView) bindings[29]
        , (ImageView) bindings[24]
        , (ImageView) bindings[17]
        , (ImageView) bindings[32]
        , (ShapedImageView) bindings[23]
        , (ShapedImageView) bindings[16]
        , (ShapedImageView) bindings[31]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[28]
        , (TextView) bindings[22]
        , (TextView) bindings[15]
        , (TextView) bindings[30]
        , (TextView) bindings[35]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (CommonTitleBar) bindings[1]
        , (View) bindings[11]
        );
    // The root ConstraintLayout at slot 0 is not passed to the superclass. It is kept here and its
    // mapping tag is cleared next.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root view's tag so that it can be looked up from the view later.
    setRootTag(root);
    // Sets mDirtyFlags to 0x1 and schedules the first executeBindings through requestRebind.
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
    // The flag is cleared under the same lock used by invalidateAll and hasPendingBindings. No
    // view is changed, because nothing is bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
