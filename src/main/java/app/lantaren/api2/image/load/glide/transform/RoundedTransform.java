/*
 * Makes a copy of the picture at the source's size with its corners cut to transparent arcs, for
 * Glide's loading pipeline. The constructor fixes the radius in pixels once; transform paints the
 * source through a shader into a pooled bitmap. equals, hashCode and updateDiskCacheKey all depend
 * on that radius, so Glide's memory and disk caches keep results of different radii apart.
 */
package app.lantaren.api2.image.load.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the picture. The radius is given in dp.
 */
public class RoundedTransform extends BitmapTransformation {

    private static final String ID = "app.lantaren.api2.image.load.glide.transform.RoundedTransform";

    /**
     * Corner radius in pixels.
     */
    private final float radius;

    public RoundedTransform(Context context, float radiusDp) {
        // Scaled by screen density: 8 dp at a density of 2.75 gives 22 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's own width and height.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as having transparency, so the areas outside the rounded rect can let
        // the background show through.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rect matches the bitmap's size, so the shader maps source pixels one to one and only
        // the four corners are cut.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the radius bits, so transforms that are equal under equals also hash the
        // same.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class id followed by the radius, such as the id plus "22.0", so a
        // different radius gives a different disk cache entry.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
