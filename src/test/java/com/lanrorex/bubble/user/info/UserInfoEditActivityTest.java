/*
 * Tests editing the logged-in user's own profile. setUp opens UserInfoEditActivity and waits until
 * the nickname field shows the backend nickname. One test picks an avatar through the picker's
 * static listener, picks an address in a picker dialog, edits nickname and signature, and saves
 * from the toolbar; the backend record must then hold every value, with the avatar at the uploaded
 * path. The other checks that an empty nickname is refused and the backend nickname kept.
 */
package com.lanrorex.bubble.user.info;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {
    private BackendState.User user;
    private UserInfoEditActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000022");
        user = BackendServer.state().userByMobile("13800000022");
        activity = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        // Waits until the loaded profile has been written into the form before the tests change
        // it.
        AppTestSupport.waitUntil(() -> user.getNickname().equals(activity.binding.nicknameInput.getText().toString()));
    }

    @Test
    public void savesNicknameSignatureAndUploadedAvatar() throws Exception {
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        activity.binding.avatarImage.performClick();
        LocalMedia media = new LocalMedia();
        // The file is given as the cut (cropped) path, which is the path the test expects the
        // activity to upload.
        media.setCutPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // After the upload, avatarPath holds the returned path containing "/files/" instead of the
        // local file.
        AppTestSupport.waitUntil(() -> activity.avatarPath != null && activity.avatarPath.contains("/files/"));

        activity.binding.addressText.performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the address picker with its default choice, expected to be "北京市".
        CompleteInfoActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市", activity.binding.addressText.getText().toString());
        activity.binding.nicknameInput.setText("小泡泡");
        activity.binding.signatureInput.setText("你好");
        activity.binding.toolbarBar.rightText.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("小泡泡", user.getNickname());
        assertEquals("你好", user.getIntroduction());
        assertEquals("北京市", user.getAddress());
        assertEquals(activity.avatarPath, user.getProfilePhotoUrl());
    }

    @Test
    public void emptyNicknameIsRefused() {
        String before = user.getNickname();
        activity.binding.nicknameInput.setText("");
        activity.binding.toolbarBar.rightText.performClick();
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the backend nickname as it was.
        assertEquals(before, user.getNickname());
    }
}
