package com.lanrorex.bubble.host;

import com.lanrorex.bubble.AppTestSupport;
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
        AppTestSupport.waitUntil(() -> host.getNickname().equals(page.binding.tvUserName.getText().toString()));
        page.binding.rightImage.performClick();
        activity = Robolectric.buildActivity(HostInfoEditActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        AppTestSupport.waitUntil(() -> host.getNickname().equals(activity.binding.inputSign.getText().toString()));
    }

    private static LocalMedia media(String suffix, long length) throws Exception {
        File file = File.createTempFile("media", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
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
    public void savesPhotoAndContact() throws Exception {
        activity.binding.recyclerTags.getChildAt(0).performClick();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(".jpg", 0)));
        AppTestSupport.waitUntil(() -> activity.pictureAdapter.getImages().get(0).getUrl() != null);
        activity.binding.inputExtra.setText("wx_bubble");
        activity.binding.titleBar.rightText.performClick();

        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("wx_bubble", host.getWxId());
        assertEquals(activity.pictureAdapter.getImages().get(0).getUrl(), host.getShowPictureUrl());
    }

    @Test
    public void refusesEmptyNicknameAndTooLargeVideo() throws Exception {
        activity.binding.inputSign.setText("");
        activity.binding.titleBar.rightText.performClick();
        assertEquals("昵称不能为空！", AppTestSupport.toastText());

        activity.binding.tvSign.performClick();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(".mp4", 10 * 1024 * 1024 + 1)));
        assertEquals("请选择小于10M的视频！", AppTestSupport.toastText());
        assertNull(host.getShowVideoUrl());
    }
}
