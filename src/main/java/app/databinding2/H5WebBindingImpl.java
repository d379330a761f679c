/*
 * Builds the web page binding. mapBindings fills an eight-slot array with the root and seven
 * id-mapped views, and the base constructor receives slots 1 to 7. The root is kept here as
 * mboundView0 because the base class has no field for it. No variables or observed fields exist,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class H5WebBindingImpl extends H5WebBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.layout_top, 1);
    // The title id comes from another module's R class; what matters is that its slot, 2, matches
    // the TextView cast passed as tvTitle.
    viewIdMap.put(com.lanrorex.bizlib.R.id.tv_title, 2);
    viewIdMap.put(R.id.img_back, 3);
    viewIdMap.put(R.id.img_close, 4);
    viewIdMap.put(R.id.h5_webview, 5);
    viewIdMap.put(R.id.ll_emty, 6);
    viewIdMap.put(R.id.tv_reset, 7);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public H5WebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }
  public H5WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanrorex.bubble.biz.h5.AppH5WebView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 holds the root view, so this field refers to the same view as root once its tag is
    // cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use; requestRebind then schedules executeBindings, which sets it
        // back to 0.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
