/*
 * Starts two local servers once, before the test, and publishes their addresses as the system
 * properties pk.server and pk.socket. Only then does Robolectric build the application and run the
 * single test, so the application can read them. The test finds the launcher class by name and
 * drives it to a resumed, visible state. It then gives other threads a second and drains the main
 * looper before it reads the screen. The same decor view is read twice: once by collectTexts for
 * the visible texts, once by drawing it into a bitmap. When MainActivity cannot be loaded, the
 * test returns early and still passes.
 */
package com.example.pktest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import backend.DuelServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (the README's start command, not part of the test run): the backend
 * stand-in and the PK duel stand-in (which records finished duels in the backend's PK history)
 * serve on this machine, Robolectric creates PkApplication and launches the launcher
 * activity, then prints the texts the screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    @BeforeClass
    public static void startBackend() throws IOException {
        Backend backend = new Backend();
        // Integer.getInteger gives the default 0 when pk.port is unset or not a whole number, so a
        // plain run passes 0 to start.
        String address = backend.start(Integer.getInteger("pk.port", 0));
        System.setProperty("pk.server", address);
        System.out.println("backend stand-in: " + address);
        DuelServer duel = new DuelServer();
        // Hands the duel server the same Backend instance that serves pk.server, not a separate
        // one.
        duel.backend = backend;
        String socket = duel.start(0);
        System.setProperty("pk.socket", socket);
        System.out.println("duel stand-in: " + socket);
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> launcher;
        try {
            // Loading by name keeps this class compiling when MainActivity is absent. If the class
            // exists but is not an Activity, asSubclass throws ClassCastException, which is not
            // caught.
            launcher = Class.forName("com.example.pktest.MainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("com.example.pktest.MainActivity is not in the build yet: the application started alone");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
        // A fixed one-second pause lets work on other threads run; idleMainLooper then runs the
        // tasks already posted to the main thread. Anything slower is not waited for.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getName() + " shows: " + texts);
        // Bitmap.createBitmap throws for a zero width or height, so a decor view that was never
        // measured still yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; if target does not exist there,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first, parent before children, in child order. A view that is INVISIBLE or GONE
     * is skipped together with its whole subtree, and an empty TextView adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
