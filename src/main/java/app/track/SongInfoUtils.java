/*
 * Helpers for audio metadata strings: one picks the first comma-separated item, and the other
 * builds a `SongInfo` from a single URL, reading an optional duration from its "time" query
 * parameter.
 */
package app.track;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzx.starrysky.SongInfo;

public class SongInfoUtils {
    /**
     * Empty or null input gives "". For example, "a.mp3,b.mp3" gives "a.mp3", and text without a
     * comma is returned whole.
     */
    public static String getFirstSegment(String str) {
        if (ObjectUtils.isEmpty(str)) {
            return "";
        }
        String[] arr = str.split(",");
        return arr[0];
    }

    /**
     * The URL serves as both song id and song URL. Empty input returns a blank `SongInfo`.
     */
    public static SongInfo buildSongInfo(String url) {
        SongInfo songInfo = new SongInfo();
        if (ObjectUtils.isNotEmpty(url)) {
            String songId = url;
            String songUrl = url;
            String cover = url;
            songInfo.setSongId(songId);
            songInfo.setSongUrl(songUrl);
            if (ObjectUtils.isNotEmpty(cover)) {
                long duration = 0;
                Uri uri = Uri.parse(cover);
                // For example, "…/x.mp3?time=42000" sets the duration to 42000. When the value is
                // missing or not a number, the duration is left unset and the parse failure is
                // only logged.
                String durationString = uri.getQueryParameter("time");
                if (ObjectUtils.isNotEmpty(durationString)) {
                    try {
                        duration = Long.parseLong(durationString);
                        songInfo.setDuration(duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return songInfo;
    }
}
