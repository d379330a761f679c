/*
 * Wraps one shared StarrySky PlayerControl so the app plays audio URLs through a single configured
 * player with caching. getInstance runs init once under a lock, and every other method forwards to
 * player, which stays null until that first call.
 */
package app.media;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.playback.PlaybackStage;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppHelper;

public class AudioPlayManager {
    public static AudioPlayManager instance = new AudioPlayManager();

    public PlayerControl player;
    /**
     * This is set before init runs, so later getInstance calls do not run init again, even if the
     * first attempt threw.
     */
    public boolean initialized = false;

    public static synchronized AudioPlayManager getInstance() {
        if (!instance.initialized) {
            instance.initialized = true;
            instance.init();
        }
        return instance;
    }

    /**
     * 初始化播放器
     */
    public final void init() {
        // Cached audio files are stored in an audio folder under the app's external cache path.
        StarrySkyConfig starrySkyConfig = new StarrySkyConfig().newBuilder()
                .setCacheDestFileDir(
                new File(PathUtils.getExternalAppCachePath(), "audio").getAbsolutePath()
        )
                . /*是否打开缓存功能*/
                isOpenCache(true)
                .isUserService(false)
                .build();
        /*初始化*/  StarrySky.init(AppHelper.getApplication(), starrySkyConfig, null);
        // 获取实例
        player = StarrySky.with();
        // playSingleMusic restores the repeat mode set here, while playMusic switches to the other
        // mode with the caller's flag.
        player.setRepeatMode(100, false);
    }

    public void addEventListener(@Nullable OnPlayerEventListener eventListener, @NotNull String tag) {
        player.addPlayerEventListener(eventListener, tag);
    }


    public long getDuration() {
        return player.getDuration();
    }


    public long getPlayingPosition() {
        return player.getPlayingPosition();
    }


    public boolean isSongPlaying(@Nullable String url) {
        return player.isCurrMusicIsPlaying(url);
    }

    public boolean isMusicPlaying(@Nullable String url) {
        return player.isCurrMusicIsPlayingMusic(url);
    }

    @NotNull
    public MutableLiveData<PlaybackStage> getPlaybackState() {
        return player.playbackState();
    }

    /**
     * True only when the player reports this URL's track playing and the stage is neither "IDEA"
     * nor "STOP". A null playback state gives a null stage, which passes both stage checks.
     */
    public boolean isMusicActive(@Nullable String url) {
        PlaybackStage liveData = player.playbackState().getValue();
        String stage = liveData != null ? liveData.getStage() : null;
        return player.isCurrMusicIsPlayingMusic(url)
                && !ObjectUtils.equals("IDEA", stage)
                && !ObjectUtils.equals("STOP", stage);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void playMusic(String url, boolean repeat) {
        SongInfo songInfo = new SongInfo();
        // The URL serves as both song id and song URL, so two calls with the same URL build
        // identical SongInfo values.
        songInfo.setSongId(url);
        songInfo.setSongUrl(url);
        player.setRepeatMode(200, repeat);
        player.playMusicByInfo(songInfo);
    }

    public void playSingleMusic(@NotNull SongInfo info) {
        LogUtils.i("AudioPlayManager", info.getSongId(), info.getSongUrl());
        player.setRepeatMode(100, false);
        player.playSingleMusicByInfo(info);

    }

    /**
     * Listeners are removed by the tag given to addEventListener.
     */
    public void removeEventListener(@NotNull String tag) {
        player.removePlayerEventListener(tag);
    }

    public void stop() {
        player.stopMusic();
    }

}
