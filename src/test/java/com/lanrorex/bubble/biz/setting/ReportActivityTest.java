/*
 * Logs in two accounts in turn, so the second, still logged in, reports the first. The first
 * submit has a short reason and no chosen item, and nothing is stored. After choosing the list
 * item at position 2 and typing a longer reason, one report is stored with the reported uid and
 * that item's type, and the screen finishes.
 */
package com.lanrorex.bubble.biz.setting;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.account.AccountManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * The reported account's uid, read before the second login replaces the session.
     */
    String reported;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000003");
        reported = AccountManager.getInstance().getUid();
        AppTestSupport.login("13800000004");
    }

    @Test
    public void reportsAUserWithAReasonOfTwentyCharactersOrMore() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportActivity.class)
                .putExtra("reportType", 2).putExtra("reportObject", reported);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        activity.binding.searchInput.setText("一直发广告");
        // This control submits the report. With the five-character reason here, nothing reaches
        // the backend and the screen stays open.
        activity.binding.cancelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BackendServer.state().getReports().size());
        assertFalse(activity.isFinishing());

        // Picks the third reason row. findViewHolderForAdapterPosition needs that row already
        // bound by setup. The stored type "广告" comes from this choice.
        activity.binding.historyList.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.binding.searchInput.setText("这个用户在私聊里一直发送广告链接，骚扰别人");
        // Moves the clock on a second between the two submit clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.cancelText.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(1, BackendServer.state().getReports().size());
        assertEquals(reported, BackendServer.state().getReports().get(0).getReportObject());
        assertEquals("广告", BackendServer.state().getReports().get(0).getReportType());
    }
}
