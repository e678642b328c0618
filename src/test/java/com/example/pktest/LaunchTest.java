/*
 * Exercises start-up and the home screen under Robolectric: the first-run agreement dialog, the
 * login gate on home tabs, the upgrade check driven by the backend's appReleases table, the update
 * download service and the web page's JavaScript bridge. Each test starts from a fresh test
 * backend with nobody logged in. upgradeChecked builds HomeActivity and waits for
 * UpgradeViewModel's answer, and the upgrade tests then inspect the latest dialog. waitForStart
 * and bridge read what Robolectric recorded from the application and the WebView.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.listener.ReloadableFragment;
import app.ui.PreferenceStore;
import app.viewmodel.UpgradeViewModel;
import backend.Backend;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.CollectQuestionActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.service.UpdateService2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/** The launcher, the home tabs' login gate, the upgrade check and download, the web page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Reset in setUp; tests that edit its tables restore them in finally blocks.
     */
    Backend backend;

    @Before
    public void setUp() {
        // A fresh backend and no user before each test, so tests that need a user log in
        // themselves.
        backend = TestSupport.backend();
        TestSupport.loggedOut();
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeingStoresTheFlag() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // More than one dialog may be shown; the agreement dialog is the one with the agree
        // button, and the last match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.tv_agree) != null) dialog = shown;
        }
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores home_agreement as true, read back here with false as the default.
        assertEquals(true, PreferenceStore.INSTANCE.getValue("home_agreement", false, activity));
    }

    @Test
    public void aLoggedOutTapOnAGatedTabOpensLogin() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 2 is gated: a logged-out tap starts login and the pager stays on page 0.
        activity.binding.tab2.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, activity.binding.pager.getCurrentItem());
    }

    /** The upgrade answer the release table gives: code 1 no dialog, 2 a dialog with its close button, 3 (forced) without. */
    @Test
    public void theUpgradeAnswerCodesTakeTheirThreePaths() {
        // Index 1 is treated as the newest release. Without it there is no newer build and no
        // dialog, and the finally block puts it back even if the check fails.
        Map<String, Object> newest = backend.table("appReleases").get(1);
        backend.table("appReleases").remove(newest);
        try {
            HomeActivity home = upgradeChecked();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            backend.table("appReleases").add(newest);
        }
        // With the release restored, an optional dialog appears with its close button visible.
        upgradeChecked();
        Dialog optional = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.put).getVisibility());
        // force "1" makes the same release forced: a new dialog without the close button. It is
        // reset to "0" so later tests see the optional path.
        newest.put("force", "1");
        try {
            upgradeChecked();
            Dialog forced = ShadowDialog.getLatestDialog();
            assertTrue(forced != optional && forced.isShowing());
            assertEquals(View.GONE, forced.findViewById(R.id.put).getVisibility());
        } finally {
            newest.put("force", "0");
        }
    }

    @Test
    public void theDownloadServiceFetchesTheNewRelease() {
        // Write permission and mounted external storage let the download write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = upgradeChecked();
        ShadowDialog.getLatestDialog().findViewById(R.id.to_download_tv).performClick();
        // Idles 300 ms of looper time so any delay before the service starts has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(UpdateService2.class.getName(), started.getComponent().getClassName());
        // The service gets the release file's URL under Key_Down_Url.
        assertTrue(started.getStringExtra("Key_Down_Url").endsWith("files/hddf-1.1.apk"));
        // Robolectric records started services without running them, so this one is created and
        // given a start command directly.
        Robolectric.buildService(UpdateService2.class, started).create().startCommand(0, 1);
        byte[] expected = backend.files.get("files/hddf-1.1.apk");
        // PathHolder.updateFile is the download target; the wait compares its length with the
        // backend's bytes for the same path.
        File apk = app.ui.PathHolder.updateFile;
        assertNotNull(apk);
        TestSupport.waitUntil(() -> apk.length() == expected.length);
        Intent install = waitForStart(Intent.ACTION_VIEW);
        // The installer is opened with ACTION_VIEW and the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The page's postMessage("5") opens the collection book for a logged-in user, the login screen otherwise. */
    @Test
    public void aBridgeCallFromThePageReachesItsTarget() throws Exception {
        JsWebViewActivity page = openWebPage();
        // Logged out, the page's tag "5" leads to login.
        bridge(page).postMessage("5");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login("13900000001", "123456");
        // A new page is opened after login, and the same tag now opens the collection book with
        // its title extra.
        page = openWebPage();
        bridge(page).postMessage("5");
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CollectQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("收藏本", next.getStringExtra("title"));
    }

    /** The download's end, reported on the main looper a second later, opens the installer. */
    private static Intent waitForStart(String action) {
        // Each poll consumes one recorded start and skips those with another action until a match;
        // the array lets the lambda keep it.
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    private JsWebViewActivity openWebPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsWebViewActivity.class);
        // The page URL is the pk.server system property plus /site/page.html.
        intent.putExtra(JsWebViewActivity.BUNDLE_KEY_URL, System.getProperty("pk.server") + "/site/page.html");
        intent.putExtra(JsWebViewActivity.BUNDLE_KEY_SHOW_TOOL_BAR, true);
        return Robolectric.buildActivity(JsWebViewActivity.class, intent).setup().get();
    }

    private static ReloadableFragment.JsBridge bridge(JsWebViewActivity page) {
        // The WebView lives in the ReloadableFragment inside ajw_fl, and its "android" interface
        // is the bridge.
        ReloadableFragment fragment = (ReloadableFragment) page.getSupportFragmentManager().findFragmentById(R.id.ajw_fl);
        WebView webView = fragment.getWebView();
        return (ReloadableFragment.JsBridge) shadowOf(webView).getJavascriptInterface("android");
    }

    private HomeActivity upgradeChecked() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        UpgradeViewModel viewModel = controller.get().getViewModel();
        // Waits until the view model's LiveData holds the upgrade answer; the controller stays set
        // up, so any dialog the answer opens is shown.
        TestSupport.waitUntil(() -> viewModel.getUpgrade().getValue() != null);
        return controller.get();
    }
}
