/*
 * Covers the question screens under Robolectric: objective practice and its answer report, the
 * answer card, the handout question list, the timed reading with its result, and the video
 * true/false quiz. learn builds the HomeBean.CurrentLearn that several screens receive, and
 * practiceScreen opens ObjectQuestionActivity for point MF01 and waits until both questions have
 * loaded. practice then writes answers straight into the QuestionViewModel, so no option taps are
 * needed. Outcomes are checked through started intents, view text, and rows in the backend's
 * tables via has. There is no @Before method; each test calls TestSupport.backend() itself and
 * logs in or out as its case needs.
 */
package com.example.pklibrary.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.QuestionCardBinding;
import app.binding.StatsRowBinding;
import app.viewmodel.QuestionViewModel;
import app.viewmodel.QuestionViewModel3;
import backend.Backend;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.InformationResultActivity;
import com.example.pklibrary.activity.JudgementQuestionActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QuestionCardActivity;
import com.example.pklibrary.activity.SelectQuestionActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.bean.HomeBean;
import databinding.ActivityAnswerReportBinding;
import app.binding.ActivityInformationBinding;
import databinding.ActivityObjectQuestionBinding;
import app.binding.JudgementQuestionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Practice and report, answer card, timed reading, true/false quiz. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    /**
     * lawId MF and levelId 20 are fixed and only zhishiId varies; every caller in this class
     * passes "MF01".
     */
    private static HomeBean.CurrentLearn learn(String zhishiId) {
        HomeBean.CurrentLearn learn = new HomeBean.CurrentLearn();
        learn.setLawId("MF");
        learn.setZhishiId(zhishiId);
        learn.setLevelId("20");
        return learn;
    }

    /** MF01's practice (Q1 single "B", Q2 multiple "AB"); Q1 answered right, Q2 as given. */
    private static ObjectQuestionActivity practice(String answerToQ2) {
        // practiceScreen returns a controller that is already set up, visible and loaded, so get()
        // gives an activity with both questions present.
        ObjectQuestionActivity activity = practiceScreen().get();
        QuestionViewModel viewModel = (QuestionViewModel) activity.getViewModel();
        viewModel.getQuestionList().get(0).getUserAnswer().add("B");
        // With null, Q2's answer list is left empty, which gives the answer card test one answered
        // question and one open question.
        if (answerToQ2 != null) viewModel.getQuestionList().get(1).getUserAnswer().add(answerToQ2);
        return activity;
    }

    /** MF01's practice screen, open with its two questions loaded. */
    private static ActivityController<ObjectQuestionActivity> practiceScreen() {
        // The extras come from ObjectQuestionActivity.Companion.createLearnBundle, passing the
        // learn bean and "1", so the test does not restate the extra keys by hand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObjectQuestionActivity.class)
                .putExtras(ObjectQuestionActivity.Companion.createLearnBundle(learn("MF01"), "1"));
        ActivityController<ObjectQuestionActivity> screen = Robolectric.buildActivity(ObjectQuestionActivity.class, intent).setup().visible();
        QuestionViewModel viewModel = (QuestionViewModel) screen.get().getViewModel();
        // Waits for exactly two questions; data with a different count would keep this condition
        // false.
        TestSupport.waitUntil(() -> viewModel.getQuestionList().size() == 2);
        return screen;
    }

    /**
     * Compares String.valueOf of each cell, so numeric cells match their text form and a missing
     * key reads as "null". It returns on the first matching row.
     */
    private static boolean has(Backend backend, String table, String key, String value) {
        for (Map<String, Object> row : backend.table(table)) if (value.equals(String.valueOf(row.get(key)))) return true;
        return false;
    }

    /**
     * The scoring rule: "下一题" and "提交" submit; the right answer counts as right, the wrong one as wrong
     * and goes to the wrong book; the failed report's "开始学习" reopens the point's materials.
     */
    @Test
    public void practiceSubmitsToReportWhereRightAndWrongScoreDifferently() {
        // Uses practice("A"): Q1 gets the right answer "B", and Q2 gets "A" against the expected
        // "AB", so Q2 is wrong.
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        ObjectQuestionActivity activity = practice("A");
        TextView next = ((ActivityObjectQuestionBinding) activity.binding).aoqNext;
        // The first tap moves from Q1 to Q2. The button's label turns to "提交" on the last
        // question, and the second tap submits through the confirmation dialog.
        next.performClick();
        TestSupport.waitUntil(() -> "提交".equals(next.getText().toString()));
        next.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.d2b_confirm).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reportIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerReportActivity.class.getName(), reportIntent.getComponent().getClassName());

        AnswerReportActivity report = Robolectric.buildActivity(AnswerReportActivity.class, reportIntent).setup().get();
        ActivityAnswerReportBinding binding = (ActivityAnswerReportBinding) report.binding;
        // One right answer out of two gives 50, and the two round fields each read 1.
        assertEquals("50", binding.reportScoreTotal.getText().toString());
        assertEquals("1", binding.reportRound1Text.getText().toString());
        assertEquals("1", binding.reportRound2Text.getText().toString());
        // The wrong book and learn records are written asynchronously, so the test waits for Q2 in
        // errorQuestions and MF01 in learnRecords. It then checks that the right answer, Q1, was
        // not added to the wrong book.
        TestSupport.waitUntil(() -> has(backend, "errorQuestions", "qtId", "Q2") && has(backend, "learnRecords", "zhishiId", "MF01"));
        assertTrue(!has(backend, "errorQuestions", "qtId", "Q1"));
        // A failing score labels the report's button "开始学习", and its tap starts StudyKindActivity.
        assertEquals("开始学习", binding.reportNext.getText().toString());
        binding.reportNext.performClick();
        assertEquals(StudyKindActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    /** The answering clock stops with its screen. */
    @Test
    public void theAnsweringClockStopsWithItsScreen() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        ActivityController<ObjectQuestionActivity> screen = practiceScreen();
        TextView clock = screen.get().findViewById(R.id.tv_timmer);
        // Advances the main looper by 2 seconds so the clock has ticked before the screen is
        // destroyed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen.pause().stop().destroy();
        // The text is read after destroy and compared after 3 more seconds of looper time; any
        // tick still posted would change it.
        String shown = clock.getText().toString();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, clock.getText().toString());
    }

    /** The card (its view on the question screen) shows the answered question filled and the unanswered one open; a tap returns its index, its submit submits. */
    @Test
    public void answerCardKeepsUnansweredOpenAndMovesThePager() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        // practice(null) leaves Q1 answered and Q2 open.
        ObjectQuestionActivity activity = practice(null);
        activity.findViewById(R.id.aoq_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionCardActivity.class.getName(), next.getComponent().getClassName());

        QuestionCardActivity card = Robolectric.buildActivity(QuestionCardActivity.class, next).setup().visible().get();
        QuestionCardBinding binding = (QuestionCardBinding) card.binding;
        TestSupport.waitUntil(() -> binding.aqcRv2.findViewHolderForAdapterPosition(0) != null);
        // The first cell of aqcRv1 must have the answered background color and the first cell of
        // aqcRv2 the unanswered one, compared as ARGB ints.
        assertEquals(0xFF5FC363, color(binding.aqcRv1));
        assertEquals(0xFFB6BBC2, color(binding.aqcRv2));
        binding.aqcRv2.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the open cell finishes the card with result code 1021 and its index. The two
        // activities are built separately, so the test passes that result to the question screen
        // itself.
        assertEquals(1021, shadowOf(card).getResultCode());
        activity.onResult(new ActivityResult(1021, shadowOf(card).getResultIntent()));
        // Item 1 is Q2, the open question the card pointed to.
        assertEquals(1, ((ActivityObjectQuestionBinding) activity.binding).aoqVp.getCurrentItem());

        // A second card is built from the same intent. Its submit's result code is passed on with
        // null data, and the question screen then shows the confirmation dialog and starts the
        // report.
        QuestionCardActivity again = Robolectric.buildActivity(QuestionCardActivity.class, next).setup().get();
        ((QuestionCardBinding) again.binding).aqcSubmit.performClick();
        activity.onResult(new ActivityResult(shadowOf(again).getResultCode(), null));
        ShadowDialog.getLatestDialog().findViewById(R.id.d2b_confirm).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AnswerReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the first cell's card_num background, which must be a GradientDrawable or the cast
     * throws ClassCastException. getColor() gives its ColorStateList, and getDefaultColor() gives
     * that list's base color.
     */
    private static int color(RecyclerView recycler) {
        TextView number = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_num);
        return ((GradientDrawable) number.getBackground()).getColor().getDefaultColor();
    }

    /** A handout's questions (SelectQuestionActivity), then the timed reading and its result. */
    @Test
    public void handoutQuestionsAndTimedReadingReachTheResult() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        Intent select = new Intent(RuntimeEnvironment.getApplication(), SelectQuestionActivity.class).putExtra("ID_HANDOUT", "h1");
        SelectQuestionActivity selectActivity = Robolectric.buildActivity(SelectQuestionActivity.class, select).setup().get();
        QuestionViewModel3 selectModel = (QuestionViewModel3) selectActivity.getViewModel();
        // The handout h1 is expected to load two questions before its stats row is tapped.
        TestSupport.waitUntil(() -> selectModel.questionList.size() == 2);
        ((StatsRowBinding) selectActivity.binding).thirdText.performClick();
        assertEquals(ObjectQuestionActivity.class.getName(), shadowOf(selectActivity).getNextStartedActivity().getComponent().getClassName());

        // The study-kind screen's "资料" button opens the reading with the point and type "2".
        Bundle extras = new Bundle();
        extras.putSerializable("currentLearn", learn("MF01"));
        extras.putString("type", "2");
        Intent reading = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtras(extras);
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, reading).setup().visible().get();
        // The adapter is set only after the reading's items have loaded, so the clicks below act
        // on loaded content.
        TestSupport.waitUntil(() -> activity.getQuestionAdapter() != null);
        ActivityInformationBinding binding = (ActivityInformationBinding) activity.binding;
        // One item is marked mastered and the next not mastered, which ends the reading with
        // progress "1/2".
        binding.aiMaster.performClick();
        binding.aiUnMaster.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1/2", result.getStringExtra("progress"));

        int records = backend.table("learnRecords").size();
        Robolectric.buildActivity(InformationResultActivity.class, result).setup();
        // Opening the result screen writes one learn record. The index records then points at the
        // new row, appended after the old count.
        TestSupport.waitUntil(() -> backend.table("learnRecords").size() == records + 1);
        assertEquals("0", String.valueOf(backend.table("learnRecords").get(records).get("passed"))); // 1 of 2 mastered
    }

    /** Handout questions that can't be loaded end the loading with the failure's word. */
    @Test
    public void handoutQuestionsThatFailToLoadSaySo() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        // Points the server address at loopback port 1, where no server is expected to answer, so
        // loading the handout questions fails.
        System.setProperty("pk.server", "http://127.0.0.1:1");
        try {
            Intent select = new Intent(RuntimeEnvironment.getApplication(), SelectQuestionActivity.class).putExtra("ID_HANDOUT", "h1");
            Robolectric.buildActivity(SelectQuestionActivity.class, select).setup();
            TestSupport.waitUntil(() -> "网络故障，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally block runs whether the toast appears or the wait times out.
            TestSupport.backend();
        }
    }

    /** A logged-out user's reading result leaves no record behind. */
    @Test
    public void loggedOutResultRecordsNothing() throws InterruptedException {
        Backend backend = TestSupport.backend();
        // Runs logged out. The sizes of learnRecords and unlocks are recorded so the test can
        // check that neither grows.
        TestSupport.loggedOut();
        com.example.pklibrary.bean.QuestionAnswerReportBean report = new com.example.pklibrary.bean.QuestionAnswerReportBean();
        report.setCurrentLearn(learn("MF01"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationResultActivity.class)
                .putExtra("reportBean", report).putExtra("type", "2").putExtra("progress", "0/2");
        int records = backend.table("learnRecords").size();
        int unlocks = backend.table("unlocks").size();
        Robolectric.buildActivity(InformationResultActivity.class, intent).setup();
        // No event marks that nothing was sent, so the test gives background work a fixed 500 ms
        // before comparing the counts.
        Thread.sleep(500);
        TestSupport.waitUntil(() -> true);
        assertEquals(records, backend.table("learnRecords").size());
        assertEquals(unlocks, backend.table("unlocks").size());
    }

    /** A course video's true/false quiz, opened with the video id. */
    @Test
    public void courseVideoTrueFalseQuiz() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JudgementQuestionActivity.class)
                .putExtra(JudgementQuestionActivity.BUNDLE_KEY_VIDEO_ID, "1001");
        JudgementQuestionActivity activity = Robolectric.buildActivity(JudgementQuestionActivity.class, intent).setup().visible().get();
        JudgementQuestionBinding binding = (JudgementQuestionBinding) activity.binding;
        // The pager's adapter is set once the quiz data has arrived, after which trueOrFalseData
        // must hold a value.
        TestSupport.waitUntil(() -> binding.viewpager.getAdapter() != null);
        assertNotNull(((QuestionViewModel) activity.getViewModel()).trueOrFalseData.getValue());
        // Only the leading "/" of the size label is checked, not the number after it.
        assertTrue(binding.size.getText().toString().startsWith("/"));
    }
}
