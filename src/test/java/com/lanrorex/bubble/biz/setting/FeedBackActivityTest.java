/*
 * Logs in before the test, then submits feedback on FeedBackActivity twice. A three-character text
 * sends nothing and leaves the screen open. A longer text is stored by the backend with its exact
 * content, and the screen finishes.
 */
package com.lanrorex.bubble.biz.setting;

import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000002");
    }

    @Test
    public void sendsFeedbackOfTenCharactersOrMore() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.binding.editText.setText("太短了");
        activity.binding.secondaryText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BackendServer.state().getFeedbacks().size());
        assertFalse(activity.isFinishing());

        // Moves the looper clock on a second, so the second submit does not follow the first at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.editText.setText("房间里的音乐声音太小了，希望可以调大");
        activity.binding.secondaryText.performClick();
        // Sending goes through the backend, so the test waits for the screen to finish and only
        // then counts stored feedback.
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(1, BackendServer.state().getFeedbacks().size());
        assertEquals("房间里的音乐声音太小了，希望可以调大", BackendServer.state().getFeedbacks().get(0).getContent());
    }
}
