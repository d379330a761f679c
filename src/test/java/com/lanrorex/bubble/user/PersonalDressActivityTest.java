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
    private BackendState.User me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13900000033");
        me = BackendServer.state().userByMobile("13900000033");
    }

    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().get();
    }

    @Test
    public void buysAndWearsAvatarFrame() {
        PersonalDressActivity store = Robolectric.buildActivity(PersonalDressActivity.class).setup().get();
        PictureFrameFragment frames = page(store, PictureFrameFragment.class);
        AppTestSupport.waitUntil(() -> frames.adapter.getData().size() > 1);
        assertEquals("星光头像框", frames.adapter.getData().get(frames.selPosition).name);

        frames.binding.textView.performClick();
        Dialog renew = ShadowDialog.getLatestDialog();
        renew.findViewById(com.lanrorex.bubble.R.id.bnt_pay).performClick();
        AppTestSupport.waitUntil(() -> me.getOwnedDress().containsKey("2001"));
        assertEquals(180, me.getCoins());
        assertTrue(!renew.isShowing());

        MyDressActivity mine = Robolectric.buildActivity(MyDressActivity.class).setup().get();
        AvatarFrameFragment owned = page(mine, AvatarFrameFragment.class);
        AppTestSupport.waitUntil(() -> owned.adapter.getData().size() > 1);
        assertEquals("佩戴", owned.binding.ageText.getText().toString());
        owned.binding.ageText.performClick();
        AppTestSupport.waitUntil(() -> "佩戴中".contentEquals(owned.binding.ageText.getText()));
        assertEquals("2001", me.getWorn().get(2));
    }
}
