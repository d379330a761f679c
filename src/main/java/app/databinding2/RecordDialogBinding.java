/*
 * Binds the record dialog layout. It hands the root ConstraintLayout at slot 0 to the
 * AudioRecordDialogBinding constructor instead of keeping a local mboundView0 field. mapBindings
 * fills eleven slots, the root plus ten ids, and these are cast and passed in the superclass's
 * parameter order. Slot 7 is cast to a Chronometer and slot 5 to an AppCompatImageView. No
 * variables or observed fields exist, so executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class RecordDialogBinding extends AudioRecordDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_record_state_btn, 1);
    sViewsWithIds.put(R.id.img_record_state_recording, 2);
    sViewsWithIds.put(R.id.text_record_title, 3);
    sViewsWithIds.put(R.id.text_record_title_hint, 4);
    sViewsWithIds.put(R.id.bottom_record_close, 5);
    sViewsWithIds.put(R.id.view_line, 6);
    sViewsWithIds.put(R.id.text_record_time, 7);
    sViewsWithIds.put(R.id.img_record_del, 8);
    sViewsWithIds.put(R.id.img_record_finish, 9);
    sViewsWithIds.put(R.id.text_record_state, 10);
  }
  public long mDirtyFlags = -1L;

  public RecordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven is the root slot plus the ten ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public RecordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order passed here (0, 5, 8, 9, 1, 2, 10, 7, 3, 4, 6) follows the superclass's
    // parameters. A layout view of a different class at any id throws ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[10]
        , (Chronometer) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[6]
        );
    // rootLayout is inherited and must already be non-null when the super call returns, or this
    // line throws NullPointerException.
    this.rootLayout.setTag(null);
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
    // Returns true from construction until executeBindings next runs, and again after each
    // invalidateAll.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
