/*
 * Drives the background-music panel: a song list from LantaRenMusicManager's playlist, volume and
 * progress seek bars, play/pause and song-switch buttons, and a slide-in RoomBgAudioView for
 * picking local songs after a storage permission check. User actions go to LantaRenMusicManager,
 * and in playSong also directly to the TXAudioEffectManager taken from LantaRenManager. The
 * fragment registers itself as the music manager's UI observer at the end of onCreateView and
 * unregisters in onDestroy. Playback callbacks then update the time labels, progress bar and play
 * icon. The back key first closes the picker panel if it is open.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomSongInfo;
import com.lanrorex.bubble.view.RoomBgAudioView;
import com.tencent.liteav.audio.TXAudioEffectManager;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.BackgroundMusicBinding;
import app.util.DurationUtils;
import app.track.PermissionHelper;
import app.lantaren.manager.LantaRenManager;
import app.lantaren.manager.LantaRenMusicManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BgMusicFragment extends BaseFragment implements TXAudioEffectManager.TXMusicPlayObserver, FragmentUtils.OnBackClickListener {

    public BackgroundMusicBinding binding;
    public BgMusicAdapter songAdapter;
    /**
     * Fetched from LantaRenManager in onCreateView and may be null, in which case playSong does
     * nothing.
     */
    public TXAudioEffectManager audioManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BackgroundMusicBinding.inflate(inflater, container, false);

        audioManager = LantaRenManager.getInstance().getAudioEffectManager();
        binding.volumeSeekBar.setPadding(0, 0, 0, 0);
        binding.progressSeekBar.setPadding(0, 0, 0, 0);

        // Starts in the idle state, with zeroed labels and the progress bar disabled until onStart
        // reports that playback has begun.
        resetPlayerUi();

        LinearLayoutManager bgMusicListLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.musicList.setLayoutManager(bgMusicListLayout);
        List<RoomSongInfo> playlist = LantaRenMusicManager.getInstance().getPlaylist();
        // Items are supplied by setList below and replaced when songs are picked in the
        // local-audio panel.
        songAdapter = new BgMusicAdapter(R.layout.item_room_bg_music_view);
        songAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RoomSongInfo audioInfo = songAdapter.getItem(position);
                playSong(audioInfo);
                // Full refresh so that convert moves the selected state and wave animation to the
                // new current song.
                songAdapter.notifyDataSetChanged();
            }
        });
        songAdapter.setList(playlist);

        binding.musicList.setAdapter(songAdapter);

        audioManager = LantaRenManager.getInstance().getAudioEffectManager();
        // The initial position mirrors the manager's stored volume. The listener attached next
        // writes every change back, including programmatic setProgress calls from the two preset
        // buttons.
        binding.volumeSeekBar.setProgress(LantaRenMusicManager.getInstance().getMusicVolume());
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LantaRenMusicManager.getInstance().setMusicVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // playtButton sets the volume to 0 and nextButton sets it to 100, updating both the
        // manager and the seek bar.
        binding.playtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LantaRenMusicManager.getInstance().setMusicVolume(0);
                binding.volumeSeekBar.setProgress(0);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LantaRenMusicManager.getInstance().setMusicVolume(100);
                binding.volumeSeekBar.setProgress(100);
            }
        });
        //播放进度
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Programmatic updates from onPlayProgress and resetPlayerUi
                // also reach this method, and must not feed back into a seek.
                if (fromUser) {
                    //判断当前播放歌曲
                    if (LantaRenMusicManager.getInstance().isPlayingNow()) {
                        RoomSongInfo currentSong = LantaRenMusicManager.getInstance().getCurrentSong();
                        // The bar runs from 0 to 100, so the target is that percentage of the song
                        // duration. For example, progress 50 on a 200000 ms song seeks to 100000.
                        int position = (int) (progress / 100f * currentSong.duration);
                        LantaRenMusicManager.getInstance().seekTo(currentSong, position);
                    } else {
                        // With nothing playing, a drag snaps the bar back to 0.
                        binding.progressSeekBar.setProgress(0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // closeButton calls switchSong(false), which steps to the previous playlist entry;
        // prevButton below calls switchSong(true), which steps to the next one.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switchSong(false);
            }
        });
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switchSong(true);
            }
        });
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles on the manager's playing flag; with nothing playing and no current song,
                // the tap does nothing. The icon shows the action available next: play while
                // paused, pause while playing.
                if (LantaRenMusicManager.getInstance().isPlayingNow()) {
                    binding.modeButton.setImageResource(R.drawable.icon_play);
                    LantaRenMusicManager.getInstance().pauseBgm();
                } else if (LantaRenMusicManager.getInstance().getCurrentSong() != null) {
                    binding.modeButton.setImageResource(R.drawable.icon_pause);
                    LantaRenMusicManager.getInstance().resumeBgm();
                }
            }
        });
        binding.addMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local audio needs storage permission; when it is missing, the panel is opened
                // from the callback passed to requestStorage instead of right away.
                if (!PermissionHelper.isStorageGranted()) {
                    PermissionHelper.requestStorage(()-> showPanelAfterPermission());
                } else {
                    showPanel();
                }
            }
            private void showPanelAfterPermission() {
                showPanel();
            }
        });

        View.OnClickListener exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        };
        binding.titleText.setOnClickListener(exitListener);
        binding.getRoot().setOnClickListener(exitListener);

        // Registered last, after every view exists, because the observer callbacks write to
        // binding and songAdapter.
        LantaRenMusicManager.getInstance().setUiObserver(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setUiObserver in onCreateView so the manager stops calling into this
        // fragment.
        LantaRenMusicManager.getInstance().removeUiObserver(this);
    }

    @Override
    public String getPageNameInternal() {
        return null;
    }

    @Override
    public boolean onBackClick() {
        // Returning true consumes the back press just to close the picker; false leaves the press
        // to other handlers.
        if (binding.bgAudioView.getVisibility() == View.VISIBLE) {
            hidePanel();
            return true;
        }
        return false;
    }

    @Override
    public void onStart(int i, int i1) {
        // Playback has begun, so seeking is allowed, and the list is rebound to mark the playing
        // song.
        binding.progressSeekBar.setEnabled(true);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete(int i, int i1) {
        // A finished song returns the controls to the idle state; no next song is started here.
        resetPlayerUi();
    }

    @Override
    public void onPlayProgress(int id, long curPtsMS, long durationMS) {
        // totalTimeText receives the elapsed time and songNameText the total duration, both
        // converted from milliseconds to whole seconds.
        binding.totalTimeText.setText(DurationUtils.formatSeconds((int) (curPtsMS / 1000)));
        binding.songNameText.setText(DurationUtils.formatSeconds((int) (durationMS / 1000)));
        // Percentage of the song played; for example, 30000 ms of 120000 ms gives 25. This
        // programmatic update reaches the progress listener with fromUser false, so no seek
        // follows.
        binding.progressSeekBar.setProgress((int) ((curPtsMS * 1.0f / (durationMS) * 100)));
        binding.modeButton.setImageResource(R.drawable.icon_pause);
    }

    /**
     * back true moves to the next index and wraps from the last entry to 0; false moves to the
     * previous index and wraps from 0 to the last. With no current song, or one not in the
     * playlist, indexOf gives -1, so true starts at 0 and false at the last entry. Example with 5
     * songs at index 4: true picks 0 and false picks 3.
     */
    public final void switchSong(boolean back) {
        RoomSongInfo currentSong = LantaRenMusicManager.getInstance().getCurrentSong();
        if (currentSong != null) {
            // The old song is stopped before the new one starts.
            LantaRenMusicManager.getInstance().stopBgm();
        }
        List<RoomSongInfo> playlist = LantaRenMusicManager.getInstance().getPlaylist();
        // With a null or empty playlist, the old song is still stopped but nothing new plays.
        if(ObjectUtils.isNotEmpty(playlist)){
            int index = playlist.indexOf(currentSong);
            int index_new;
            if (back) {
                if (index < playlist.size() - 1) {
                    index_new = index + 1;
                } else {
                    index_new = 0;
                }
            } else {
                if (index > 0) {
                    index_new = index - 1;
                } else {
                    index_new = playlist.size() - 1;
                }
            }
            RoomSongInfo newSong = playlist.get(index_new);
            LantaRenMusicManager.getInstance().playSong(newSong, true);
            // Keeps the newly playing row visible in the list.
            binding.musicList.scrollToPosition(index_new);
        }
    }

    public final void playSong(RoomSongInfo roomSongInfo) {
        // Without an effect manager the tap is ignored entirely, and the current song stays as it
        // was.
        if (audioManager == null) {
            return;
        }
        RoomSongInfo preSong = LantaRenMusicManager.getInstance().getCurrentSong();
        if (preSong != null) {
            // Stops the previous track by id directly on the effect manager before switching.
            audioManager.stopPlayMusic(preSong.id);
        }
        // Records the new song as current before playback, so isCurrentSong in the adapter matches
        // it on the refresh that follows the click.
        LantaRenMusicManager.getInstance().setCurrentSongSilently(roomSongInfo);
        //设置音量
        audioManager.setMusicPitch(roomSongInfo.id, LantaRenMusicManager.getInstance().getVolumeRatio());
        audioManager.setMusicPlayoutVolume(roomSongInfo.id, LantaRenMusicManager.getInstance().getMusicVolume());
        audioManager.setMusicPublishVolume(roomSongInfo.id, LantaRenMusicManager.getInstance().getMusicVolume());
        LantaRenMusicManager.getInstance().playSong(roomSongInfo, true);
    }

    public final void hidePanel() {
        // The view is hidden first, then the slide-out animation is attached to it.
        binding.bgAudioView.setVisibility(View.GONE);
        Animation right_out = AnimationUtils.loadAnimation(getContext(), com.lanrorex.bizlib.R.anim.slide_out_right);
        binding.bgAudioView.setAnimation(right_out);
    };

    public void resetPlayerUi() {
        binding.totalTimeText.setText("00:00");
        binding.songNameText.setText("00:00");
        binding.progressSeekBar.setProgress(0);
        binding.progressSeekBar.setEnabled(false);
        binding.modeButton.setImageResource(R.drawable.icon_play);
    }

    public void showPanel() {
        //加载本地的ui
        binding.bgAudioView.loadLocalAudio((BaseActivity) getActivity());
        binding.bgAudioView.setVisibility(View.VISIBLE);
        Animation left_into = AnimationUtils.loadAnimation(getContext(), com.lanrorex.bizlib.R.anim.slide_in_right);
        binding.bgAudioView.setAnimation(left_into);
        // The listener is set again on every open. A non-null selection closes the panel and
        // replaces both the manager's playlist and the adapter's items; a null selection only
        // closes the panel.
        binding.bgAudioView.setOnRoomBgAudio(new RoomBgAudioView.RoomBgAudioListener() {
            @Override
            public void onSelected(List<RoomSongInfo> songsSelected) {
                hidePanel();
                if(songsSelected != null){
                    LantaRenMusicManager.getInstance().setPlaylist(songsSelected);
                    songAdapter.setList(songsSelected);
                }
            }
        });

    }

    public class BgMusicAdapter extends BaseQuickAdapter<RoomSongInfo, BaseViewHolder> {

        public BgMusicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, RoomSongInfo item) {
            // Decides both the selected state of the row and whether the animated wave image is
            // shown.
            boolean currentSong = LantaRenMusicManager.getInstance().isCurrentSong(item);
            // Singer falls back to "未知歌手" when empty; duration is stored in milliseconds and shown
            // as whole seconds.
            holder.setText(R.id.title_tv, item.title)
                    .setText(R.id.singer_tv, ObjectUtils.isNotEmpty(item.singer) ? item.singer : "未知歌手")
                    .setText(R.id.time_tv, DurationUtils.formatSeconds((int) (item.duration / 1000)));
            holder.itemView.setSelected(currentSong);
            ImageView waveIv = holder.findView(R.id.wave_iv);
            // Non-current rows clear the drawable so that recycled holders do not keep another
            // row's wave animation.
            waveIv.setImageDrawable(currentSong ? APNGDrawable.fromResource(getContext(), R.drawable.music_wave) : null);
        }
    }
}
