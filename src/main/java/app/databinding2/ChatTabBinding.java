/*
 * Builds the concrete binding for the chat tab layout by finding its views by id, passing the tab
 * view and ViewPager2 to the parent binding and keeping the root LinearLayout here. The view-based
 * constructor maps the views into an array, and the array constructor wires them up and calls
 * invalidateAll to schedule the first rebind. The layout binds no variables or observable fields,
 * so executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.view.ChatTabView;

public class ChatTabBinding extends UserChatFollowFansBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns. Slot 0 is the root, so the
        // size passed below, 3, must stay one above the largest slot.
        viewIdMap.put(R.id.chat_tab,1);
        viewIdMap.put(R.id.viewPager,2);
    }

    public ChatTabBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap));
    }
    public ChatTabBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChatTabView) bindings[1]
            , (ViewPager2) bindings[2]
        );
        // invalidateAll below replaces this value with 1 straight away and requests a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending until executeBindings resets the flag to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing.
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
