/*
 * Binds an inflated layout with a ConstraintLayout root. The public constructor walks the view
 * tree once through mapBindings, which uses viewIdMap to put each matching view into a fixed array
 * slot, and the array constructor casts those slots and hands them to ContentBinding2. No
 * variables or observable fields are bound, so dirtyFlags is the only state: invalidateAll sets it
 * during construction, executeBindings clears it and hasPendingBindings reads it, all under the
 * binding's own monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class FeedbackBindingImpl extends ContentBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Keys are view ids and values are slots in the bindings array; slot 0 is kept for the root, so
   * the ids use 1 to 7 and mapBindings must be asked for at least 8 slots.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title_bar, 1);
    viewIdMap.put(R.id.edit_feed_back, 2);
    viewIdMap.put(R.id.view_line1, 3);
    viewIdMap.put(R.id.text_edit_feed_pic_title, 4);
    viewIdMap.put(R.id.text_edit_feed_pic_num, 5);
    viewIdMap.put(R.id.recycle_edit_feed_pic, 6);
    viewIdMap.put(R.id.text_feed_back_apply_btn, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending; -1 is assigned after the superclass constructor
   * returns and is replaced with 1 by invalidateAll before construction ends.
   */
  public long dirtyFlags = -1;

  public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the view with id edit_feed_back maps to 2, lands in bindings[2] and is cast to
    // EditText below; a mapped id absent from the layout would leave its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the class of the view in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
        , (android.view.View) bindings[3]
        );
    // bindings[0] is the layout root; its tag is cleared and setRootTag then stores this binding
    // on the root view so it can be looked up from that view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the flag write is done under the lock; requestRebind runs after it is released.
      dirtyFlags = 0x1L;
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
