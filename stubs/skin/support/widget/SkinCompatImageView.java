// Stand-in for skin-support (skin.support.widget), not served by the registry: an ImageView that
// remembers its image and background resources and, on applySkin, takes the loaded skin's
// versions of them when the skin has any.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.support.content.res.SkinCompatResources;

/**
 * An ImageView that re-skins only the image and background given through setImageResource and
 * setBackgroundResource. In this stub the src and background set in the layout's attributes are
 * ignored, unlike skin-support, whose constructor loads them through its image and background
 * helpers.
 */
public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {
    private int imageResId = SkinCompatHelper.INVALID_ID;
    private int backgroundResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageResId = resId;
        applyImageSkin();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        backgroundResId = resId;
        applyBackgroundSkin();
    }

    @Override
    public void applySkin() {
        applyBackgroundSkin();
        applyImageSkin();
    }

    private void applyImageSkin() {
        int target = skinTarget(imageResId);
        if (target != SkinCompatHelper.INVALID_ID) {
            setImageDrawable(SkinCompatResources.getInstance().getSkinResources().getDrawable(target, null));
        }
    }

    private void applyBackgroundSkin() {
        int target = skinTarget(backgroundResId);
        if (target != SkinCompatHelper.INVALID_ID) {
            setBackground(SkinCompatResources.getInstance().getSkinResources().getDrawable(target, null));
        }
    }

    private int skinTarget(int resId) {
        if (SkinCompatHelper.checkResourceId(resId) == SkinCompatHelper.INVALID_ID) {
            return SkinCompatHelper.INVALID_ID;
        }
        return SkinCompatHelper.checkResourceId(SkinCompatResources.getInstance().getTargetResId(getContext(), resId));
    }
}
