package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment__user_chat. The layout has no variables or expressions, so binding work only
 * sets and clears the dirty flags.
 */
public class MessageCenterBinding extends UserChatBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.back_button, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.more_button, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.conversation_layout, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.input_layout, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.emoji_layout, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.voice_layout, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_text, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bottom_divider, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.touch_mask, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.panel_mask, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public MessageCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) null
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) null
                , (android.widget.ImageView) null
                , (com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout) bindings[3]
                , (android.widget.RelativeLayout) null
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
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
