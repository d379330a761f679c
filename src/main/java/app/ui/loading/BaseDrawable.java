/*
 * Shared base for the loading drawables: one anti-aliased fill paint, grey by default, that
 * subclasses draw with and that the alpha, color-filter and color setters change in place.
 * getOpacity always reports translucent.
 */
package app.ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {

    public Paint paint = new Paint();

    public BaseDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setPaintColor(int intArgb) {
        paint.setColor(intArgb);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int a) {
        paint.setAlpha(a);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
