/*
 * Tests the web screen against the backend. Navigator opens a page, the intent it started builds
 * WebPageActivity, and the test then calls the object registered under "_dsbridge" directly with a
 * method name and a JSON argument, as page script would. The first test checks the intents those
 * calls start and that closePage finishes the screen. The second drives ten log calls and ten
 * visits and inspects the batches the backend records.
 */
package com.lanrorex.bubble.biz.h5;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.biz.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;
import app.route.Navigator;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    /** A backend page opens in the web screen; the page's bridge calls open another page, Home's "me" tab and close the screen. */
    @Test
    public void opensBackendPageAndHandlesBridgeCalls() {
        AppTestSupport.startBackend();
        Application app = ApplicationProvider.getApplicationContext();
        String url = BackendServer.baseUrl() + "/userAgreement.html";
        // The first argument is the title shown in the title bar, and the third is the URL the web
        // view loads.
        Navigator.openWebPage("用户协议", "", url, "");
        // Navigator starts the activity from the application, so the intent is read from the
        // application's shadow rather than an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("用户协议", activity.binding.webTitleBar.getTitleView().getText().toString());

        H5WebView.BridgeInterface bridge = (H5WebView.BridgeInterface) shadowOf(activity.binding.webView).getJavascriptInterface("_dsbridge");
        String other = BackendServer.baseUrl() + "/share.html?roomid=1";
        // Arguments wrap their payload under "data". Page "webpage" with a url and title in params
        // opens another WebPageActivity carrying them as the "url" and "title" extras.
        bridge.call("zz.redirectTo", "{\"data\":{\"page\":\"webpage\",\"params\":{\"url\":\"" + other + "\",\"title\":\"分享\"}}}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra("url"));
        assertEquals("分享", next.getStringExtra("title"));

        // Page "me" opens HomeActivity with "me" in the "page_num" extra.
        bridge.call("zz.redirectTo", "{\"data\":{\"page\":\"me\"}}");
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("me", next.getStringExtra("page_num"));

        // closePage works with a null data value.
        bridge.call("webpage.closePage", "{\"data\":null}");
        assertTrue(activity.isFinishing());
    }

    /** The page's log calls and the visits of the web screen are kept and reach the backend in batches of ten. */
    @Test
    public void pageLogsAndVisitsReachTheBackend() throws InterruptedException {
        AppTestSupport.startBackend();
        Navigator.openWebPage("用户协议", "", BackendServer.baseUrl() + "/userAgreement.html", "");
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<WebPageActivity> page = Robolectric.buildActivity(WebPageActivity.class, intent).setup();
        H5WebView.BridgeInterface bridge = (H5WebView.BridgeInterface) shadowOf(page.get().binding.webView).getJavascriptInterface("_dsbridge");
        // Each of the ten rounds adds one log entry and one visit, so each kind fills exactly one
        // batch of ten, and two uploads are expected.
        for (int i = 0; i < 10; i++) {
            bridge.call("zz.log", "{\"data\":{\"actentryid\":\"sign_in\",\"actid\":\"a1\",\"materialid\":\"m" + i + "\",\"type\":\"click\"}}");
            Thread.sleep(1000); // a visit counts from a second on the screen
            // The pause ends the visit that has run for about a second, and the resume starts the
            // next one.
            page.pause().resume();
        }
        // The order of the two uploads is not fixed, so each one is checked by its path below.
        AppTestSupport.waitUntil(() -> BackendServer.state().getStatsUploads().size() == 2);
        for (BackendState.StatsUpload upload : BackendServer.state().getStatsUploads()) {
            List<?> list = (List<?>) upload.getParams().get("list");
            assertEquals(10, list.size());
            // Index 9 is the tenth entry; "m9" shows the log entries arrive in the order they were
            // made.
            Map<?, ?> last = (Map<?, ?>) list.get(9);
            if (upload.getPath().equals(HabityApiUrl.sBuriedPoint)) {
                assertEquals("m9", last.get("materialid"));
            } else {
                assertEquals(HabityApiUrl.sUpdataOnlineTime, upload.getPath());
                assertEquals("WebPageActivity", last.get("pageid"));
            }
        }
    }
}
