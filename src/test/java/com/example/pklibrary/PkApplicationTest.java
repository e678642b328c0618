/*
 * Checks what PkApplication does at start against the Backend from TestSupport. The API client
 * must exist and the statistics codes must be requested with the app's headers. A stored user must
 * become logged in, and stored permissions must be fetched again. The later tests change stored
 * preferences and then call onCreate again by hand, so their assertions see a second start.
 */
package com.example.pklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.net.ApiClient;
import app.ui.PreferenceStore;
import backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The application's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PkApplicationTest {
    /**
     * Shared by all tests in the class; it is set once before the first test runs.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = TestSupport.backend();
    }

    /** Waits for the first call the server received on the path. */
    public static Backend.Call awaitCall(Backend backend, String path) throws InterruptedException {
        // 200 tries with 50 ms sleeps gives roughly ten seconds before the AssertionError.
        for (int i = 0; i < 200; i++) {
            // The list is scanned while holding its own monitor, the same lock
            // StudyJobsTest.schedules takes.
            synchronized (backend.received) {
                for (Backend.Call call : backend.received) {
                    if (call.path.equals(path)) return call;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no call to " + path);
    }

    @Test
    public void startBuildsTheClientAndFetchesTheStatisticsCodes() throws Exception {
        assertNotNull(ApiClient.client);
        Backend.Call call = awaitCall(backend, "api/sys/userAction/code/get");
        assertEquals("ANDROID", call.headers.get("appType").get(0));
        assertEquals("1.0", call.headers.get("appVersion").get(0));
    }

    @Test
    public void aStoredUserWithAMobileIsLoggedInWithItsMode() {
        PkApplication app = (PkApplication) RuntimeEnvironment.getApplication();
        PreferenceStore.prefs = null;
        PreferenceStore.INSTANCE.putValue("userInfo", "{\"mobile\":\"13800000000\",\"ztms\":\"2\"}", app);
        // onCreate runs again by hand so the start logic reads the user just stored; its ztms
        // value "2" is what isModeTwo is expected to reflect.
        app.onCreate();
        assertTrue(PkApplication.isLoggedIn);
        assertTrue(PkApplication.Companion.isModeTwo());
    }

    /** A stored user's permission list is asked for again at start (13900000002 holds a bought role). */
    @Test
    public void aStoredUsersPermissionsAreFetchedAtStart() {
        PkApplication app = (PkApplication) RuntimeEnvironment.getApplication();
        TestSupport.login("13900000002", "654321");
        TestSupport.waitUntil(() -> !PreferenceStore.INSTANCE.getUserPermissions(app).isEmpty());
        // Clearing the permissions first means the final wait can pass only if this second start
        // fetched them again and stored "2".
        PreferenceStore.INSTANCE.setUserPermissions(app, "");
        app.onCreate();
        TestSupport.waitUntil(() -> "2".equals(PreferenceStore.INSTANCE.getUserPermissions(app)));
    }
}
