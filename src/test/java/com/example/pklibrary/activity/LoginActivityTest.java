/*
 * Exercises the login screen against the backend: password login, SMS login with the code read
 * from the backend's smsCodes table, refusals that show the server's message, and a phone check
 * made before any request. Each test gets the backend reset for the class, a cleared session and a
 * new LoginActivity with the agreement box ticked. codeSentTo is also used by AccountScreensTest
 * to read the code the server sent for any code type.
 */
package com.example.pklibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.ui.PreferenceStore;
import backend.Backend;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Logging in on the login screen, by password and by SMS code, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void openLoginScreen() {
        TestSupport.backend();
        TestSupport.loggedOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticked in setup, so every test begins with the agreement accepted.
        activity.findViewById(R.id.user_agreement_check_box).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The newest unused code of the type (LOGIN, RESET, PHONE_BIND) the server sent to the number. */
    static String codeSentTo(String mobile, String type) {
        // The code row is written when the backend handles the request on another thread, so its
        // appearance is awaited.
        TestSupport.waitUntil(() -> lastCode(mobile, type) != null);
        // The lookup runs once more because waitUntil returns no value.
        return lastCode(mobile, type);
    }

    private static String lastCode(String mobile, String type) {
        List<Map<String, Object>> codes = TestSupport.backend().table("smsCodes");
        // Holds the list's own monitor for the whole scan, so writers locking the same list cannot
        // change it partway through.
        synchronized (codes) {
            // Scans from the end so the newest match wins; with two unused LOGIN codes for one
            // number, the later one is returned.
            for (int i = codes.size() - 1; i >= 0; i--) {
                Map<String, Object> code = codes.get(i);
                // A missing or false used flag counts as unused; Boolean.TRUE.equals also handles
                // null.
                if (mobile.equals(code.get("mobile")) && type.equals(code.get("type")) && !Boolean.TRUE.equals(code.get("used"))) {
                    return (String) code.get("code");
                }
            }
        }
        return null;
    }

    @Test
    public void passwordLoginStoresTheUserAndReturns1031() {
        // Switches the screen to password login; the SMS tests leave it in code mode.
        activity.findViewById(R.id.login_type_accounts).performClick();
        type(R.id.login_tel, "13900000001");
        type(R.id.login_password, "123456");
        activity.findViewById(R.id.login_bt).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(1031, shadowOf(activity).getResultCode());
        assertTrue(PkApplication.isLoggedIn);
        // The nickname saved locally is the seed user's.
        assertEquals("张三", PreferenceStore.INSTANCE.getUserInfo(activity).getNcName());
    }

    @Test
    public void smsLoginUsesTheCodeTheServerSent() {
        type(R.id.login_tel, "13900000003");
        activity.findViewById(R.id.login_get_sms_code).performClick();
        String code = codeSentTo("13900000003", "LOGIN");
        type(R.id.login_password, code);
        activity.findViewById(R.id.login_bt).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(1031, shadowOf(activity).getResultCode());
        assertEquals("王五", PreferenceStore.INSTANCE.getUserInfo(activity).getNcName());
    }

    @Test
    public void wrongCodeAndWrongPasswordAreRefusedWithTheServersMessage() {
        type(R.id.login_tel, "13900000001");
        activity.findViewById(R.id.login_get_sms_code).performClick();
        String code = codeSentTo("13900000001", "LOGIN");
        // Picks a code sure to differ from the one sent: if the server sent 000000, 111111 is
        // typed instead.
        type(R.id.login_password, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.login_bt).performClick();
        // The toast carries the server's own message.
        TestSupport.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        // Same number in password mode, with a password the seed does not have.
        activity.findViewById(R.id.login_type_accounts).performClick();
        type(R.id.login_password, "1234567");
        activity.findViewById(R.id.login_bt).performClick();
        TestSupport.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals leave the screen open and the app logged out.
        assertFalse(activity.isFinishing());
        assertFalse(PkApplication.isLoggedIn);
    }

    @Test
    public void anEmptyPhoneIsCaughtBeforeAnyRequest() {
        // received counts the requests the backend got, so an unchanged count shows the check is
        // made locally.
        int calls = TestSupport.backend().received.size();
        activity.findViewById(R.id.login_get_sms_code).performClick();
        assertEquals(activity.getString(R.string.login_phone_format), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, TestSupport.backend().received.size());
    }
}
