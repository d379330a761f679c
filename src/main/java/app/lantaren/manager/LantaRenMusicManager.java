/*
 * Plays room background music through the audio effect manager from a single shared instance that
 * holds the current song, its play flags and a remembered volume. playSong starts a track and
 * attaches a fresh MusicPlayObserver. That observer's SDK callbacks update the flags and are
 * forwarded on the main thread to whichever UI observer is registered. Pause, resume, stop, seek
 * and volume calls all act on currentSong's id. Completion, whether real or reported by stopBgm,
 * ends with currentSong cleared.
 */
package app.lantaren.manager;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomSongInfo;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.List;

public class LantaRenMusicManager {
    private static LantaRenMusicManager INSTANCE = new LantaRenMusicManager();
    /**
     * Returned as is once set, so callers share the caller-supplied list.
     */
    private List<RoomSongInfo> playlist;
    private TXAudioEffectManager.TXMusicPlayObserver uiObserver;
    private boolean isPlaying = false;
    private boolean isPaused = false;
    private boolean isPlayEnd = false;
    private MusicPlayObserver playObserver;
    private RoomSongInfo currentSong;
    private float volumeRatio = 0;
    /**
     * Remembered even when nothing is playing, and applied to each song that playSong starts.
     */
    private int musicVolume = 50;

    public static LantaRenMusicManager getInstance() {
        return INSTANCE;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public RoomSongInfo getCurrentSong() {
        return currentSong;
    }

    public float getVolumeRatio() {
        return volumeRatio;
    }

    public void setPlaylist(List<RoomSongInfo> playlist) {
        this.playlist = playlist;
    }

    public List<RoomSongInfo> getPlaylist() {
        if (playlist == null) {
            // A fresh empty list comes back when no playlist was set, so anything added to it is
            // not kept.
            return new ArrayList<>();
        }
        return playlist;
    }

    public void setUiObserver(TXAudioEffectManager.TXMusicPlayObserver observer) {
        this.uiObserver = observer;
    }
    public void removeUiObserver(TXAudioEffectManager.TXMusicPlayObserver observer) {
        if (uiObserver == observer) {
            uiObserver = null;
        }
    }

    public boolean isCurrentSong(RoomSongInfo song) {
        // Matches by id only, and song must not be null.
        return currentSong != null && currentSong.id == song.id;
    }

    public boolean isPlayingNow() {
        return isPlaying && currentSong != null;
    }

    public void pauseBgm() {
        // Does nothing unless a song is loaded and the manager is in the playing state.
        if (!isPlayingNow()) {
            return;
        }
        LantaRenManager.getInstance().getAudioEffectManager().pausePlayMusic(currentSong.id);
        isPlaying = false;
    }

    public void resumeBgm() {
        Log.i("LantaRenMusicManager", "resumeBGM: mIsPlayEnd -> " + isPlayEnd + ", mIsPlaying -> " + isPlaying);
        // Resumes only a loaded song that has not finished and is not already playing.
        if (!isPlayEnd && !isPlaying && !isPaused && currentSong != null) {
            LantaRenManager.getInstance().getAudioEffectManager().resumePlayMusic(currentSong.id);
            isPlaying = true;
        }
    }

    public void stopBgm() {
        // The song is captured first so currentSong can be cleared before the observer hears of
        // completion. When nothing is loaded, id -1 is reported.
        final RoomSongInfo song = currentSong;
        currentSong = null;
        if (playObserver != null) {
            playObserver.onComplete(song != null ? song.id : -1, 0);
        }
        if (song != null) {
            stopSong(song);
        }
    }

    public void playSong(RoomSongInfo song, boolean isPlayBgm) {
        currentSong = song;
        isPlayEnd = false;
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(song.id, song.path);
        param.publish = isPlayBgm; // 发送到对端
        // A new observer per song, so callbacks for this id reach the manager's shared state.
        playObserver = new MusicPlayObserver();
        LantaRenManager.getInstance().getAudioEffectManager().setMusicObserver(song.id, playObserver);
        LantaRenManager.getInstance().getAudioEffectManager().startPlayMusic(param);

        // Starting a track does not carry the stored volume, so it is reapplied here once the song
        // is current.
        setMusicVolume(musicVolume); // set true volume to setting
    }

    public void stopSong(RoomSongInfo song) {
        LantaRenManager.getInstance().getAudioEffectManager().stopPlayMusic(song.id);
    }


    public void setMusicVolume(int volume) {
        musicVolume = volume;

        if (currentSong != null) {
            setMusicVolumes(currentSong.id, musicVolume);
        }

    }

    /**
     * Sets the same level for both local playout and the published stream.
     */
    public void setMusicVolumes(int musicId, int volume) {
        LantaRenManager.getInstance().getAudioEffectManager().setMusicPlayoutVolume(musicId, volume);
        LantaRenManager.getInstance().getAudioEffectManager().setMusicPublishVolume(musicId, volume);
    }

    public void seekTo(RoomSongInfo song, int timeMs) {
        if (song != null) {
            LantaRenManager.getInstance().getAudioEffectManager().seekMusicToPosInMS(song.id, timeMs);
        }
    }

    /**
     * Changes the current song without starting playback, notifying observers or touching volume.
     */
    public void setCurrentSongSilently(RoomSongInfo currentSong) {
        this.currentSong = currentSong;
    }

    public class MusicPlayObserver implements TXAudioEffectManager.TXMusicPlayObserver {

        @Override
        public void onStart(int id, int errCode) {
            Log.d("LantaRenMusicManager", "onStart id " + id + ", " + errCode);
            // The playing flag only becomes true once the SDK reports the start, not when playSong
            // is called.
            isPlaying = true;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uiObserver != null) {
                        uiObserver.onStart(id, errCode);
                    }
                }
            });
        }

        @Override
        public void onPlayProgress(int id, long curPtsMS, long durationMS) {
            Log.d("LantaRenMusicManager", "onPlayProgress id " + id + "" + curPtsMS + ", durationMS " + durationMS);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uiObserver != null) {
                        uiObserver.onPlayProgress(id, curPtsMS, durationMS);
                    }
                }
            });
        }

        @Override
        public void onComplete(int id, int errCode) {
            Log.d("LantaRenMusicManager", "onMusicPlayFinish id " + id);
            // The end flag is set straight away, while the UI forward and the clearing of
            // currentSong happen later on the main thread.
            isPlayEnd = true;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uiObserver != null) {
                        uiObserver.onComplete(id, errCode);
                    }
                    currentSong = null;
                }
            });
        }
    }
}
