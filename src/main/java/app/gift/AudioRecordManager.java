/*
 * Drives a bottom overlay for recording a voice clip through a four-state machine held in `state`:
 * 0 idle, 1 recording, 2 recorded, 3 previewing. Holding the stop image starts a take. Releasing
 * it keeps the take only if it lasted at least 5 s, and a chronometer tick ends it after 60 s. A
 * tap in state 2 plays the take back, and the player's STOP stage returns to state 2. The confirm,
 * re-record and close buttons report the result through `RecordCallback`: `onRecordSaved` with the
 * file path and length, or `onRecordCanceled`. Views and the recorder are created lazily on first
 * use and then reused.
 */
package app.gift;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.R;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.playback.PlaybackStage;

import app.ui.overlay.OverlayLayer;
import app.media.AudioPlayManager;
import app.media.AudioRecorder;
import app.databinding2.AudioRecordDialogBinding;
import base.click.DebouncingClickListener;

import java.io.File;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AudioRecordManager {
    /**
     * Built by `initDialog` together with `binding`; it stays null until the first `setState` or
     * `closeDialog` call.
     */
    public OverlayLayer dialog;
    public Activity activity;
    public int state = 0; //0 初始，1录制，2录制完成，3试听
    /**
     * Receives exactly one result per confirm or close button press.
     */
    public RecordCallback callback;
    public AudioRecordDialogBinding binding;
    /**
     * Created on the first `setState` call and kept for the life of this manager, so its output
     * path always names the most recent take.
     */
    public AudioRecorder recorder;
    /**
     * Set only on the move from state 1 to state 2. A preview (3 → 2) leaves the last measured
     * length in place.
     */
    public long recordedMillis;

    /**
     * Does no view work; the overlay is inflated on the first `setState` or `closeDialog`.
     */
    public AudioRecordManager(Activity activity, RecordCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Builds the overlay only when `binding` or `dialog` is missing, so repeated calls from
     * `setState` cost nothing and the three button listeners are bound once.
     */
    public final void initDialog() {
        if (binding == null || dialog == null) {
            binding = AudioRecordDialogBinding.inflate(activity.getLayoutInflater());
            OverlayLayer overlayLayer = new OverlayLayer(activity);
            overlayLayer.attachBottomView((ViewGroup) binding.getRoot());
            overlayLayer.setTouchable(true);
            dialog = overlayLayer;
            // Confirm button. `setState` shows it only in state 2 and hides it again in state 0,
            // so a press normally follows a finished take.
            binding.pauseImage.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    // Resets and dismisses without reporting onRecordCanceled, so confirming
                    // delivers only onRecordSaved. The reset to 0 keeps the recorder, so the path
                    // still names the last take.
                    setState(0);
                    dialog.dismiss();
                    if (recorder != null) {
                        callback.onRecordSaved(recorder.getOutputPath(), recordedMillis);
                    } else {
                        callback.onRecordCanceled();
                    }
                }
            });
            binding.closeImage.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    // Cancel: resets to state 0, which discards a take in progress or stops
                    // playback, hides the overlay and reports `onRecordCanceled`. A file already
                    // saved is not deleted here.
                    closeDialog(false);
                }
            });
            // Re-record: deletes the last saved file, stops any preview and returns to idle. This
            // button stays visible from state 2 into state 3, so it can also interrupt a playing
            // preview.
            binding.micImage.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (recorder != null) {
                        FileUtils.delete(recorder.getOutputPath());
                    }
                    if (AudioPlayManager.getInstance().isPlaying()) {
                        AudioPlayManager.getInstance().stop();
                    }
                    setState(0);
                }
            });
        }
    }

    /**
     * Applies a transition. Each case checks `this.state`, which still holds the previous state,
     * logs and ignores an illegal move, rebinds the stop image's listeners, and records the new
     * state last. Handlers call back into this method, for example press → 1, release → 2 or 0,
     * and player stop → 2.
     */
    public final void setState(int state) {
        initDialog();
        if (recorder == null) {
            recorder = new AudioRecorder();
            recorder.setDirectory(new File(PathUtils.getCachePathExternalFirst() + "/AudioRecord"));
        }
        switch (state) {
            case 0:
                // Leaving a take in progress throws its partial file away; leaving a preview stops
                // the player. Reset from state 2 touches neither.
                if (this.state == 1) {
                    recorder.stopAndDiscard();
                } else if (this.state == 3) {
                    AudioPlayManager.getInstance().stop();
                }
                binding.playImage.setVisibility(View.GONE);
                binding.micImage.setVisibility(View.GONE);
                binding.pauseImage.setVisibility(View.GONE);
                binding.recordTimer.setTextColor(Color.parseColor("#999999"));
                binding.statusText.setTextColor(Color.parseColor("#666666"));
                binding.statusText.setText("长按录制");
                binding.stopImage.setImageResource(R.drawable.icon_record_prepare);
                // Press-and-hold gesture: pressing down starts recording and lifting the finger
                // decides whether to keep it.
                binding.stopImage.setOnTouchListener(new TouchUtils.OnTouchUtilsListener() {

                    public long downTime;

                    @Override
                    public boolean onDown(View v, int x, int y, MotionEvent event) {
                        // Measured with the wall clock, while the on-screen timer uses
                        // `elapsedRealtime`, so the two durations can differ slightly.
                        downTime = System.currentTimeMillis();
                        setState(1);
                        return false;
                    }

                    @Override
                    public boolean onMove(View v, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
                        return false;
                    }

                    @Override
                    public boolean onStop(View v, int direction, int x, int y, int totalX, int totalY, int vx, int vy, MotionEvent event) {
                        // For example, a release after 4200 ms shows the toast and calls
                        // `setState(0)`, which discards the take. A release after 6000 ms saves
                        // it. If the 60 s tick has already moved to state 2, this `setState(2)`
                        // fails the guard and only logs.
                        if ((System.currentTimeMillis() - downTime) >= 5000) {
                            setState(2);
                        } else {
                            ToastUtils.showShort("录制时间太短，不能少于5秒！");
                            setState(0);
                        }
                        return false;
                    }
                });
                // Drops the preview tap handler left from state 2 or 3, so a tap in idle does not
                // start playback.
                binding.stopImage.setOnClickListener(null);
                // Resets the display to zero and freezes it until the next take starts.
                binding.recordTimer.setBase(SystemClock.elapsedRealtime());
                binding.recordTimer.stop();
                this.state = 0;
                break;
            case 1:
                // Recording can start only from idle.
                if (this.state != 0) {
                    LogUtils.e("audio record", "current:" + this.state + " want to:" + 1);
                    break;
                }
                binding.recordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Ends the take on the first tick where more than 60 000 ms have passed
                        // since the base set below.
                        if (SystemClock.elapsedRealtime() - chronometer.getBase() > 60 * 1000) {
                            setState(2);
                        }
                    }
                });
                binding.recordTimer.setTextColor(Color.parseColor("#333333"));
                binding.statusText.setTextColor(Color.parseColor("#FF9900"));
                binding.statusText.setText("录音中...");
                binding.playImage.setVisibility(View.VISIBLE);
                Glide.with(binding.playImage).load(R.drawable.apng_recording).into(binding.playImage);
                // Each take gets a new random file name, so an earlier saved take is not
                // overwritten.
                recorder.setFileName(UUID.randomUUID() + ".mp3");
                recorder.toggle();
                // The base is taken after the recorder is toggled, and `recordedMillis` is later
                // measured from this same base.
                binding.recordTimer.setBase(SystemClock.elapsedRealtime());
                binding.recordTimer.start();
                this.state = 1;
                break;
            case 2:
                // Reached either by finishing a take (from 1) or by the end of a preview (from 3).
                if (this.state != 1 && this.state != 3) {
                    LogUtils.e("audio record", "current:" + this.state + " want to:" + 1);
                    break;
                }
                binding.playImage.setVisibility(View.GONE);
                binding.micImage.setVisibility(View.VISIBLE);
                binding.pauseImage.setVisibility(View.VISIBLE);
                binding.statusText.setTextColor(Color.parseColor("#666666"));
                binding.statusText.setText("录音完成");
                binding.stopImage.setImageResource(R.drawable.icon_record_play);
                // Only a live take is stopped and saved. For example, a base of 100 000 and a
                // current time of 107 500 give a `recordedMillis` of 7500.
                if (this.state == 1) {
                    binding.recordTimer.stop();
                    recorder.stopAndSave();
                    recordedMillis = SystemClock.elapsedRealtime() - binding.recordTimer.getBase();
                }
                // Replaces press-to-record with a tap that starts the preview.
                binding.stopImage.setOnTouchListener(null);
                binding.stopImage.setOnClickListener(new DebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        setState(3);
                    }
                });
                this.state = 2;
                break;
            case 3:
                // Preview is allowed only from a finished take.
                if (this.state != 2) {
                    LogUtils.e("audio record", "current:" + this.state + " want to:" + 1);
                    break;
                }
                SongInfo songInfo = new SongInfo();
                // The file path serves as song id, song URL and listener key, so the
                // `removeEventListener` call below matches the `addEventListener` call.
                songInfo.setSongId(recorder.getOutputPath());
                songInfo.setSongUrl(recorder.getOutputPath());
                LogUtils.d("AudioPlayManager", "SongInfo");
                AudioPlayManager.getInstance().addEventListener(new OnPlayerEventListener() {
                    @Override
                    public void onPlaybackStageChange(@NotNull PlaybackStage stage) {
                        LogUtils.d("AudioPlayManager", stage.getStage());
                        // Either stage string ends the preview. The listener returns to state 2,
                        // whose guard accepts a move from 3, and then unregisters itself.
                        if (stage.getStage().equals("STOP") || stage.getStage().equals("IDEA")) {
                            setState(2);
                            AudioPlayManager.getInstance().removeEventListener(recorder.getOutputPath());
                        }
                    }
                }, recorder.getOutputPath());
                LogUtils.d("DialogBottomAudioRecord", "---" + songInfo.getSongUrl());
                AudioPlayManager.getInstance().playSingleMusic(songInfo);
                // A tap during preview stops the player. The listener above then returns to state
                // 2 when the player reports STOP.
                binding.stopImage.setOnClickListener(new DebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        AudioPlayManager.getInstance().stop();
                    }
                });
                binding.playImage.setVisibility(View.GONE);
                binding.stopImage.setImageResource(R.drawable.icon_record_pause);
                this.state = 3;
                break;
        }
    }

    /**
     * Both paths reset to idle first. With `true` this opens a fresh overlay; with `false` it
     * hides the overlay and reports a cancel.
     */
    public void closeDialog(boolean needOpen) {
        initDialog();
        setState(0);
        if (needOpen) {
            dialog.show();
        } else {
            dialog.dismiss();
            callback.onRecordCanceled();
        }
    }

    /**
     * `onRecordSaved` receives the saved file path and the take length in milliseconds.
     */
    public interface RecordCallback {
        void onRecordSaved(String fileName, long millis);

        void onRecordCanceled();
    }
}
