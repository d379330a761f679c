/*
 * Builds the concrete binding for the emoji pager layout. It maps the root FrameLayout, the
 * ViewPager and the dots container by id and hands them to the parent binding. Since the layout
 * declares no variables, invalidateAll, hasPendingBindings and executeBindings only manage the
 * dirtyFlags field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.bubble.R;

public class EmojiPagerBinding extends RoomEmojiBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.emoji_pager,1);
        // Slots 1 and 2 together with root slot 0 give the array size 3 used below. A new mapped
        // view needs the next slot and a larger size.
        viewIdMap.put(R.id.dots_container,2);
    }

    public EmojiPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap));
    }
    public EmojiPagerBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // The parent's constructor order is root, dots container, pager, which is why the slots
        // are read as 0, 2, 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[1]
        );
        this.dirtyFlags = -1L;
        // emojiContainer is the inherited field for the root FrameLayout; the tag read by
        // mapBindings is cleared here.
        this.emojiContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // This only schedules executeBindings, which for this layout just resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only after a rebind has set the flag to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
