/*
 * Supplies the app-wide look for title bars built on BaseTitleBarStyle. It sets a fixed height
 * from a dimension resource, a white background and a back-arrow drawable, with the divider line
 * hidden. The title uses 18dp text and the right side 14dp text, both in the same dark grey. Each
 * getter builds its value on every call from resources or constants.
 */
package app.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.style.BaseTitleBarStyle;
import com.lanrorex.bubble.R;

public class AppTitleBarStyle extends BaseTitleBarStyle {

    public AppTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public int getTitleBarHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.lanrorex.bizlib.R.dimen.title_bar_height);
    }

    @Override
    public boolean isLineVisible() {
        return false;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public Drawable getBackground() {
        return  ResourceUtils.getDrawable(R.color.white);
    }

    @Override
    public Drawable getLeftBackground() {
        // Null left and right backgrounds give the side buttons no background of their own.
        return null;
    }

    @Override
    public Drawable getRightBackground() {
        return null;
    }

    @Override
    public Drawable getBackIcon() {
        return ResourceUtils.getDrawable(R.drawable.btn_back);
    }

    @Override
    public float getTitleSize() {
        // dp2px scales the size by screen density, so the title is 18dp on every screen.
        return dp2px(18);
    }

    @Override
    public float getRightSize() {
        return dp2px(14);
    }

    @Override
    public int getLeftColor() {
        // A colour int of 0 has zero alpha, so it is fully transparent.
        return 0;
    }

    @Override
    public int getTitleColor() {
        return ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_FF3B3B3B);
    }

    @Override
    public int getRightColor() {
        return  ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_FF3B3B3B);
    }


}
