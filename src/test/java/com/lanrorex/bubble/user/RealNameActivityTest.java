/*
 * Tests the real-name form against the local backend. setUp logs in the MOBILE user, waits until
 * the cached profile carries that mobile, and then opens RealNameActivity. pickPhoto drives the
 * photo picker for one slot: it writes a small temp file and hands it to the picker's static
 * result listener, after which the activity uploads it and fills the matching URL field. One test
 * fills every field with an SMS code read back from the backend, submits, and then approves the
 * application on the backend side. The other checks that the first missing field or photo is named
 * in a toast and nothing is sent.
 */
package com.lanrorex.bubble.user;

import android.view.View;

import com.lanrorex.bubble.AppTestSupport;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.api.LoginCoordinator;
import app.account.AccountManager;
import app.log.UserInfoManager;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    private static final String MOBILE = "13800000042";
    private BackendState.User user;
    private RealNameActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        LoginCoordinator.getInstance().observeImMessages(); // as SplashActivity does
        AppTestSupport.login(MOBILE);
        user = BackendServer.state().userByMobile(MOBILE);
        // The activity shows the mobile from the cached profile, which countText is checked
        // against, so the profile must be loaded before the activity is built.
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().getDetailInfo() != null
                && MOBILE.equals(UserInfoManager.getInstance().getDetailInfo().getMobile()));
        activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
    }

    /**
     * The file holds three arbitrary bytes; the tests only check that an uploaded URL comes back
     * for it.
     */
    private void pickPhoto(View slot, String name) throws Exception {
        File photo = File.createTempFile(name, ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Thread.sleep(1000); // the picker ignores a second open within 800 ms
        // The click opens the picker for this slot; the chosen file is then delivered by calling
        // PictureSelectionConfig.listener directly.
        slot.performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setFileName(photo.getName());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void submitsRealNameAndBecomesHostWhenPassed() throws Exception {
        assertEquals(MOBILE, activity.binding.countText.getText().toString());
        // descLabel requests an SMS code; the wait polls the backend until it has stored a code
        // for this mobile.
        activity.binding.descLabel.performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().smsCode(MOBILE) != null);
        activity.binding.nicknameEdit.setText("张三");
        activity.binding.introEdit.setText("11010519900307123X");
        activity.binding.phoneEdit.setText(BackendServer.state().smsCode(MOBILE));
        pickPhoto(activity.binding.genderRow, "front");
        pickPhoto(activity.binding.nameRow, "back");
        pickPhoto(activity.binding.birthdayRow, "hand");
        // The three uploads finish asynchronously, and submitting needs all three URLs.
        AppTestSupport.waitUntil(() -> activity.frontImageUrl != null && activity.backImageUrl != null
                && activity.handImageUrl != null);

        activity.binding.nameLabel.performClick();
        // A successful submission finishes the activity.
        AppTestSupport.waitUntil(activity::isFinishing);
        // Submission sets the identity status to 1 and stores the form fields in the application
        // map, for example the back photo under "rearUrl".
        assertEquals(1, user.getIdentityStatus());
        assertEquals("张三", user.getRealNameApplication().get("name"));
        assertEquals(activity.backImageUrl, user.getRealNameApplication().get("rearUrl"));

        // Approving the application on the backend is expected to change the identity to 2.
        BackendServer.state().reviewIdentity(user.getUid(), true);
        assertEquals(2, user.getIdentity());
    }

    @Test
    public void missingFieldOrPhotoIsNamed() throws Exception {
        activity.binding.nicknameEdit.setText("张三");
        activity.binding.nameLabel.performClick();
        // Only the nickname is set, so the ID number is the first missing field named.
        assertEquals("身份证号不能为空", AppTestSupport.toastText());
        activity.binding.introEdit.setText("11010519900307123X");
        activity.binding.phoneEdit.setText("123456");
        pickPhoto(activity.binding.genderRow, "front");
        AppTestSupport.waitUntil(() -> activity.frontImageUrl != null);
        // Advances the main looper by 600 ms between the two submit clicks, as the other tests
        // here do.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.binding.nameLabel.performClick();
        // With the front photo uploaded, the missing back photo is named next, and nothing reaches
        // the backend.
        assertEquals("身份证反面照不能为空", AppTestSupport.toastText());
        assertNull(user.getRealNameApplication());
        assertFalse(activity.isFinishing());
    }
}
