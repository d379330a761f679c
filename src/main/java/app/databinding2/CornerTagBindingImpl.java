/*
 * Builds the chat-tag binding from an inflated view. mapBindings collects three views into an
 * array, and the constructor hands them to CornerTagBinding's fields. It then tags the root and
 * marks the binding dirty. The dirty flag, read and written under the binding's lock, is the only
 * state the methods share, and executeBindings just resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Binds view_item_chat_tag: a ConstraintLayout root with the tag text and its corner marker. There
 * are no variables.
 */
public class CornerTagBindingImpl extends CornerTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_text, 1);
        sViewsWithIds.put(R.id.corner_marker, 2);
    }

    public long mDirtyFlags = -1;

    public CornerTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tag_text at 1 and corner_marker at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CornerTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the CornerTagBinding parameters out of order: slot 2 becomes cornerMarker,
        // slot 0 becomes rootLayout and slot 1 becomes tagText.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
        );
        // rootLayout is slot 0, the root; this clears the tag that marked it for mapBindings
        // before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 from field initialization with one bit, so a single executeBindings
            // call brings hasPendingBindings back to false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, nothing is observed, and false reports
        // that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
