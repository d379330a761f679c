package app.shared.main.core.im.utils.component.image.loader.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Image loading for the chat and call screens.
 */
public class ImageLoader {

    /**
     * Loads url into imageView, cropped to fill it, with corners rounded by radius pixels. listener
     * (may be null) is told how the load went.
     */
    public static void loadRoundedImage(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        Glide.with(imageView)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.round(radius)))
                .listener(listener)
                .into(imageView);
    }
}
