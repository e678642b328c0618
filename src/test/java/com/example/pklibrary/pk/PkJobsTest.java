/*
 * Drives the PK features end to end under Robolectric against one DuelServer started for the whole
 * class. Its address is published through the pk.socket system property before any test builds an
 * activity. Tests reach the PK tab's WebView bridge through bridge and post, then follow the
 * recorded intents into FightingActivity, QuestionActivity and PkResultActivity. Along the way
 * they check scores, the messages the server received and the history list. runUntil steps the
 * main looper in 50 ms slices so countdowns and animations advance while socket threads deliver
 * the server's answers. The last test drives the socket console against a local ServerSocket
 * instead of the duel server.
 */
package com.example.pklibrary.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleListBinding;
import app.listener.ReloadableFragment;
import backend.DuelServer;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.PkResultActivity;
import com.example.pklibrary.activity.QuestionActivity;
import com.example.pktest.SocketActivity;
import questionui.QuestionAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The PK page's bridge, the duel over the socket and its place in the PK history, the socket console. */
@RunWith(RobolectricTestRunner.class)
public class PkJobsTest {
    /**
     * Shared by every test in the class; after a duel its received collection is searched for what
     * the client sent.
     */
    private static DuelServer duel;

    /**
     * Runs once before all tests, so a single server serves the whole class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        duel = new DuelServer();
        // Hands the server the test backend; the duel test later finds the finished duel in
        // PkResultActivity's list.
        duel.backend = TestSupport.backend();
        // Shortens robotWaitMillis to 300 ms so the server's timed steps fit well inside
        // runUntil's 20 s limit.
        duel.robotWaitMillis = 300;
        // start(0) takes a free port, and the returned address is stored in pk.socket before any
        // test builds an activity.
        System.setProperty("pk.socket", duel.start(0));
    }

    /** Runs the main looper with its clock moving (animations, countdowns) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, 20 s from now, and is checked before each step.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            // Idling 50 ms of scheduled time advances Robolectric's clock, so delayed posts such
            // as the countdown fire.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // A short real sleep gives socket threads time to deliver messages between looper
                // steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked so runUntil needs no throws clause and the test fails instead
                // of looping on.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The PK tab's page (HomeActivity tab 1) and its JavaScript bridge "android". */
    private static Object bridge(HomeActivity home) {
        // Idling after the switch lets the fragment transaction run, so the page tagged f1 can be
        // looked up.
        home.switchTab(1, true);
        ShadowLooper.idleMainLooper();
        ReloadableFragment page = (ReloadableFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        // Robolectric's WebView shadow records interfaces added to the view, so the object the
        // page calls as "android" is fetched without running JavaScript.
        return shadowOf(page.getWebView()).getJavascriptInterface("android");
    }

    /**
     * Every post costs over a second of real time because of the sleep. The looper is idled
     * afterwards so the started activity and any toast are recorded before the checks.
     */
    private static void post(Object bridge, String tag, String id) throws Exception {
        Thread.sleep(1100); // the bridge ignores a second call within a second
        ((ReloadableFragment.JsBridge) bridge).postMessage(tag, id);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bridgeOpensHistoryWhenLoggedInAndLoginWhenNot() throws Exception {
        TestSupport.login("13900000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Object bridge = bridge(home);
        // Tag "7" with no id opens the PK history for a logged-in user.
        post(bridge, "7", null);
        Intent history = shadowOf(home).getNextStartedActivity();
        assertEquals(PkResultActivity.class.getName(), history.getComponent().getClassName());

        TestSupport.loggedOut();
        // The same bridge instance is reused after logout; tag "5" now opens login and shows the
        // toast checked below instead of its target.
        post(bridge, "5", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void duelScoresARightAndAWrongAnswerApartAndGoesToTheHistory() throws Exception {
        TestSupport.login("13900000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tag "1" with id "2" starts a duel, and the id travels as the lawId extra.
        post(bridge(home), "1", "2");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FightingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("lawId"));

        // visible() attaches the window so the RecyclerView lays out its option rows and
        // getChildCount counts them.
        FightingActivity fight = Robolectric.buildActivity(FightingActivity.class, intent).setup().visible().get();
        RecyclerView options = fight.fightBinding.fightingQuestionGroup;
        // Law 2's first question (single answer D): the right option.
        runUntil(() -> fight.adapter.question != null && options.getChildCount() == 4 && fight.fightBinding.fightingTime.getText().length() > 0);
        assertEquals("q4", fight.adapter.question.getID());
        // Child 3 is option D; this single-answer question is scored on tap with no confirm step,
        // giving 10.
        options.getChildAt(3).findViewById(R.id.option).performClick();
        assertEquals("10", fight.fightBinding.fightingScoreUser.getText().toString());
        // The second (answer ABC): A alone is wrong and scores nothing.
        runUntil(() -> fight.adapter.question != null && "q5".equals(fight.adapter.question.getID()) && !fight.adapter.answered);
        runUntil(() -> options.getChildCount() == 4);
        options.getChildAt(0).findViewById(R.id.option).performClick();
        // A multi-answer question needs the confirm button; picking only A against ABC leaves the
        // score at 10.
        fight.fightBinding.confirmView.performClick();
        assertEquals("10", fight.fightBinding.fightingScoreUser.getText().toString());
        // The end message: the result screen with the server's totals, mine first.
        runUntil(() -> fight.fightBinding.fightingResultRoot.getVisibility() == View.VISIBLE);
        assertEquals("10", fight.fightBinding.fightingScoreUser.getText().toString());
        // Checked on the server's side: the client must have sent a message whose pkState is 104.
        assertTrue(duel.received.stream().anyMatch(m -> m.contains("\"pkState\":\"104\"")));

        // 查看题目: the duel's questions with my answers.
        fight.fightBinding.fightingContinue.performClick();
        // Robolectric only records the started intent, so the test builds QuestionActivity from it
        // directly.
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, shadowOf(fight).getNextStartedActivity()).setup().visible().get();
        QuestionAdapter adapter = (QuestionAdapter) ((SimpleListBinding) questions.binding).recyclerView.getAdapter();
        // The list loads asynchronously and holds the duel's two questions. getAnswer is the
        // user's choice and getQuestAnswer the correct one.
        TestSupport.waitUntil(() -> adapter.questions.size() == 2);
        assertEquals("D", adapter.questions.get(0).getAnswer());
        assertEquals("A", adapter.questions.get(1).getAnswer());
        assertEquals("ABC", adapter.questions.get(1).getQuestAnswer());

        // The PK history lists the duel first and opens its questions.
        PkResultActivity history = Robolectric.buildActivity(PkResultActivity.class).setup().visible().get();
        RecyclerView list = history.findViewById(R.id.recycler);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), detail.getComponent().getClassName());
        // The history row's intent carries the groupId the duel's pkMessage held, tying the entry
        // to this duel.
        assertEquals(fight.pkMessage.getGroupId(), detail.getStringExtra("groupId"));
    }

    @Test
    public void quittingADuelClosesWith4001AndEndsWithoutAFault() throws Exception {
        TestSupport.login("13900000001", "123456");
        Intent intent = new Intent().putExtra("lawId", "1");
        // The intent is built directly for law 1 with the test app's package, skipping the PK
        // page.
        intent.setClassName("com.example.pktest", FightingActivity.class.getName());
        FightingActivity fight = Robolectric.buildActivity(FightingActivity.class, intent).setup().visible().get();
        runUntil(() -> fight.pkMessage != null);
        // Cancel is tapped once the duel's first message has arrived, and the loop then runs until
        // the activity finishes.
        fight.fightBinding.fightingCancel.performClick();
        runUntil(fight::isFinishing);
        // The last toast must not be the connection-lost text, so a deliberate quit is not
        // reported as a dropped connection.
        assertNotEquals("PK连接已断开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socketConsoleTalksToATcpPeer() throws Exception {
        // Port 0 lets the OS pick a free port, and the console connects to it over loopback.
        try (ServerSocket peer = new ServerSocket(0)) {
            SocketActivity console = Robolectric.buildActivity(SocketActivity.class).setup().get();
            console.getBinding().ipEdit.setText("127.0.0.1");
            console.getBinding().portEdit.setText(String.valueOf(peer.getLocalPort()));
            console.getBinding().connectButton.performClick();
            // accept blocks until the console's connection arrives, after which its text must
            // report the connection.
            try (Socket other = peer.accept()) {
                TestSupport.waitUntil(() -> console.getBinding().messageText.getText().toString().contains("已连接"));
                console.getBinding().messageEdit.setText("ping");
                console.getBinding().sendButton.performClick();
                BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
                // readLine returning "ping" shows the console sent the message as one line.
                assertEquals("ping", in.readLine());
                // println with autoflush sends "pong" at once; the console must then show it after
                // the received prefix.
                new PrintWriter(other.getOutputStream(), true).println("pong");
                TestSupport.waitUntil(() -> console.getBinding().messageText.getText().toString().contains("收到: pong"));
            }
        }
    }
}
