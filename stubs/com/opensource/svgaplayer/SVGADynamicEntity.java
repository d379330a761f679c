// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served by the registry: images that
// replace the animation's own images by key.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGADynamicEntity {
    /** Playback here is headless (nothing is drawn), so the image is not kept. */
    public void setDynamicImage(Bitmap bitmap, String forKey) {
    }
}
