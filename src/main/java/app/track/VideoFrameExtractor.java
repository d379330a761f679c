/*
 * Grabs one frame near the start of a video URI as a bitmap.
 */
package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoFrameExtractor {

    /**
     * Returns null when the source is rejected with `IllegalArgumentException` or when no frame
     * can be produced. The retriever is released on every path, including a successful return.
     */
    public static Bitmap extractFrame(Context context, android.net.Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // 1000 µs is 1 ms in. This overload picks the sync frame closest to that time.
            return retriever.getFrameAtTime(1000); // 时间单位为微秒
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
