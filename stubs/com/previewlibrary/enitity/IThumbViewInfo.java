// Stand-in for ZoomPreviewPicture (com.previewlibrary; the package name's spelling is the
// library's), not served by the registry: one picture handed to the preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
