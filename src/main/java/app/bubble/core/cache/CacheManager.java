package app.bubble.core.cache;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * The temporary files the app leaves in its cache folders: voice recordings (AudioRecord), video
 * covers cut before upload (pic) and downloaded update packages (download). Image and audio
 * caches are kept.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes those temporary files; the folders themselves stay.
     */
    public void clearAll() {
        FileUtils.deleteAllInDir(PathUtils.getCachePathExternalFirst() + "/AudioRecord");
        FileUtils.deleteAllInDir(PathUtils.getInternalAppCachePath() + "/pic");
        FileUtils.deleteAllInDir(PathUtils.getExternalAppCachePath() + "/download");
    }
}
