/*
 * Gathers static app-wide helpers around one init call. It registers the application with the
 * utilcode Utils, reads the first-open flag from the app store and configures logging. It also
 * initializes the device id and statistics, and sets up Glide with a cross-fade and a large disk
 * cache. On Android P and later it gives non-main processes their own WebView data directory. The
 * remaining methods read version, package, channel and device id on demand and keep two
 * process-wide flags, of which only firstOpen is persisted.
 */
package app.core;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.MessageQueue;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bizlib.R;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import app.core.stats.StatsHolder;
import app.core.storage.KvStore;
import app.util.DeviceUtils2;

public class AppHelper {
    /**
     * Reset to false by init; only setInitialized changes it.
     */
    public static boolean initialized;
    /**
     * Read from the app store at init, defaulting to true when never stored.
     */
    public static boolean firstOpen;
    public static String firstOpenKey = "first_open";
    public static MessageQueue mainQueue;

    public static Application getApplication() {
        return Utils.getApp();
    }

    // Joins the version name parts, each padded to at least two digits.
    public static String getVersionCode() {
        if (ObjectUtils.isNotEmpty(getVersionName())) {
            String[] split = getVersionName().split("\\.");
            StringBuilder versionCode = new StringBuilder();
            if (!ObjectUtils.isEmpty(split)) {
                for (int i = 0; i < split.length; i++) {
                    // For version name 1.2.13 the parts give 01, 02 and 13, so the result is
                    // 010213; a part that is not a whole number makes parseInt throw
                    // NumberFormatException.
                    int v = Integer.parseInt(split[i]);
                    if (v < 10) {
                        versionCode.append(0);
                    }
                    versionCode.append(v);
                }
            }
            return versionCode.toString();
        }
        // An empty or missing version name yields an empty string.
        return "";
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getVersionTag() {
        return DeviceUtils2.getDeviceId();
    }

    public static String getChannel() {
        String channel = "";
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplication());
        if (channelInfo != null) {
            channel = channelInfo.getChannel();
        }
        // Falls back to the default_channel string resource when WalleChannelReader finds no
        // channel info or its channel is empty.
        if (StringUtils.isEmpty(channel)) {
            channel = StringUtils.getString(R.string.default_channel);
        }
        return channel;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static synchronized MessageQueue getMainQueue() {
        // Cached on first call; Looper.getQueue needs API 23, hence the RequiresApi marker.
        if (mainQueue == null) {
            mainQueue = ThreadUtils.getMainHandler().getLooper().getQueue();
        }
        return mainQueue;
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static void init(Application application, boolean debug) {
        // Runs first because getApplication and the utilcode helpers used below read the
        // application registered here.
        Utils.init(application);
        setInitialized(false);
        firstOpen = KvStore.appStore.getBoolean(firstOpenKey, true);

        LogUtils.getConfig().setLogSwitch(debug);
        LogUtils.getConfig().setGlobalTag("demoapp");

        DeviceUtils2.init(application);
        GlideBuilder builder = new GlideBuilder();
        // Images fade in over 600 ms, and the disk cache sits on external cache storage when
        // available, capped at 1024 * 1024 * 500 = 524,288,000 bytes (500 MiB).
        builder
                .setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(600).setCrossFadeEnabled(true).build()))
                .setDiskCache(new DiskLruCacheFactory(PathUtils.getCachePathExternalFirst(), 1024 * 1024 * 500));
        Glide.init(application, builder);
        LiveEventBus
                .config()
                .setContext(application);

        StatsHolder.getInstance().init(application);

        // WebView data directories cannot be shared between processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtils.getCurrentProcessName();
            // The main process keeps the default WebView directory; every other process uses its
            // own name as the suffix.
            if (!ProcessUtils.isMainProcess()) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isFirstOpen() {
        return firstOpen;
    }

    public static void setInitialized(boolean initialized) {
        AppHelper.initialized = initialized;
    }

    /**
     * Updates the in-memory flag and persists it, so the next init reads the new value.
     */
    public static void setFirstOpen(boolean firstOpen) {
        AppHelper.firstOpen = firstOpen;
        KvStore.appStore.put(firstOpenKey, firstOpen);
    }
}
