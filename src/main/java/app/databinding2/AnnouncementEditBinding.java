/*
 * Binds the announcement editing layout. mapBindings fills a six-slot array, with the root
 * LinearLayout at slot 0 and the five ids from sViewsWithIds at slots 1 to 5. The constructor then
 * casts each slot and passes it to EditTextPairBinding. No variables or observed fields exist, so
 * a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bizlib.R;

public class AnnouncementEditBinding extends EditTextPairBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The first id comes from the bizlib resource class and the other four from the bubble one.
    // Each id must be distinct, because a later put with the same key overwrites the earlier slot.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_cancel, 2);
    sViewsWithIds.put(com.lanrorex.bubble.R.id.edit_announcement_title, 3);
    sViewsWithIds.put(com.lanrorex.bubble.R.id.edit_announcement_context, 4);
    sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_ok, 5);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public AnnouncementEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public AnnouncementEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order, which is
    // why slot 4 comes first. A view of another type at any of these slots throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag that let mapBindings find the root, once the root is kept in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x1 and calls requestRebind, so a first executeBindings is scheduled.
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
