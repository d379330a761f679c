/*
 * Tests the host's skill screen with account 13800000001, which must already exist in the
 * backend's data. setUp waits for the account's main data to show matching switched on. It then
 * waits for two skill rows with the first one bound to a view, so each test starts from a loaded
 * list. One test flips the matching switch and reads the backend record. The other records a voice
 * sample through the adapter's AudioRecordManager and checks the upload.
 */
package com.lanrorex.bubble.host;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.gift.AudioRecordManager;
import app.log.UserInfoManager;
import app.host.skill.adapter.SkillVoiceAdapter;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HostMySkillActivityTest {
    private static final String HOST = "13800000001";
    private HostMySkillActivity activity;
    private SkillVoiceAdapter adapter;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login(HOST);
        // the home screens load the account's details after login; the matching switch starts from them
        UserInfoManager.getInstance().getDetailInfoLiveData();
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().getMainDataLiveData().getValue() != null
                && UserInfoManager.getInstance().getMainDataLiveData().getValue().getMatchingSwitch() == 1);
        activity = Robolectric.buildActivity(HostMySkillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.skill_list);
        adapter = (SkillVoiceAdapter) list.getAdapter();
        // Without a bound view holder for row 0, the recording test could not find its button.
        AppTestSupport.waitUntil(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
    }

    private BackendState.User host() {
        return BackendServer.state().userByMobile(HOST);
    }

    @Test
    public void turnsMatchingOff() {
        SwitchCompat matching = activity.findViewById(R.id.matching_switch);
        // The switch is marked pressed before it changes, as a finger press would leave it.
        matching.setPressed(true);
        matching.setChecked(false);
        AppTestSupport.waitUntil(() -> host().getMatchingSwitch() == 0);
        assertTrue(!matching.isChecked());
    }

    @Test
    public void recordsANewVoiceSampleForASkill() throws Exception {
        RecyclerView list = activity.findViewById(R.id.skill_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bnt).performClick();
        AudioRecordManager recorder = adapter.recordManager;
        recorder.binding.stopImage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // A few bytes are written to the recorder's output path so there is a file to upload.
        Files.write(new File(recorder.recorder.getOutputPath()).toPath(), new byte[]{1, 2, 3, 4});
        // A real wait of 5100 ms keeps the press just over five seconds before it is released.
        Thread.sleep(5100);
        recorder.binding.stopImage.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        recorder.binding.pauseImage.performClick();
        // The first row's new sample lands on the backend's second skill entry, stored under
        // /files/ after exactly one upload.
        AppTestSupport.waitUntil(() -> host().getSkills().get(1).getVoiceUrl() != null);
        assertTrue(host().getSkills().get(1).getVoiceUrl().contains("/files/"));
        assertEquals(1, BackendServer.state().getUploads().size());
    }

    /**
     * Both events use point (10, 10), and the current uptime serves as both the down time and the
     * event time.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
