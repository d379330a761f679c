/*
 * Abstract binding for the gift-wall layout family that keeps three of the eight views its
 * constructor receives: the back image, the helper image and the gift list. FragmentGiftBoxBinding
 * supplies these views from its mapped array.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGiftWallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final RecyclerView giftList;

    /**
     * Subclasses depend on this argument order. For example, FragmentGiftBoxBinding's slot 8
     * arrives as rvGiftBox and is exposed as giftList.
     */
    public FragmentGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout flTitle, ImageView ivBack, ImageView ivCenter, ImageView ivCenterBg, ImageView ivHelper, RelativeLayout relMain, RecyclerView rvGiftBox, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        imageStart = ivBack;
        imageEnd = ivHelper;
        giftList = rvGiftBox;
    }


}
