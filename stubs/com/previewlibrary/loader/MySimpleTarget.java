// Stand-in for ZoomPreviewPicture (com.previewlibrary.loader), not served by the registry: told
// by the image loader when a preview picture has been loaded.
package com.previewlibrary.loader;

public interface MySimpleTarget {
    void onResourceReady();
}
