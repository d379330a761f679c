/*
 * Animation callback that ApngTarget registers when clearOnEnd is set, emptying the ImageView once
 * the APNG finishes.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.blankj.utilcode.util.ObjectUtils;

public class ApngEndCallback extends Animatable2Compat.AnimationCallback {

    public final ApngTarget target;

    public ApngEndCallback(ApngTarget apngTarget) {
        this.target = apngTarget;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        // 只有当 ImageView 仍对应同一 url 时才清空图片
        Object tag = target.imageView.getTag(target.tagKey);
        // If another url has been tagged onto the view in the meantime, the end of this animation
        // neither calls super nor clears the newer image.
        if (ObjectUtils.equals(target.url,tag)) {
            super.onAnimationEnd(drawable);
            target.imageView.setImageDrawable(null);
        }
    }

}
