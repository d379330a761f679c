/*
 * Tests phone binding for a visitor account. openAsVisitor logs in as a visitor through UserModel
 * and opens BindPhoneActivity. bind types a number, asks for a code, reads it from the backend's
 * record, and submits. A new number attaches to the visitor's own uid; the app then opens Home and
 * logs the visitor into IM. A number that already has an account leads to a confirm dialog, whose
 * confirm button logs into that account and leaves the visitor without a number.
 */
package com.lanrorex.bubble.biz.user;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import app.dialog.ConfirmDialog;
import app.route.Navigator;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * The visitor's uid, set by openAsVisitor and compared against the backend and the session
     * afterwards.
     */
    private String visitorUid;
    private BindPhoneActivity activity;

    /** A visitor account (no phone number) opens the bind screen. */
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    private void openAsVisitor() {
        LiveData<UserInfoData> visitor = new UserModel().visitLogin();
        // visitLogin answers through LiveData, so the test waits for the value.
        AppTestSupport.waitUntil(() -> visitor.getValue() != null);
        visitorUid = visitor.getValue().getUserInfo().getUid();
        Navigator.openBindPhone();
        // Navigator starts the screen from the application, so the intent is read from the
        // application's shadow.
        activity = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup().get();
    }

    private void bind(String mobile) {
        ((EditText) activity.findViewById(R.id.phone_Et)).setText(mobile);
        activity.findViewById(R.id.get_code_tv).performClick();
        // The code is read from what the backend recorded for this number, so the test waits until
        // one exists.
        AppTestSupport.waitUntil(() -> BackendServer.state().smsCode(mobile) != null);
        ((EditText) activity.findViewById(R.id.code_Et)).setText(BackendServer.state().smsCode(mobile));
        activity.findViewById(R.id.register_bt).performClick();
    }

    @Test
    public void bindsNewNumberThenLogsIntoImAndOpensHome() {
        openAsVisitor();
        bind("13800000051");
        AppTestSupport.waitUntil(activity::isFinishing);
        // The number lands on the visitor's uid, so binding kept the account rather than creating
        // a new one.
        assertEquals(visitorUid, BackendServer.state().userByMobile("13800000051").getUid());
        assertEquals("13800000051", AccountManager.getInstance().getMobile());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.waitUntil(() -> visitorUid.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** The number already has an account: the dialog offers to log into it instead. */
    @Test
    public void registeredNumberOffersLoginToItsAccount() {
        // Creates the account that owns the number first; openAsVisitor then replaces that session
        // with a visitor login.
        AppTestSupport.login("13800000052");
        String existingUid = AccountManager.getInstance().getUid();
        openAsVisitor();
        bind("13800000052");
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.visitor_bind_tip), ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // Confirming logs into the existing account, so the session's uid changes to it.
        dialog.findViewById(R.id.st_right_confirm).performClick();
        AppTestSupport.waitUntil(() -> existingUid.equals(AccountManager.getInstance().getUid()));
        assertEquals("13800000052", AccountManager.getInstance().getMobile());
        // The visitor account remains on the backend with no number.
        assertEquals(null, BackendServer.state().user(visitorUid).getMobile());
    }
}
