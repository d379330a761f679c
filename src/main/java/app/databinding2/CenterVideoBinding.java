package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_speed_dating. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class CenterVideoBinding extends FragmentSpeedDatingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.speed_button, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.content_layout, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.top_image, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.gyro_image, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.cover_image, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.gyro_video, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.left_icon, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.right_icon, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.close_icon, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.more_icon, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.name_text, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CenterVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CenterVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.lanrorex.bubble.user.view.gyroscope.XImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.lanrorex.bubble.user.view.gyroscope.XVideoView) bindings[6]
                , (com.lanrorex.bubble.user.view.gyroscope.XVideoView) null
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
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

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
