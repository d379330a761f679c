package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.lantaren.api2.LantaRenApi;
import app.lantaren.api2.image.load.glide.transform.RoundedTransform;

public class ImageLoader {

    /**
     * Returns the builder without a target, so the caller chooses into(). round is passed to
     * RoundedCorners unchanged.
     */
    public static RequestBuilder<Drawable> loadRounded(Context context, DiskCacheStrategy cacheStrategy, Object path, int round) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(path).diskCacheStrategy(cacheStrategy);
        RequestOptions options = new RequestOptions().dontAnimate();
        return requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(round)));
    }

    /**
     * 裁剪成圆角 CenterCrop中心裁剪，只在显示的规定的一部分，而不是缩小图片来显示
     * ImageView显示的时候大图片也是在中心点部分来展示
     */
    public static void loadCropped(Context context, ImageView view, String url, float borderRadius) {
        RoundedTransform transform = new RoundedTransform(context, borderRadius);
        RequestOptions options = new RequestOptions().centerCrop().transform(transform);
        // The request is tied to LantaRenApi's context, so its lifecycle follows that context.
        Glide.with(LantaRenApi.getContext()).load(url).apply(options).into(view);
    }
}
