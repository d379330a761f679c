/*
 * Maps the screen's five ids to slots 1 to 5 of a six-slot array, with the root ConstraintLayout
 * in slot 0. The constructor casts each slot to the type the base constructor expects. The layout
 * has no variables or observed fields, so the dirty flag only marks that a rebind is pending.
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

public class TagJoinBindingImpl extends TagJoinBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.text_tag_title, 2);
    sViewsWithIds.put(R.id.text1, 3);
    sViewsWithIds.put(R.id.text_btn_join, 4);
    sViewsWithIds.put(R.id.stack_label_tags, 5);
  }

  public TagJoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TagJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order: bindings[5] is stack_label_tags for
    // stackLabelTags and bindings[1] is title_bar for titleBar. Editing sViewsWithIds means
    // editing these indexes too.
    super(bindingComponent, root, 0
        , (com.kongzue.stacklabelview.StackLabel) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null); 
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first executeBindings.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // True only between invalidateAll and the next executeBindings.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate; clearing the flag under the lock ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
