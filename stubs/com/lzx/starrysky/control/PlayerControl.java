// Stand-in for StarrySky (com.lzx.starrysky.control), not served by the registry: the play list
// and player, backed by android.media.MediaPlayer. Stages are published through playbackState()
// and to the event listeners on the main thread: BUFFERING while a song prepares, PLAYING, STOP
// when stopped, IDEA when the list has finished, ERROR when the song can't be played.
// Repeat modes: 100 plays the list in order (wrapping round when loop is set); 200 stays on the
// current song, repeating it for ever when loop is set and playing it once otherwise.
package com.lzx.starrysky.control;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.playback.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerControl {
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final MutableLiveData<PlaybackStage> playbackState = new MutableLiveData<>();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private SongInfo currentSong;
    private String stage = PlaybackStage.IDEA;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean repeatLoop;

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(tag, listener);
            }
        }
    }

    public void removePlayerEventListener(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public MutableLiveData<PlaybackStage> playbackState() {
        return playbackState;
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.repeatLoop = isLoop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE && isLoop);
        }
    }

    /** Adds the song to the play list (once per song id) and plays it. */
    public void playMusicByInfo(SongInfo info) {
        if (indexOf(info.getSongId()) < 0) {
            playList.add(info);
        }
        play(info);
    }

    /** Makes the song the whole play list and plays it. */
    public void playSingleMusicByInfo(SongInfo info) {
        playList.clear();
        playList.add(info);
        play(info);
    }

    public void stopMusic() {
        if (currentSong == null && mediaPlayer == null) {
            return;
        }
        releasePlayer();
        setStage(PlaybackStage.STOP);
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    /** The song with this id is the current one and is playing. */
    public boolean isCurrMusicIsPlaying(String songId) {
        return isCurrMusicIsPlayingMusic(songId) && isPlaying();
    }

    /** The song with this id is the current one, whatever its stage. */
    public boolean isCurrMusicIsPlayingMusic(String songId) {
        return currentSong != null && !TextUtils.isEmpty(songId) && songId.equals(currentSong.getSongId());
    }

    /** Duration of the current song in milliseconds: the player's once prepared, else the song's own. */
    public long getDuration() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getDuration();
        }
        return currentSong != null ? currentSong.getDuration() : -1;
    }

    public long getPlayingPosition() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    private int indexOf(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            if (TextUtils.equals(playList.get(i).getSongId(), songId)) {
                return i;
            }
        }
        return -1;
    }

    private void play(SongInfo info) {
        releasePlayer();
        currentSong = info;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setLooping(repeatMode == REPEAT_MODE_ONE && repeatLoop);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            mp.start();
            setStage(PlaybackStage.PLAYING);
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                onSongCompleted();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                releasePlayer();
                setStage(PlaybackStage.ERROR);
            }
            return true;
        });
        try {
            setDataSource(player, info.getSongUrl());
            setStage(PlaybackStage.BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setStage(PlaybackStage.ERROR);
        }
    }

    private void setDataSource(MediaPlayer player, String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("empty song url");
        }
        if (url.startsWith(ASSET_PREFIX)) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(url.substring(ASSET_PREFIX.length()))) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else if (url.contains("://") && context != null) {
            player.setDataSource(context, Uri.parse(url));
        } else {
            player.setDataSource(url);
        }
    }

    private void onSongCompleted() {
        int index = currentSong != null ? indexOf(currentSong.getSongId()) : -1;
        SongInfo next = null;
        if (repeatMode == REPEAT_MODE_NONE && index >= 0) {
            if (index + 1 < playList.size()) {
                next = playList.get(index + 1);
            } else if (repeatLoop) {
                next = playList.get(0);
            }
        }
        if (next != null) {
            play(next);
        } else {
            releasePlayer();
            setStage(PlaybackStage.IDEA);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.reset();
            player.release();
        }
    }

    private void setStage(String newStage) {
        stage = newStage;
        PlaybackStage playbackStage = new PlaybackStage(newStage);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            publish(playbackStage);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> publish(playbackStage));
        }
    }

    private void publish(PlaybackStage playbackStage) {
        playbackState.setValue(playbackStage);
        List<OnPlayerEventListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        for (OnPlayerEventListener listener : targets) {
            listener.onPlaybackStageChange(playbackStage);
        }
    }
}
