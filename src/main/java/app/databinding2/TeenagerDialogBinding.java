/*
 * Binds a dialog of two images, five text views and two divider views under a relative-layout
 * root. One scan finds its nine id-mapped views, places them in a ten-slot array and hands them to
 * the superclass, while the root is kept here. No expressions exist, so the dirty flag only
 * records that a rebind was requested, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bubble.R;

public class TeenagerDialogBinding extends CardInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_teenager_top, 1);
        sViewsWithIds.put(R.id.text_teenager_title, 2);
        sViewsWithIds.put(R.id.text_teenager_content, 3);
        sViewsWithIds.put(R.id.text_teenager_open, 4);
        sViewsWithIds.put(R.id.img_open_arrow, 5);
        sViewsWithIds.put(R.id.view_line1, 6);
        sViewsWithIds.put(R.id.view_line2, 7);
        sViewsWithIds.put(R.id.text_teenager_cancel, 8);
        sViewsWithIds.put(R.id.text_teenager_real_name, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public TeenagerDialogBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TeenagerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order: bindings[5], the arrow image, comes first, then the
        // top image from slot 1, the five texts, and the two lines from slots 6 and 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once every field, including rootLayout, is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // With no observed fields, a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
