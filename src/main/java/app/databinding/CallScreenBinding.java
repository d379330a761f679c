/*
 * Binds a call screen layout with eleven mapped views under a ConstraintLayout root: five
 * ImageViews, a ShapedImageView, three TextViews, a LinearLayout and a LayoutAnimatView. The
 * two-argument constructor collects the views with mapBindings. The three-argument constructor
 * passes them to the superclass in its parameter order, keeps the root itself and starts the first
 * rebind. The binding has no variables, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.view.LayoutAnimatView;

public class CallScreenBinding extends CallScreenBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.img_minimize, 1);
    viewIdMap.put(R.id.img_user_head_portrait, 2);
    viewIdMap.put(R.id.tv_name, 3);
    viewIdMap.put(R.id.tv_content, 4);
    viewIdMap.put(R.id.img_mute, 5);
    viewIdMap.put(R.id.img_hangup, 6);
    viewIdMap.put(R.id.img_handsfree, 7);
    viewIdMap.put(R.id.img_dialing, 8);
    viewIdMap.put(R.id.tv_tips, 9);
    viewIdMap.put(R.id.ll_gift, 10);
    viewIdMap.put(R.id.animview, 11);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;
  public CallScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  public CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass parameters, not the slot order. Slot 11 (animview)
    // comes first and slot 8 (img_dialing) second, so any reordering of the map or of the
    // parameters must keep both in step.
    super(bindingComponent, root, 0
        , (LayoutAnimatView) bindings[11]
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ShapedImageView) bindings[2]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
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
