/*
 * Concrete binding for the entry-effects layout: it locates the layout's five identified views
 * plus its root, hands them to FragmentEntryEffectsBinding, and keeps a single dirty flag. The
 * constructor maps the views by ID into a six-slot array, clears the root tag, registers itself on
 * the root and marks everything dirty. invalidateAll schedules a rebind, executeBindings only
 * clears the flag, and hasPendingBindings reports whether the flag is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bubble.R;

public class FragmentFpfBinding extends FragmentEntryEffectsBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Each ID maps to its slot in the bindings array. Slot 0 is reserved for the root layout, so
     * these IDs take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_top_bg, 1);
        viewIdMap.put(R.id.iv_head, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.rv_fpf, 4);
        viewIdMap.put(R.id.tv_bnt, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set. invalidateAll in the constructor replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long pendingFlags = -1L;

    public FragmentFpfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one root slot plus the five IDs in viewIdMap, so this count must grow with
        // that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public FragmentFpfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 2 (iv_head) becomes
        // ivHead, slot 4 (rv_fpf) becomes effectList, slot 5 (tv_bnt) becomes tvButton and slot 3
        // (tv_name) becomes tvTitle. A field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, after which setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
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
            pendingFlags = 0;
        }
    }
}
