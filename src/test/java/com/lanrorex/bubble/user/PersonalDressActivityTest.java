/*
 * Tests the dress store (PersonalDressActivity) and the owned-dress page (MyDressActivity) against
 * the backend record of one logged-in user, held in `me`. Before each test the backend is started
 * and that user is logged in; page() then waits until an activity has attached a fragment of the
 * wanted type and returns it. One test buys the selected avatar frame, checks coins and ownership
 * on the backend and wears the frame from MyDressActivity. The other checks that a noble-only
 * frame opens NobleCenterActivity and that two purchase attempts end with 50 coins and the
 * recharge sheet showing.
 */
package com.lanrorex.bubble.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.noble.NobleCenterActivity;
import com.lanrorex.bubble.noble.bean.NobleBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dress.AvatarFrameFragment;
import app.dress.PictureFrameFragment;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDressActivityTest {
    /**
     * Backend-side record of the logged-in user; asserts read coins, owned dress and worn items
     * straight from it rather than through the app.
     */
    private BackendState.User me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000033");
        me = BackendServer.state().userByMobile("13900000033");
    }

    /**
     * Fragments are attached asynchronously, so this polls the support fragment manager until an
     * instance of the type exists, then returns the first such fragment cast to that type.
     */
    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().get();
    }

    @Test
    public void buysAndWearsAvatarFrame() {
        PersonalDressActivity store = Robolectric.buildActivity(PersonalDressActivity.class).setup().get();
        PictureFrameFragment frames = page(store, PictureFrameFragment.class);
        // Waits for the frame list to load before reading the fragment's current selection.
        AppTestSupport.waitUntil(() -> frames.adapter.getData().size() > 1);
        assertEquals("星光头像框", frames.adapter.getData().get(frames.selPosition).name);

        frames.binding.textView.performClick();
        Dialog renew = ShadowDialog.getLatestDialog();
        // bnt_pay in the renew dialog confirms the purchase of the selected frame.
        renew.findViewById(com.lanrorex.bubble.R.id.bnt_pay).performClick();
        // The dialog closes once the app hears of the purchase.
        AppTestSupport.waitUntil(() -> me.getOwnedDress().containsKey("2001") && !renew.isShowing());
        // The balance is read from the backend record, not from the app's display.
        assertEquals(180, me.getCoins());

        MyDressActivity mine = Robolectric.buildActivity(MyDressActivity.class).setup().get();
        AvatarFrameFragment owned = page(mine, AvatarFrameFragment.class);
        AppTestSupport.waitUntil(() -> owned.adapter.getData().size() > 1);
        // ageText is the wear button of the first owned frame; after the click its label changes
        // to the "wearing" text polled below.
        assertEquals("佩戴", owned.binding.ageText.getText().toString());
        owned.binding.ageText.performClick();
        AppTestSupport.waitUntil(() -> "佩戴中".contentEquals(owned.binding.ageText.getText()));
        // Entry 2 of the worn record is expected to hold frame 2001 once it is worn.
        assertEquals("2001", me.getWorn().get(2));
    }

    /** A noble-only frame leads to the noble center; a purchase with too few coins opens the recharge sheet. */
    @Test
    public void nobleFrameAndTooFewCoins() {
        PersonalDressActivity store = Robolectric.buildActivity(PersonalDressActivity.class).setup().get();
        PictureFrameFragment frames = page(store, PictureFrameFragment.class);
        // Exactly four frames are expected; the one at position 3 is the noble-only frame.
        AppTestSupport.waitUntil(() -> frames.adapter.getData().size() == 4);
        // A RecyclerView only has view holders for bound positions, so it scrolls first and waits
        // until position 3 has one before clicking it.
        frames.binding.recyclerView.scrollToPosition(3);
        AppTestSupport.waitUntil(() -> frames.binding.recyclerView.findViewHolderForAdapterPosition(3) != null);
        frames.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        frames.binding.textView.performClick();
        Intent next = shadowOf(store.getApplication()).getNextStartedActivity();
        assertEquals(NobleCenterActivity.class.getName(), next.getComponent().getClassName());
        // The nobleBean extra carries the noble level the frame needs, expected to have id "2".
        assertEquals("2", ((NobleBean) next.getSerializableExtra("nobleBean")).getNobleId());

        frames.binding.recyclerView.scrollToPosition(1);
        AppTestSupport.waitUntil(() -> frames.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        frames.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two purchase attempts of the same frame in a row; the asserts after the loop expect the
        // balance to end at 50 and the recharge sheet to be the latest dialog.
        for (int i = 0; i < 2; i++) {
            // Advances the main looper by 600 ms before each round so delayed work from the
            // previous round runs first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            frames.binding.textView.performClick();
            Dialog renew = ShadowDialog.getLatestDialog();
            RecyclerView days = renew.findViewById(com.lanrorex.bubble.R.id.rv_pay_number);
            // Position 2 of rv_pay_number is the third duration option; it must be bound before it
            // can be clicked.
            AppTestSupport.waitUntil(() -> days.findViewHolderForAdapterPosition(2) != null);
            days.findViewHolderForAdapterPosition(2).itemView.performClick();
            renew.findViewById(com.lanrorex.bubble.R.id.bnt_pay).performClick();
            // A loading dialog shows first: wait for the answer (the renew sheet closes, or the recharge sheet opens on it).
            AppTestSupport.waitUntil(() -> !renew.isShowing()
                    || ShadowDialog.getLatestDialog().findViewById(com.lanrorex.bubble.R.id.rv_pay) != null);
        }
        assertEquals(50, me.getCoins());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.lanrorex.bubble.R.id.rv_pay) != null);
    }
}
