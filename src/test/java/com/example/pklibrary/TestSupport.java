package com.example.pklibrary;

import android.app.Activity;
import android.content.Intent;

import app.api.LoginModel;
import app.net.ApiClient;
import app.ui.PreferenceStore;
import app.viewmodel.LoginViewModel2;
import backend.Backend;
import com.bumptech.glide.Glide;
import com.example.pklibrary.bean.RequestLoginBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import crypto.HashUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the backend stand-in, waiting for answers, a fresh session. */
public final class TestSupport {
    /**
     * Shared by every test class this class loader runs. The server starts once, and its address
     * and the last calling test class are kept beside it.
     */
    private static Backend backend;
    private static String address;
    private static String testClass;

    private TestSupport() {
    }

    /**
     * The backend stand-in of this test class loader, started once; the app is pointed at it. Each
     * test class starts from the seed data, whatever the classes before it did.
     */
    public static synchronized Backend backend() {
        // The test class is the outermost *Test class on the stack (the one the runner called).
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .map(name -> name.split("\\$")[0]).filter(name -> name.endsWith("Test"))
                .reduce((first, second) -> second).orElse(""));
        try {
            if (backend == null) {
                backend = new Backend();
                address = backend.start(0);
            } else if (!caller.equals(testClass)) {
                backend.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // This is recorded after the reset check, so the next call from the same class keeps the
        // data.
        testClass = caller;
        // This is set on every call, not only at start, so the app reads the address even if a
        // test cleared system properties.
        System.setProperty("pk.server", address);
        return backend;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 s of wall time, checked every 20 ms, so there are at most about 500
        // rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The looper idles before the check so callbacks posted from network threads run
            // before the condition reads their effects.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Forgets the session state that the app keeps in statics between tests. */
    public static void loggedOut() {
        // Each test has a new application; Glide's singleton would keep the one before. It is
        // dropped, not torn down: an image of the test before, whose answer comes late, still
        // starts on that engine, and a shut one would refuse it.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        // These statics outlive the application object, so without this reset a test would start
        // logged in as the test before.
        PreferenceStore.prefs = null;
        PkApplication.isLoggedIn = false;
        PkApplication.mode = "1";
        if (ApiClient.cache != null) ApiClient.cache.clear();
    }

    /** Logs in by password the way the login screen does (hashed password, LoginViewModel2, "login2Accounts"). */
    public static void login(String mobile, String password) {
        loggedOut();
        LoginViewModel2 viewModel = new LoginViewModel2(RuntimeEnvironment.getApplication());
        RequestLoginBean bean = new RequestLoginBean();
        bean.setLoginWay("ANDROID");
        bean.setRegWayId("SJ");
        bean.setMobile(mobile);
        // The server compares stored digests, so the plain password would never match.
        bean.setPassword(HashUtil.digest(password));
        ((LoginModel) viewModel.model).postLogin("login2Accounts", "api/sys/pk/anon/login/authc", bean);
        // loggedOut cleared the flag above, so this wait cannot pass on the session of an earlier
        // test.
        waitUntil(() -> PkApplication.isLoggedIn);
    }

    /**
     * Plays the image picker the screen started last: it answers with new image files holding
     * these texts, and the bytes the storage should end up with come back.
     */
    public static List<byte[]> pickImages(Activity screen, String... contents) throws IOException {
        // This must be read before the result is delivered; it consumes the screen's next started
        // intent.
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        List<byte[]> images = new ArrayList<>();
        for (String content : contents) {
            File file = File.createTempFile("picked", ".png");
            images.add(content.getBytes(StandardCharsets.UTF_8));
            // The same bytes are returned, so a test can compare them with what the storage
            // received.
            Files.write(file.toPath(), images.get(images.size() - 1));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return images;
    }

    /** The stored bytes of each uploaded file the addresses name ("a|b", as the app joins them). */
    public static List<byte[]> uploaded(String addresses) {
        List<byte[]> files = new ArrayList<>();
        // "|" is escaped because split takes a regex.
        for (String address : addresses.split("\\|")) {
            // The storage is keyed from "files/" on. An address without it makes indexOf give -1,
            // and substring then throws.
            files.add(backend().files.get(address.substring(address.indexOf("files/"))));
        }
        return files;
    }
}
