/*
 * Tests the host's profile edit form, reached as in the app from HostMeInfoActivity's edit button.
 * Picked media is passed straight to PictureSelectionConfig.listener as if the picker had returned
 * it. media() builds the temporary files it points at. The save test checks the host's backend
 * record once the screen closes. The refusal test reads each toast right after its click, with no
 * waiting.
 */
package com.lanrorex.bubble.host;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.media.VideoPlayActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostInfoEditActivityTest {
    private BackendState.User host;
    private HostInfoEditActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        host = HostAccounts.loginHost("13800000081");
        HostMeInfoActivity page = Robolectric.buildActivity(HostMeInfoActivity.class).setup().get();
        // Waiting for the nickname on the info page makes sure its data has loaded before its edit
        // button is pressed.
        AppTestSupport.waitUntil(() -> host.getNickname().equals(page.binding.tvUserName.getText().toString()));
        page.binding.rightImage.performClick();
        // The edit screen is built from the intent the info page started, so it gets the same
        // extras as in the app.
        activity = Robolectric.buildActivity(HostInfoEditActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        // The tests edit the form only after it shows the host's nickname, the sign that its data
        // has loaded.
        AppTestSupport.waitUntil(() -> host.getNickname().equals(activity.binding.inputSign.getText().toString()));
    }

    private static LocalMedia media(String suffix, long length) throws Exception {
        File file = File.createTempFile("media", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Every file starts with three bytes, and a larger length stretches it with setLength. For
        // example, 10 * 1024 * 1024 + 1 gives 10485761 bytes, one over 10 MiB, while a length of 0
        // leaves the three bytes.
        if (length > 3) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(length);
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setFileName(file.getName());
        return media;
    }

    @Test
    public void savesPhotoVideoAndContact() throws Exception {
        // The first tag cell opens the photo picker. The picked file is uploaded, and the test
        // waits for the picture's URL.
        activity.binding.recyclerTags.getChildAt(0).performClick();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(".jpg", 0)));
        AppTestSupport.waitUntil(() -> activity.pictureAdapter.getImages().get(0).getUrl() != null);
        Thread.sleep(1000); // the picker ignores a second open within 800 ms
        activity.binding.tvSign.performClick();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(".mp4", 0)));
        AppTestSupport.waitUntil(() -> activity.videoUrl != null);
        // With a video set, the divider view opens VideoPlayActivity.
        activity.binding.divider.performClick();
        assertEquals(VideoPlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.inputExtra.setText("wx_bubble");
        // The title bar's right text saves the form. The screen finishes after the save, and the
        // backend record is then compared with the URLs the screen holds.
        activity.binding.titleBar.rightText.performClick();

        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("wx_bubble", host.getWxId());
        assertEquals(activity.pictureAdapter.getImages().get(0).getUrl(), host.getShowPictureUrl());
        assertEquals(activity.videoUrl, host.getShowVideoUrl());
    }

    @Test
    public void refusesEmptyNicknameLargeVideoAndShortVoice() throws Exception {
        activity.binding.inputSign.setText("");
        activity.binding.titleBar.rightText.performClick();
        assertEquals("昵称不能为空！", AppTestSupport.toastText());

        activity.binding.tvSign.performClick();
        // A file one byte over 10 MiB is refused at once, and no video URL reaches the backend.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(".mp4", 10 * 1024 * 1024 + 1)));
        assertEquals("请选择小于10M的视频！", AppTestSupport.toastText());
        assertNull(host.getShowVideoUrl());

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        activity.binding.tvSave.performClick();
        // tvSave opens the recording dialog once the audio permission is granted. Its stopImage is
        // pressed and released 100 ms later, far too short a recording.
        android.view.View press = activity.recordDialog.binding.stopImage;
        long now = android.os.SystemClock.uptimeMillis();
        press.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        press.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("录制时间太短，不能少于5秒！", AppTestSupport.toastText());
    }
}
