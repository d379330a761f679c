/*
 * Draws a filled arrow pointing down, tip at the bottom centre and shaft reaching the top edge, as
 * one path sized to the drawable's bounds and painted with BaseDrawable's paint. The path is
 * rebuilt only when the bounds' width or height differs from the cached pair, otherwise reused.
 */
package app.ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int height = bounds.height();
        int width = bounds.width();
        // shaft width, scaled from a 225px reference frame
        int w = width * 30 / 225;
        // R45 is w times cos 45 degrees and side is w divided by it; for bounds 225 wide, w is 30,
        // R45 about 21.2 and side about 42.4.
        float R45 = w * 0.70710677f;
        float side = w / 0.70710677f;

        if (cachedWidth != width || cachedHeight != height){
            path.reset();
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(R45, height / 2f - R45);
            path.lineTo(width / 2f - w / 2f, height - side - w / 2f);
            path.lineTo(width / 2f - w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, height - side - w / 2f);
            path.lineTo(width - R45, height / 2f - R45);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
