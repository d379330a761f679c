/*
 * Binds a layout holding one VideoPlayView under a ConstraintLayout root, and has no data
 * variables. The short constructor maps two slots. The long constructor passes slot 1 to the
 * superclass, keeps slot 0 as rootLayout, tags the root with this binding and requests a first
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.media.VideoPlayView;

public class VideoPlayBinding extends VideoPlayBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.video_play_view, 1);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;
  public VideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots: 0 for the root and 1 for video_play_view, as set in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  public VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VideoPlayView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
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
      // Accepts any variableId and value by returning true. Nothing is stored, so executeBindings
      // has nothing to apply.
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
