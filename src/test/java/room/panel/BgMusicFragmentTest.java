/*
 * Exercises the room's background music, voice effect, mute and ear monitor panels while the test
 * user sits on seat 2 of the second backend room. Songs answers media-library queries with one
 * two-minute song whose path points at an empty temp file. addSongFromThePhone registers Songs,
 * grants storage permissions and adds that song to the room's list through the music panel. setUp
 * enters the room and takes the seat, and tearDown calls leaveRoom after every test. The music
 * tests play, switch, pause and resume the song; the other tests open panels from the room's
 * function menu and check their effects.
 */
package room.panel;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.lantaren.manager.LantaRenManager;
import app.lantaren.manager.LantaRenMusicManager;
import app.room.chat.LantaRenActivity;
import backend.BackendServer;
import backend.BackendState;

import static app.room.chat.LantaRenActivityTest.clickFunction;
import static app.room.chat.LantaRenActivityTest.clickRow;
import static app.room.chat.LantaRenActivityTest.clickSeat;
import static app.room.chat.LantaRenActivityTest.enter;
import static com.lanrorex.bubble.RoomTestSupport.leaveRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BgMusicFragmentTest {
    /** The device's media library: one song file of two minutes. */
    public static class Songs extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; addSongFromThePhone
         * sets the path before registering the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns are the file path, the display name, the duration in milliseconds and
            // the artist; 120000 ms is the two minutes.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST});
            // Only the external audio URI gets the row. Any other URI gets an empty cursor with
            // the same columns.
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{path, "晚安曲.mp3", "120000", "小雨"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private LantaRenActivity activity;
    private BackendState.Room room;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.startBackend();
        ShadowSettings.setCanDrawOverlays(true);
        RoomTestSupport.login("13900000012");
        // Index 1 is the second room in the backend state; the later checks read its seats.
        room = BackendServer.state().getRooms().get(1);
        activity = enter(room.getId());
        clickSeat(activity, 2);
        // The panels below act on a seated user, so the test waits until the manager reports the
        // seat taken.
        AppTestSupport.waitUntil(() -> LantaRenManager.getInstance().isSelfOnSeat());
    }

    @After
    public void tearDown() {
        leaveRoom();
    }

    @Test
    public void playsASongFromThePhone() throws IOException {
        BgMusicFragment music = addSongFromThePhone();
        assertEquals(1, music.songAdapter.getItemCount());

        clickRow(music.binding.musicList, "晚安曲.mp3");
        AppTestSupport.waitUntil(() -> LantaRenMusicManager.getInstance().isPlayingNow());
        // The song playing is the temp file that the provider reported.
        assertEquals(Songs.path, LantaRenMusicManager.getInstance().getCurrentSong().path);
        assertTrue(music.binding.progressSeekBar.isEnabled());
    }

    /** Switching songs ends the one playing; the song played next still pauses and resumes. */
    @Test
    public void aSongPlayedAfterASwitchPausesAndResumes() throws IOException {
        BgMusicFragment music = addSongFromThePhone();
        clickRow(music.binding.musicList, "晚安曲.mp3");
        AppTestSupport.waitUntil(() -> LantaRenMusicManager.getInstance().isPlayingNow());
        // With a single song in the list, prev switches to that same song again. The wait catches
        // it playing once the switch is over.
        music.binding.prevButton.performClick();
        AppTestSupport.waitUntil(() -> LantaRenMusicManager.getInstance().isPlayingNow());
        // The first click pauses the song and the second resumes it.
        music.binding.modeButton.performClick();
        assertFalse(LantaRenMusicManager.getInstance().isPlayingNow());
        music.binding.modeButton.performClick();
        assertTrue(LantaRenMusicManager.getInstance().isPlayingNow());
    }

    /** Picks the phone's one song into the room's music list. */
    private BgMusicFragment addSongFromThePhone() throws IOException {
        File song = File.createTempFile("song", ".mp3");
        // An empty file is enough to give the provider a path that exists.
        new FileOutputStream(song).close();
        Songs.path = song.getAbsolutePath();
        // Registering under the media authority makes the app's media queries reach Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        clickFunction(activity, "音乐");
        AppTestSupport.waitUntil(() -> activity.settingsDialog != null && activity.settingsDialog.isResumed());
        BgMusicFragment music = activity.settingsDialog;
        music.binding.addMusicButton.performClick();
        AppTestSupport.waitUntil(() -> music.binding.bgAudioView.adapter.getItemCount() == 1);
        // The song is ticked in the picker and confirmed, and it moves into the room's music list.
        clickRow(music.binding.bgAudioView, "晚安曲.mp3");
        music.binding.bgAudioView.binding.confirmButton.performClick();
        return music;
    }

    @Test
    public void voiceEffectsAndMute() {
        clickFunction(activity, "美声");
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog) instanceof AudioEffectFragment);
        AudioEffectFragment effects = (AudioEffectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog);
        clickRow(effects.binding.effectList, "萝莉");
        // Picking an effect leaves the pending seat index at 2, the seat taken in setUp.
        assertEquals(2, LantaRenManager.getInstance().getPendingSeatIndex());

        // The microphone is on after taking the seat; the mute entry turns it off at the backend too.
        clickFunction(activity, "静音");
        // Mute turns the microphone off at the backend seat, and the engine reports not ready.
        AppTestSupport.waitUntil(() -> !room.getSeats().get(2).isMicOn());
        assertFalse(LantaRenManager.getInstance().isEngineReady());
        assertEquals("您已静音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earMonitorNeedsAHeadset() {
        clickFunction(activity, "耳机监听");
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog) instanceof EarphoneMonitorFragment);
        EarphoneMonitorFragment monitor = (EarphoneMonitorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog);
        // No headset is attached in the test environment, so switching on is refused: a toast
        // appears and the switch goes back to off.
        monitor.binding.switchButton.setChecked(true);
        assertEquals("请先插入耳机", ShadowToast.getTextOfLatestToast());
        assertFalse(monitor.binding.switchButton.isChecked());
    }
}

