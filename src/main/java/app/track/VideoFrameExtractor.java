package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoFrameExtractor {

    /**
     * Returns the frame near 1 ms (1000 µs) in, or null when the uri is rejected with
     * IllegalArgumentException.
     */
    public static Bitmap extractFrame(Context context, android.net.Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime(1000); // 时间单位为微秒
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
