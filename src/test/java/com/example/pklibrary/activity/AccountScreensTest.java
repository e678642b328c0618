/*
 * Drives the account screens under Robolectric against the backend that TestSupport starts, then
 * checks both what each screen does and the rows that backend holds. Before each test the backend
 * is fetched, which resets it to its seed data on the first call from this class, and the app's
 * static session state is cleared, so every test begins logged out. A test either logs in with a
 * seeded number through TestSupport.login or makes a fresh account through newAccount, which walks
 * the SMS login screen. The helpers user and choose read backend rows and tap dialog options, and
 * MediaRows gives the avatar test a media store whose rows keep a file path.
 */
package com.example.pklibrary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.binding.ActionCheckBinding;
import app.binding.EditFormBinding;
import app.binding.EditRowBinding;
import app.binding.FormBinding;
import app.binding.LoginBinding;
import app.binding.MineBinding;
import app.ui.PreferenceStore;
import cn.jpush.android.api.CustomMessage;
import com.example.pklibrary.service.JPushReceiver;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import crypto.HashUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Bind a phone, reset the password, log out and cancel, profile, permissions, activation code. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Before
    public void loggedOut() {
        // Also sets the pk.server property to the backend's address, and this happens before any
        // screen is built in the test.
        TestSupport.backend();
        // Drops Glide's singleton, the preference cache, the login flag, the mode and the
        // ApiClient cache, all of which would otherwise carry over from the test before.
        TestSupport.loggedOut();
    }

    /** A new account, made by logging in with a new number by SMS code on the login screen. */
    private static void newAccount(String mobile) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box is clicked first, as LoginActivityTest also does in its setup, so the
        // login attempt is made with the agreement accepted.
        login.findViewById(R.id.user_agreement_check_box).performClick();
        ((EditText) login.findViewById(R.id.login_tel)).setText(mobile);
        // Requesting a code makes the backend add an unused LOGIN row for this number to smsCodes,
        // which codeSentTo waits for and reads back.
        login.findViewById(R.id.login_get_sms_code).performClick();
        ((EditText) login.findViewById(R.id.login_password)).setText(LoginActivityTest.codeSentTo(mobile, "LOGIN"));
        login.findViewById(R.id.login_bt).performClick();
        // The login answer arrives on an OkHttp thread, so the main looper is idled until the
        // screen finishes, failing after 10 s.
        TestSupport.waitUntil(login::isFinishing);
    }

    /**
     * Scans the users table for an exact mobile match; it returns null when no row matches, which
     * the bind tests turn into a failure through assertNotNull.
     */
    private static Map<String, Object> user(String mobile) {
        for (Map<String, Object> row : TestSupport.backend().table("users")) {
            if (mobile.equals(row.get("mobile"))) return row;
        }
        return null;
    }

    /** Taps the option of the radio dialog shown last. */
    private static void choose(String option) {
        // Only the most recent dialog is searched, so this must be called right after the click
        // that opened the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.dialogLayout);
        // Every child of dialogLayout is treated as a TextView and its text is compared exactly
        // with the option.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.equals(((TextView) options.getChildAt(i)).getText().toString())) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        // An option that is missing fails the test here instead of letting it wait out a timeout
        // later.
        throw new AssertionError("no option " + option);
    }

    @Test
    public void bindPhoneBindsTheNumberWithTheCodeSentToIt() {
        newAccount("13900000201");
        // The screen is started with smsCodeType set to BIND, the only extra it is given.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("smsCodeType", "BIND")).setup().get();
        LoginBinding binding = (LoginBinding) bind.binding;
        binding.usernameEdit.setText("13900000202");
        // Clicking titleText requests the code for the number just typed; the backend stores it
        // with type PHONE_BIND.
        binding.titleText.performClick();
        binding.passwordEdit.setText(LoginActivityTest.codeSentTo("13900000202", "PHONE_BIND"));
        binding.submitButton.performClick();
        TestSupport.waitUntil(bind::isFinishing);
        // The screen finishes with result code 1031, the same code the login screen returns.
        assertEquals(1031, shadowOf(bind).getResultCode());
        assertNotNull(user("13900000202"));
    }

    /** A code too short is refused on the page, which stays open; the right code then binds. */
    @Test
    public void bindPhoneRefusesAShortCodeAndStaysOpen() {
        newAccount("13900000203");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("smsCodeType", "BIND")).setup().get();
        LoginBinding binding = (LoginBinding) bind.binding;
        binding.usernameEdit.setText("13900000204");
        binding.titleText.performClick();
        // Two digits are fewer than a sent code has, so the page refuses the submit and does not
        // finish.
        binding.passwordEdit.setText("12");
        binding.submitButton.performClick();
        // A condition that is already true idles the main looper exactly once, letting work posted
        // by the refused submit run before the field changes.
        TestSupport.waitUntil(() -> true);
        // codeSentTo skips used codes, so finding the code here shows the refused attempt did not
        // consume it.
        binding.passwordEdit.setText(LoginActivityTest.codeSentTo("13900000204", "PHONE_BIND"));
        binding.submitButton.performClick();
        TestSupport.waitUntil(bind::isFinishing);
        assertEquals(1031, shadowOf(bind).getResultCode());
        assertNotNull(user("13900000204"));
    }

    @Test
    public void resetPasswordFromTheLoginScreenSetsTheNewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to password login first is what shows the reset link clicked next.
        login.findViewById(R.id.login_type_accounts).performClick();
        login.findViewById(R.id.login_reset).performClick();
        // Robolectric records the intent instead of starting the screen, so the reset screen is
        // built from that intent to receive its extras.
        Intent opened = shadowOf(login).getNextStartedActivity();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, opened).setup().get();
        EditFormBinding binding = (EditFormBinding) reset.binding;
        binding.secondInput.setText("13900000003");
        // Clicking label requests a RESET code for the number in secondInput; thirdInput then
        // takes the code and firstInput the new password.
        binding.label.performClick();
        binding.thirdInput.setText(LoginActivityTest.codeSentTo("13900000003", "RESET"));
        binding.firstInput.setText("abc123");
        binding.submitButton.performClick();
        TestSupport.waitUntil(reset::isFinishing);
        // The backend keeps the hashed password, so the expected value is HashUtil.digest of the
        // new one, the same hashing login applies.
        assertEquals(HashUtil.digest("abc123"), user("13900000003").get("password"));
    }

    @Test
    public void logoutFromMineEndsTheSession() {
        TestSupport.login("13900000001", "123456");
        // Counted after login, so the check below sees exactly the one session the logout removes.
        int sessions = TestSupport.backend().table("sessions").size();
        // visible() attaches the window so the clicks on the bottom menu and the fragment it shows
        // take effect.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.am_menu_4).performClick();
        // The logout button exists only once the fourth menu tab has loaded its view, so its
        // presence is awaited.
        TestSupport.waitUntil(() -> home.findViewById(R.id.fm_logout) != null);
        home.findViewById(R.id.fm_logout).performClick();
        // No logout request is sent until the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.d2b_confirm).performClick();
        TestSupport.waitUntil(() -> !PkApplication.isLoggedIn);
        assertEquals(sessions - 1, TestSupport.backend().table("sessions").size());
        // Besides ending the server session, logout removes the stored user info.
        assertEquals(null, PreferenceStore.INSTANCE.getUserInfo(home));
    }

    @Test
    public void forcedLogoutByPushIgnoresAMessageFromThisDevice() {
        TestSupport.login("13900000001", "123456");
        Context context = RuntimeEnvironment.getApplication();
        // Login saves a deviceId preference; a type 2 push naming that same id must leave this
        // device logged in.
        String thisDevice = PreferenceStore.INSTANCE.getValue("deviceId", "", context);
        CustomMessage fromThisDevice = new CustomMessage();
        fromThisDevice.extra = "{\"type\":\"2\",\"loginDeviceId\":\"" + thisDevice + "\",\"content\":\"下线\"}";
        new JPushReceiver().onMessage(context, fromThisDevice);
        // Checked at once, with no waiting, since ignoring the message needs no request.
        assertTrue(PkApplication.isLoggedIn);
        CustomMessage fromAnother = new CustomMessage();
        fromAnother.extra = "{\"type\":\"2\",\"loginDeviceId\":\"another-device\",\"content\":\"下线\"}";
        // A different loginDeviceId means the account is in use elsewhere, so this device is
        // logged out.
        new JPushReceiver().onMessage(context, fromAnother);
        // The logout and the start of HomeActivity arrive after the logout request's answer.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps it the first time it is not null.
        TestSupport.waitUntil(() -> !PkApplication.isLoggedIn
                && (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The push's content field is shown as the toast.
        assertEquals("下线", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void cancelAccountNeedsTheAgreementThenLogsOut() {
        TestSupport.login("13900000001", "123456");
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        ActionCheckBinding binding = (ActionCheckBinding) cancel.binding;
        // Clicking before the box is checked only shows a toast; the checkbox must be ticked
        // before the request is made.
        binding.actionButton.performClick();
        assertEquals("请阅读并同意上述信息", ShadowToast.getTextOfLatestToast());
        binding.checkBox.setChecked(true);
        binding.actionButton.performClick();
        // The cancellation is confirmed in a radio dialog before any request is sent.
        choose("确定");
        TestSupport.waitUntil(cancel::isFinishing);
        // Cancelling finishes with result code 1234 and clears the login flag.
        assertEquals(1234, shadowOf(cancel).getResultCode());
        assertFalse(PkApplication.isLoggedIn);
    }

    @Test
    public void profileChangesNicknameAndStudyMode() {
        newAccount("13900000501");
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        MineBinding binding = (MineBinding) profile.binding;
        // The name row opens an edit dialog whose text field has the id toast and whose button has
        // the id confirm.
        binding.mineRlName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.toast)).setText("小明");
        dialog.findViewById(R.id.confirm).performClick();
        // The new name shows on the page only after the server's answer, which is why it is
        // awaited before the mode change.
        TestSupport.waitUntil(() -> "小明".equals(binding.userName.getText().toString()));
        binding.fmChangeMode.performClick();
        // This option is stored as ztms "2", both in the backend row and in the locally saved user
        // info, as the asserts below check.
        choose("自由模式");
        TestSupport.waitUntil(() -> "自由模式".equals(binding.fmMode.getText().toString()));
        assertEquals("小明", user("13900000501").get("ncName"));
        assertEquals("2", user("13900000501").get("ztms"));
        assertEquals("2", PreferenceStore.INSTANCE.getUserInfo(profile).getZtms());
    }

    /** The device's media store, as a phone that keeps the file path of each row has it. */
    public static class MediaRows extends ContentProvider {
        /**
         * Rows are kept in insert order; the id in each returned uri is the 1-based position,
         * which query turns back into an index.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The first insert returns the uri ending in 1, the second one ending in 2, and so on.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // Answers with just the DATA column of the row the uri's id names; for example id 1
            // reads rows.get(0), and an id beyond the list throws.
            cursor.addRow(new Object[] {rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.Images.Media.DATA)});
            return cursor;
        }
        /**
         * Every uri reports image/jpeg, whatever row it names.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The avatar: picked from the gallery, cropped, uploaded to the storage under the user's token, then saved. */
    @Test
    public void theAvatarIsPickedCroppedUploadedAndSaved() throws Exception {
        newAccount("13900000601");
        // Registered under the MediaStore authority, so rows the app inserts into the media store
        // land in this provider's list.
        MediaRows media = Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY).get();
        // Write permission is granted up front, so the screen goes straight to the picker instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((MineBinding) profile.binding).userHead.performClick();
        // Choosing the gallery option starts a GET_CONTENT pick, as the assert checks.
        choose("相册");
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answering the pick with a content uri is what makes the screen start the crop next.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/1")));

        // The crop app writes the square image to the file of the media row the crop asks for.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The crop's output is the file path of the first media row the app inserted, so the test
        // writes the cropped image there itself.
        File cropped = new File(media.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        // The parent directory may not exist yet, and Files.write would fail without it.
        cropped.getParentFile().mkdirs();
        byte[] image = "cropped avatar".getBytes(StandardCharsets.UTF_8);
        Files.write(cropped.toPath(), image);
        // The crop answers with no data; the screen reads the image from the file it named.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload and the profile save both happen on OkHttp threads, so the saved loadImage is
        // awaited.
        TestSupport.waitUntil(() -> PreferenceStore.INSTANCE.getUserInfo(profile).getLoadImage() != null);
        String url = PreferenceStore.INSTANCE.getUserInfo(profile).getLoadImage();
        assertEquals(url, user("13900000601").get("loadImage"));
        // uploaded looks the address up from its files/ part onward and returns the bytes the
        // storage holds, which must equal the cropped file.
        assertArrayEquals(image, TestSupport.uploaded(url).get(0));
    }

    @Test
    public void permissionManagementOpensAndClosesARoleForANumber() {
        TestSupport.login("13900000002", "654321");
        QxglActivity qxgl = Robolectric.buildActivity(QxglActivity.class).setup().get();
        FormBinding binding = (FormBinding) qxgl.binding;
        // Roles arrive from the server as radio buttons, so the first one is awaited before
        // searching.
        TestSupport.waitUntil(() -> binding.radioGroup.getChildCount() > 0);
        RadioButton role2026 = null;
        for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
            View child = binding.radioGroup.getChildAt(i);
            // Each role is matched by its view tag, not by its position in the group.
            if ("r2026".equals(child.getTag())) role2026 = (RadioButton) child;
        }
        role2026.setChecked(true);
        binding.inputEdit.setText("13900000003");
        // subtitleText grants the checked role to the typed number and titleText removes it, each
        // confirmed by its own toast.
        binding.subtitleText.performClick();
        TestSupport.waitUntil(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's user row keeps the roles as a list of ids.
        assertTrue(((List<?>) user("13900000003").get("roles")).contains("r2026"));
        binding.titleText.performClick();
        TestSupport.waitUntil(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((List<?>) user("13900000003").get("roles")).contains("r2026"));
    }

    @Test
    public void anActivationCodeFromTheSeedGrantsItsCourseOnce() {
        newAccount("13900000701");
        JhActivity jh = Robolectric.buildActivity(JhActivity.class).setup().get();
        EditRowBinding binding = (EditRowBinding) jh.binding;
        // An activation code taken from the backend's seed data.
        binding.input.setText("PK2025-0002");
        binding.label.performClick();
        TestSupport.waitUntil(() -> "激活课程\"2025法考全程班\"成功".equals(ShadowToast.getTextOfLatestToast()));
        // Activating the code adds role r2025 to the user.
        assertTrue(((List<?>) user("13900000701").get("roles")).contains("r2025"));
        // The same code a second time is refused with the failure toast.
        binding.label.performClick();
        TestSupport.waitUntil(() -> "激活失败，请检查激活码是否正确。".equals(ShadowToast.getTextOfLatestToast()));
    }
}
