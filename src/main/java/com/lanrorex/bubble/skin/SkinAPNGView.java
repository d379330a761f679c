/*
 * Shows animated PNG resources in an image view that follows the skin-support library. It
 * remembers the image and background resource ids set through the standard setters and, in
 * applySkin, turns each into an APNGDrawable. The nested loader decides at stream time whether to
 * read the active skin's replacement resource or the app's own, so a skin change followed by
 * applySkin swaps the animation.
 */
package com.lanrorex.bubble.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.Utils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;

import java.io.IOException;
import java.io.InputStream;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatImageView;

public class SkinAPNGView extends SkinCompatImageView {

    /**
     * -1 marks a slot that was never set, and applySkin skips it.
     */
    public int imageResId = -1;
    public int backgroundResId = -1;

    public SkinAPNGView(Context context) {
        this(context, null);
    }

    public SkinAPNGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinAPNGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setApngResource(int resId) {
        // The drawable reads its data through ApngResourceLoader, so the stream is chosen per skin
        // when the APNG is decoded.
        APNGDrawable apngDrawable = new APNGDrawable(new ApngResourceLoader(getContext(), resId));
        setImageDrawable(apngDrawable);

    }

    /**
     * Reads the resource from the active skin when the skin provides a replacement.
     */
    public static class ApngResourceLoader extends ResourceStreamLoader {
        public int resId;

        public ApngResourceLoader(Context context, int id) {
            super(context, id);
            resId = id;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Maps the app's id to the matching id in the active skin, using the application
            // context rather than the loader's.
            int target = SkinCompatResources.getInstance().getTargetResId(Utils.getApp(), resId);
            int compatDrawable = SkinCompatHelper.checkResourceId(target);
            // A zero result makes the base loader stream the app's own resource instead of the
            // skin's.
            if (compatDrawable != 0) {
                return SkinCompatResources.getInstance().getSkinResources().openRawResource(target);
            } else {
                return super.getInputStream();
            }
        }
    }



    @Override
    public void applySkin() {
        // The image id goes through setApngResource, which sets the image drawable; the
        // background id is set as the background, loaded the same way.
        if (imageResId != -1) {
            setApngResource(imageResId);
        }
        if (backgroundResId != -1) {
            setBackground(new APNGDrawable(new ApngResourceLoader(getContext(), backgroundResId)));
        }
    }

    @Override
    public void setBackgroundResource( @DrawableRes int resId) {
        backgroundResId = resId;
        // The plain resource is drawn first, and applySkin then replaces it with an APNG drawable.
        super.setBackgroundResource(resId);
        applySkin();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        imageResId = resId;
        // applySkin also rebuilds the background if one was set, so setting the image reloads both
        // slots.
        super.setImageResource(resId);
        applySkin();
    }

}
