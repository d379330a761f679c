/*
 * Exposes the avatar, name, age, info row and recycler of a profile frame page as non-null fields,
 * and builds itself by inflating one fixed layout. The single-argument inflate fills in the
 * default component and delegates to the two-argument form, which inflates the layout unattached
 * and casts the binding the framework returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;

public abstract class PictureFrameBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final UserAvatarView avatarView;

    public PictureFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bgView
        , UserAvatarView avatarView
        , ImageView frameView
        , LinearLayout infoLayout
        , RecyclerView recyclerView
        , TextView ageText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.recyclerView = recyclerView;
        this.ageText = ageText;
        this.nameText = nameText;
    }

    @NonNull
    public static PictureFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The default component is null when none has been set globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureFrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view has no parent and the caller
        // must add it; the cast requires the layout to map to a subclass of this type.
        return (PictureFrameBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_frame_my, null, false, component);
    }
}
