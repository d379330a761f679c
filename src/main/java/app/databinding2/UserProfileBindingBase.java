/*
 * Abstract constructor base for the profile screen binding. It takes every view of the layout in
 * one fixed parameter order, but passes only the binding component, the root and the local field
 * count up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Constructor step of UserProfileBinding (activity_user_index). No code reads the views of this
 * layout, so it keeps none.
 */
public abstract class UserProfileBindingBase extends ViewDataBinding {
    /**
     * Arguments are matched by position, and many share a type (ImageView, TextView,
     * LinearLayout). A swapped pair would still compile, so callers must keep this exact order.
     */
    protected UserProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgGz
            , android.widget.ImageView imgOnLine
            , android.widget.ImageView imgPp
            , com.lanrorex.baselib.view.ShapedImageView imgUserPhoto
            , android.widget.ImageView ivBack
            , android.widget.LinearLayout layout
            , android.widget.LinearLayout layoutChat
            , android.widget.RelativeLayout layoutFs
            , android.widget.LinearLayout layoutGuanzhu
            , android.widget.RelativeLayout layoutRqz
            , android.widget.RelativeLayout layoutTop
            , android.widget.TextView tvIsGuanfan
            , android.widget.TextView tvPp
            , android.widget.TextView tvQpId
            , android.widget.TextView tvQpNum
            , android.widget.TextView tvRqzNum
            , android.widget.TextView tvUserAge
            , android.widget.TextView tvUserFrom
            , android.widget.TextView tvUserJianjie
            , android.widget.TextView tvUserName
            , android.widget.TextView tvUserWork
            , android.widget.TextView tvUserXz
            , android.widget.TextView tvXdNum
            ) {
        // Only these three values reach ViewDataBinding. None of the view arguments are stored.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
