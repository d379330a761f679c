/*
 * Tests tag choice after profile completion, opening UserTagEditActivity with canPass true as
 * after a first login. setUp waits until at least six tag labels are shown. One test picks two
 * tags, joins, and waits for the backend to store both tag ids and record a welcome for the user.
 * The other clicks six tags and checks that only the first five are selected, with a toast naming
 * the limit.
 */
package com.lanrorex.bubble.user.info;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.kongzue.stacklabelview.StackLabel;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.api.LoginCoordinator;

import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserTagEditActivityTest {
    private BackendState.User user;
    private UserTagEditActivity activity;
    private StackLabel labels;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        LoginCoordinator.getInstance().observeImMessages(); // as SplashActivity does
        AppTestSupport.login("13800000032");
        user = BackendServer.state().userByMobile("13800000032");
        // As after the profile completion of a first login.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserTagEditActivity.class)
                .putExtra("canPass", true);
        activity = Robolectric.buildActivity(UserTagEditActivity.class, intent).setup().get();
        labels = activity.findViewById(R.id.stack_label_tags);
        AppTestSupport.waitUntil(() -> labels.getChildCount() >= 6);
    }

    @Test
    public void savesChosenTagsAndSendsWelcome() {
        // Waits for the coordinator to flag that this first login still needs a welcome, before
        // joining.
        AppTestSupport.waitUntil(() -> LoginCoordinator.getInstance().needWelcome);
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        activity.findViewById(R.id.text_btn_join).performClick();
        // Labels 0 and 2 were selected, so two tag ids are expected.
        AppTestSupport.waitUntil(() -> user.getTagIds().size() == 2);
        AppTestSupport.waitUntil(() -> BackendServer.state().getWelcomed().contains(user.getUid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixthTagIsNotSelected() {
        for (int i = 0; i < 6; i++) {
            labels.getChildAt(i).performClick();
        }
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast());
        // The sixth click is refused, so indices 0 to 4 stay selected.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), labels.getSelectIndexList());
    }
}
