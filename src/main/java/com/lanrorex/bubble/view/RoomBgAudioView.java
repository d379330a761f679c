/*
 * Lets the user pick local audio files as room background music. A list of songs is built on a
 * background thread and shown with one checkable row per song, and the checked songs are handed to
 * a listener. loadLocalAudio queries the media store, first internal and then external audio, into
 * songList, and hands that list to the adapter once both queries finish. scanDirectory instead
 * walks the file system recursively and pushes each match onto the adapter on the UI thread. Both
 * paths keep only tracks longer than 30 seconds; confirm returns the selected songs, while back
 * reports null.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomSongInfo;

import app.util.DurationUtils;
import app.util.ToastUtils2;
import app.api.BaseActivity;
import app.databinding2.RoomBgAudioBinding;
import app.track.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomBgAudioView extends FrameLayout {

    /**
     * Directory name fragments that stop recursion in scanDirectory; they are matched as
     * substrings of the absolute path, see shouldScan.
     */
    public static final List<String> EXCLUDED_DIRS = Arrays.asList("DCIM");
    public RoomBgAudioBinding binding;
    public SongAdapter adapter;
    /**
     * Filled by queryMediaStore on a worker thread and cleared at the start of each load; it is
     * only given to the adapter in loadLocalAudio's onSuccess.
     */
    public ArrayList<RoomSongInfo> songList = new ArrayList<>();
    public Uri internalAudioUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
    public Uri externalAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * One retriever is reused for every file scanDirectory probes; each setDataSource call
     * replaces the previous source before metadata is read.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Receives the chosen songs on confirm and null on back; both clicks do nothing while it is
     * unset.
     */
    public RoomBgAudioListener listener;

    public RoomBgAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RoomBgAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomBgAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void getUriData() {
        scanDirectory(PathUtils.getRootPathExternalFirst());
    }

    private void addSong(RoomSongInfo songInfo) {
        adapter.addData(songInfo);
    }

    /**
     * Depth-first walk from baseDir: subdirectories recurse unless shouldScan rejects them, and a
     * missing path, a non-directory or an unlistable directory quietly ends that branch. Adapter
     * updates are posted with ThreadUtils.runOnUiThread, so the walk can run off the UI thread.
     */
    public final void scanDirectory(final String baseDir) {
        File dir = new File(baseDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (shouldScan(file)) {
                    scanDirectory(file.getPath());
                }
                continue;
            }
            if ("".equals(FileUtils.getFileExtension(file))) {
                String filePath = file.getPath();
                try {
                    retriever.setDataSource(getContext(), Uri.fromFile(file));
                    // Duration comes back in milliseconds as a string; a null or non-numeric value
                    // throws, and the catch below skips the file.
                    long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    // Only tracks longer than 30 000 ms pass: a 45 000 ms file is listed, a 30 000
                    // ms one is not.
                    if (duration > 30 * 1000) {
                        LogUtils.e("", file.getPath());
                        RoomSongInfo songInfo = new RoomSongInfo();
                        // The id is the path's hash, so the same file found twice gets the same
                        // id; distinct paths can still collide.
                        songInfo.id = filePath.hashCode();
                        String title = file.getName();
                        if (!TextUtils.isEmpty(title)) {
                            songInfo.title = title;
                        }
                        songInfo.duration = duration;
                        songInfo.path = filePath;
                        String singer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                        if (!TextUtils.isEmpty(singer)) {
                            songInfo.singer = singer;
                        }
                        // Adapter changes must happen on the main thread, so each song is posted
                        // on its own and rows appear while the scan continues.
                        ThreadUtils.runOnUiThread(() -> addSong(songInfo));
                    }
                } catch (Exception e) {
                    // files that cannot be read as media are skipped
                }
            }
        }
    }

    /**
     * Reads the path, display name, duration and artist of every audio row at uri, ordered by
     * title key, and appends songs over 30 seconds to songList. Each row is parsed inside its own
     * try, so a row with a missing or unparsable value is dropped without stopping the loop; the
     * cursor is closed after the last row.
     */
    public final void queryMediaStore(Uri uri) {
        //存储音乐的字段
        String[] searchkeyStrings = new String[]{
                // 音乐的路径
                MediaStore.Audio.Media.DATA,
                // 音乐的名字
                MediaStore.Audio.Media.DISPLAY_NAME,
                // 音乐的大小
                MediaStore.Audio.Media.SIZE,
                // 音乐的类型
                MediaStore.Audio.Media.MIME_TYPE,
                // 音乐标题
                MediaStore.Audio.Media.TITLE,
                // 音乐的播放时长
                MediaStore.Audio.Media.DURATION,
                // 音乐歌手
                MediaStore.Audio.Media.ARTIST,
        };
        //获得音乐，需要的数据库
        Cursor cursor = getContext().getContentResolver().query(uri,
                searchkeyStrings, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor == null) {
            return;
        }
        cursor.moveToFirst();
        do {
            try {
                long duration = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
                if (duration > 30 * 1000) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    if (path != null && path.contains("")) {
                        RoomSongInfo songInfo = new RoomSongInfo();
                        // Unlike scanDirectory, which hashes the full path, the id here comes from
                        // the display name, so two files with the same name in different folders
                        // share an id.
                        songInfo.title = path;
                        songInfo.id = path.hashCode();
                        songInfo.duration = duration;
                        songInfo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        LogUtils.e("", songInfo.path);
                        songInfo.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        songList.add(songInfo);
                    }
                }
            } catch (Exception e) {
                // rows with missing or invalid values are skipped
            }
        } while (cursor.moveToNext());
        cursor.close();
    }

    /**
     * Stops with a toast when storage permission is missing. Otherwise it shows the activity's
     * loading state and queries internal, then external, audio off the UI thread; on success it
     * hands songList to the adapter and dismisses the loading state.
     */
    public void loadLocalAudio(BaseActivity activity) {
        if (!PermissionHelper.isStorageGranted()) {
            ToastUtils2.showLongToast("\u6ca1\u6709\u8bfb\u53d6\u6743\u9650");
            return;
        }
        activity.showLoading();
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() {
                // Cleared first so that a repeated load replaces the previous results instead of
                // appending to them.
                songList.clear();
                queryMediaStore(internalAudioUri);
                queryMediaStore(externalAudioUri);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                adapter.setList(songList);
                // When nothing was found, the confirm button keeps whatever visibility it already
                // had.
                if (songList.size() > 0) {
                    binding.confirmButton.setVisibility(VISIBLE);
                }
                activity.dismissLoading();
            }
        });
    }

    /**
     * Substring test on the absolute path, so any path containing DCIM anywhere, for example
     * /storage/emulated/0/DCIM/Camera, is skipped along with everything below it.
     */
    public final boolean shouldScan(File file) {
        String path = file.getAbsolutePath();
        for (String excludedDir : EXCLUDED_DIRS) {
            if (path.contains(excludedDir)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects checked songs in list order; with none checked the listener gets an empty list,
     * which differs from the null sent by onBackClick.
     */
    private void onSelectConfirm(View view) {
        if (listener != null) {
            List<RoomSongInfo> selectList = new ArrayList<>();
            for (RoomSongInfo roomSongInfo : adapter.getData()) {
                if (roomSongInfo.isSelect) {
                    selectList.add(roomSongInfo);
                }
            }
            listener.onSelected(selectList);
        }
    }

    /**
     * Sending null tells the listener the user backed out rather than confirmed.
     */
    private void onBackClick(View view) {
        if (listener != null) {
            listener.onSelected(null);
        }
    }

    public final void bindListeners() {
        binding.confirmButton.setOnClickListener(this::onSelectConfirm);
        binding.titleBar.setBackListener(this::onBackClick);
    }

    /**
     * Called from each constructor. The binding is inflated and attached first because the title
     * bar, the recycler view and the listener setup below all read it.
     */
    public final void initView() {
        binding = RoomBgAudioBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.titleBar.setTitle("\u6dfb\u52a0\u672c\u5730\u97f3\u4e50");
        binding.recyclerRoomBg.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SongAdapter(R.layout.item_rv_room_bg_audio);
        binding.recyclerRoomBg.setAdapter(adapter);
        bindListeners();
    }

    public void setOnRoomBgAudio(RoomBgAudioListener changeListener) {
        this.listener = changeListener;
    }

    public interface RoomBgAudioListener {
        void onSelected(List<RoomSongInfo> selectedSongs);
    }

    /**
     * Row adapter that keeps selection state in each RoomSongInfo's isSelect flag, so
     * onSelectConfirm can read it straight from getData.
     */
    public class SongAdapter extends BaseQuickAdapter<RoomSongInfo, BaseViewHolder> {

        public SongAdapter(int layoutResId) {
            super(layoutResId);
        }

        private void toggleSelect(RoomSongInfo roomSongInfo, View view) {
            roomSongInfo.isSelect = !roomSongInfo.isSelect;
            // Rebinds every row so the tapped item's selection icon is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, RoomSongInfo model) {
            int imgRes = model.isSelect ? R.drawable.ic_item_rv_room_bg_audio_s : R.drawable.ic_item_rv_room_bg_audio_n;
            holder.setImageResource(R.id.iv_head, imgRes);
            if (!TextUtils.isEmpty(model.title)) {
                holder.setText(R.id.tv_name, model.title);
            }
            if (model.duration > 0) {
                // The stored duration is in milliseconds and is truncated to whole seconds before
                // formatting, e.g. 95 500 ms becomes 95 s.
                holder.setText(R.id.tv_time, DurationUtils.formatSeconds((int) (model.duration / 1000)));
            }
            // The listener is set again on every bind because recycled row views move between
            // songs.
            holder.itemView.setOnClickListener(view -> toggleSelect(model, view));
        }
    }


}
