// Stand-in for the Tencent audio/video SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), served by Maven but
// unusable here: it loads libliteavsdk.so and other native libraries this JVM cannot load, and needs Tencent's servers.
// Here the effect manager keeps the voice and music settings it is given; music is not decoded or heard: a piece
// "plays" against the clock for the duration the platform's MediaMetadataRetriever reads from it, with progress and
// completion reported on the main looper. When no duration can be read, only onStart is reported.
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Each id maps to one Music whose position is counted from the uptime clock while it plays. Start,
 * pause, resume and seek adjust that position. A tick posted to the main looper every 500 ms
 * reports progress, starts the next loop from startTimeMS while loops remain, or else removes the
 * piece and reports completion. A tick left over from before a pause, stop or restart finds it is
 * no longer the piece's current tick and does nothing.
 */
public class TXAudioEffectManager {
    /** onStart error: the path is empty or the local file does not exist. */
    private static final int ERR_MUSIC_PATH = -4005;
    private static final long PROGRESS_INTERVAL_MS = 500;

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2, TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5, TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7,
        TXLiveVoiceChangerType_8, TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2, TXLiveVoiceReverbType_3,
        TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5, TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7,
        TXLiveVoiceReverbType_8, TXLiveVoiceReverbType_9, TXLiveVoiceReverbType_10
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        /** Extra times to play after the first. */
        public int loopCount;
        /** Whether the music is sent to the room as well as played locally. */
        public boolean publish;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private static final class Music {
        AudioMusicParam param;
        long durationMS;
        long endMS;
        long positionMS;
        long resumedAt;
        boolean playing;
        int loopsLeft;
        Runnable tick;
    }

    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Music> musics = new HashMap<>();
    private final Map<Integer, Integer> playoutVolumes = new HashMap<>();
    private final Map<Integer, Integer> publishVolumes = new HashMap<>();
    private final Map<Integer, Float> pitches = new HashMap<>();

    private TXVoiceChangerType voiceChangerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;
    private TXVoiceReverbType voiceReverbType = TXVoiceReverbType.TXLiveVoiceReverbType_0;

    /**
     * The type is stored and never read, so the voice is not altered, unlike the SDK, which
     * applies the changer to the captured voice.
     */
    public void setVoiceChangerType(TXVoiceChangerType type) {
        voiceChangerType = type;
    }

    public void setVoiceReverbType(TXVoiceReverbType type) {
        voiceReverbType = type;
    }

    public synchronized void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) {
            observers.remove(id);
        } else {
            observers.put(id, observer);
        }
    }

    /** Starts a piece (replacing one with the same id); false when its path is empty or its local file is missing. */
    public synchronized boolean startPlayMusic(AudioMusicParam param) {
        if (param == null) {
            return false;
        }
        stopPlayMusic(param.id);
        final int id = param.id;
        if (TextUtils.isEmpty(param.path) || (!isUrl(param.path) && !new File(param.path).isFile())) {
            post(id, observer -> observer.onStart(id, ERR_MUSIC_PATH));
            return false;
        }
        // param.publish is never read here, so no music reaches the room, unlike the SDK, which
        // mixes published music into the sent stream.
        Music music = new Music();
        music.param = param;
        music.durationMS = getMusicDurationInMS(param.path);
        music.endMS = param.endTimeMS > 0 && (music.durationMS <= 0 || param.endTimeMS < music.durationMS)
                ? param.endTimeMS : music.durationMS;
        music.positionMS = Math.max(0, param.startTimeMS);
        music.loopsLeft = Math.max(0, param.loopCount);
        musics.put(id, music);
        post(id, observer -> observer.onStart(id, 0));
        resume(id, music);
        return true;
    }

    public synchronized void stopPlayMusic(int id) {
        Music music = musics.remove(id);
        if (music != null) {
            pause(music);
        }
    }

    public synchronized void pausePlayMusic(int id) {
        Music music = musics.get(id);
        if (music != null) {
            pause(music);
        }
    }

    public synchronized void resumePlayMusic(int id) {
        Music music = musics.get(id);
        if (music != null && !music.playing) {
            resume(id, music);
        }
    }

    public synchronized void seekMusicToPosInMS(int id, int pts) {
        Music music = musics.get(id);
        if (music != null) {
            music.positionMS = Math.max(0, pts);
            music.resumedAt = SystemClock.uptimeMillis();
        }
    }

    /** The duration of the file or URL in ms, or 0 when it can't be read. */
    public long getMusicDurationInMS(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isUrl(path)) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Like the publish volume and pitch below, this is only stored and changes no output, unlike
     * the SDK, which applies it to the music.
     */
    public synchronized void setMusicPlayoutVolume(int id, int volume) {
        playoutVolumes.put(id, volume);
    }

    public synchronized void setMusicPublishVolume(int id, int volume) {
        publishVolumes.put(id, volume);
    }

    public synchronized void setMusicPitch(int id, float pitch) {
        pitches.put(id, pitch);
    }

    private static boolean isUrl(String path) {
        return path.startsWith("http://") || path.startsWith("https://");
    }

    private long position(Music music) {
        if (!music.playing) {
            return music.positionMS;
        }
        return music.positionMS + SystemClock.uptimeMillis() - music.resumedAt;
    }

    private void pause(Music music) {
        if (!music.playing) {
            return;
        }
        music.positionMS = position(music);
        music.playing = false;
        // A tick already posted finds it is no longer the current one and stops.
        music.tick = null;
    }

    private void resume(int id, Music music) {
        music.playing = true;
        music.resumedAt = SystemClock.uptimeMillis();
        if (music.endMS <= 0) {
            return;
        }
        music.tick = new Runnable() {
            @Override
            public void run() {
                tick(id, music, this);
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(music.tick, PROGRESS_INTERVAL_MS);
    }

    private void tick(int id, Music music, Runnable tick) {
        TXMusicPlayObserver observer;
        long position;
        boolean complete = false;
        synchronized (this) {
            if (musics.get(id) != music || music.tick != tick) {
                return;
            }
            observer = observers.get(id);
            position = position(music);
            if (position >= music.endMS) {
                if (music.loopsLeft > 0) {
                    music.loopsLeft--;
                    music.positionMS = Math.max(0, music.param.startTimeMS);
                    music.resumedAt = SystemClock.uptimeMillis();
                    position = music.positionMS;
                } else {
                    musics.remove(id);
                    music.playing = false;
                    music.positionMS = music.endMS;
                    music.tick = null;
                    complete = true;
                }
            }
            if (!complete) {
                new Handler(Looper.getMainLooper()).postDelayed(tick, PROGRESS_INTERVAL_MS);
            }
        }
        if (observer != null) {
            if (complete) {
                observer.onComplete(id, 0);
            } else {
                observer.onPlayProgress(id, position, music.durationMS);
            }
        }
    }

    private interface ObserverCall {
        void call(TXMusicPlayObserver observer);
    }

    private void post(int id, ObserverCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TXMusicPlayObserver observer;
            synchronized (TXAudioEffectManager.this) {
                observer = observers.get(id);
            }
            if (observer != null) {
                call.call(observer);
            }
        });
    }
}
