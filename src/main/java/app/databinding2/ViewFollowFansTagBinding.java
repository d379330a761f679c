/*
 * Abstract binding for the follow/fans tag layout that exposes two ConstraintTextBinding instances
 * as leftTag and rightTag. Its static inflate methods build the layout into an optional parent
 * through the data-binding library and return the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class ViewFollowFansTagBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintTextBinding leftTag;

    @NonNull
    public final ConstraintTextBinding rightTag;

    public ViewFollowFansTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintTextBinding layoutLeftTag, ConstraintTextBinding layoutRightTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTag = layoutLeftTag;
        this.rightTag = layoutRightTag;
    }

    @NonNull
    public static ViewFollowFansTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFollowFansTagBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the parentless inflaters in the other files, this one passes root and
        // attachToRoot through. With a non-null root and attachToRoot true, the view is added to
        // that root at once; with a root and false, only the root's layout params are applied.
        return (ViewFollowFansTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_follow_fans_tag, root, attachToRoot, component);
    }

}
