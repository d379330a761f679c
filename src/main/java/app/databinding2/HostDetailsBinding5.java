/*
 * Concrete data binding over a NestedScrollView root. The constructor maps thirteen view slots by
 * resource id, hands twelve of them to the base class, keeps the scroll view and marks the binding
 * dirty. It declares no observed fields and handles no variables, so a rebind only clears the
 * single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.VoicePlayWidget;

public class HostDetailsBinding5 extends HostDetailsBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; each non-root view is found by id and stored at the slot
        // given here, so for example the view with R.id.banner lands in bindings[2].
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.image_edit, 4);
        sViewsWithIds.put(R.id.img_host_photo, 5);
        sViewsWithIds.put(R.id.tv_host_name, 6);
        sViewsWithIds.put(R.id.img_on_line, 7);
        sViewsWithIds.put(R.id.text_user_id, 8);
        sViewsWithIds.put(R.id.voice_play_wgt, 9);
        sViewsWithIds.put(R.id.text_host_introduction, 10);
        sViewsWithIds.put(R.id.text_host_personal_info, 11);
        sViewsWithIds.put(R.id.recycle_receive_gifts, 12);
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1, the only bit this
     * binding uses.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView scrollView;

    public HostDetailsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HostDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots follow the table, so
        // bindings[7], taken from R.id.img_on_line, fills the base class's imgOnLine parameter.
        super(bindingComponent, root, 0
            , (com.lanrorex.bubble.user.view.HostDetailsBannerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (ShapedImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (VoicePlayWidget) bindings[9]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
        }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the mask and applies nothing to the views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is ignored.
        return false;
    }
}
