/*
 * Tests the profile-completion page that a first login opens. setUp starts the IM observer, logs
 * in, waits until the app has started CompleteInfoActivity and builds it from that intent.
 * peekStarted and findText are package-level helpers; findText is also used by
 * UserInfoEditActivityTest. The tests save a name, sex and birthday and go on to tag editing with
 * canPass set, refuse an empty nickname and then a missing birthday with toasts, and show male
 * highlighted when the profile's sex is empty.
 */
package com.lanrorex.bubble.user.info;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.LoginCoordinator;
import app.log.UserInfoManager;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    private BackendState.User user;
    private CompleteInfoActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        LoginCoordinator.getInstance().observeImMessages(); // as SplashActivity does
        AppTestSupport.login("13800000031");
        user = BackendServer.state().userByMobile("13800000031");
        // A first login opens the profile completion.
        AppTestSupport.waitUntil(() -> peekStarted(CompleteInfoActivity.class) != null);
        activity = Robolectric.buildActivity(CompleteInfoActivity.class, peekStarted(CompleteInfoActivity.class)).setup().get();
    }

    /**
     * Reads the application's queue of started activities until an intent for the given class
     * comes up; intents before it are taken off the queue and lost, and if none matches, the queue
     * ends empty and null is returned.
     */
    static Intent peekStarted(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Depth-first search of a view tree: the view itself is tested first, then each child in index
     * order, returning the first TextView whose text equals the given text exactly, or null.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savesProfileAndGoesOnToTags() {
        activity.binding.nameEdit.setText("新朋友");
        // Choosing the female option stores sex 2 on the backend.
        activity.binding.femaleLayout.performClick();
        activity.binding.birthdayText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the date picker with its default date; the date it writes into birthdayText is
        // then read back to compare with the backend.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        String birthday = activity.binding.birthdayText.getText().toString();
        activity.binding.submitButton.performClick();

        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("新朋友", user.getNickname());
        assertEquals(birthday, user.getBirthday());
        assertEquals(2, user.getSex());
        Intent tags = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserTagEditActivity.class.getName(), tags.getComponent().getClassName());
        // The tag page is opened with canPass true.
        assertTrue(tags.getBooleanExtra("canPass", false));
    }

    @Test
    public void emptyNicknameOrBirthdayIsRefused() {
        activity.binding.nameEdit.setText("");
        activity.binding.submitButton.performClick();
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        activity.binding.nameEdit.setText("新朋友");
        // Advances the main looper by 600 ms between the two submit clicks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.binding.submitButton.performClick();
        assertEquals("您还未选择生日！", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the backend birthday unset.
        assertNull(user.getBirthday());
    }

    @Test
    public void emptySexStartsWithMaleHighlighted() {
        // Waits for the profile to load before blanking its sex, so the loaded data does not
        // replace the blank value.
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().getMainDataLiveData().getValue() != null);
        UserInfoManager.getInstance().getDetailInfo().setSex("");
        // A second activity built from the same intent reads the blanked sex during setup.
        CompleteInfoActivity again = Robolectric.buildActivity(CompleteInfoActivity.class, activity.getIntent()).setup().get();
        // Male is highlighted with white text while female keeps the grey #666666.
        assertEquals(android.graphics.Color.WHITE, again.binding.maleText.getCurrentTextColor());
        assertEquals(android.graphics.Color.parseColor("#666666"), again.binding.femaleText.getCurrentTextColor());
    }
}
