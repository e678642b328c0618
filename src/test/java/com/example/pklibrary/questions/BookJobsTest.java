/*
 * Walks the question books through their screens under Robolectric: the wrong-question and
 * collection books grouped by law and point, and the PK wrong-question and PK collection books.
 * Each test logs a user in and seeds or reuses rows in the test backend. It then opens the first
 * screen, taps the first row of each list and builds the next activity from the recorded intent.
 * Finally it checks the question screen and the backend tables after a delete or uncollect. The
 * helpers find a screen's RecyclerView by walking the view tree, wait for its first row, look for
 * visible text and search a backend table by column value.
 */
package com.example.pklibrary.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCsOneBinding;
import app.viewmodel.QuestionViewModel;
import backend.Backend;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.CollectQuestionActivity;
import com.example.pklibrary.activity.CollectQuestionListActivity;
import com.example.pklibrary.activity.CtbActivity;
import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QuestionActivity;
import com.example.pklibrary.activity.ScbActivity;
import databinding.ActivityObjectQuestionBinding;
import questionui.CollectAdapter;
import questionui.QuestionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The wrong-question and collection books, AI and PK. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * setup() runs create, start and resume; visible() attaches the window so lists actually lay
     * out rows.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent for the screen, resolved against the Robolectric application.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Depth-first, checking a view before its children, so an outer list wins over any list nested
     * in its rows. Returns null when the tree has no RecyclerView.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first row of the screen's list, once it is shown. */
    private static View firstRow(Activity activity) {
        // Waits until a list exists and position 0 has a bound view holder, meaning data has
        // loaded and been laid out. The lookup is then repeated because the lambda keeps no
        // result.
        TestSupport.waitUntil(() -> {
            RecyclerView list = recycler(activity.getWindow().getDecorView());
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        return recycler(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
    }

    private static boolean shows(View view, String text) {
        // Matches only whole text, so "A" alone would not match a labelled answer. isShown also
        // requires every ancestor to be visible and attached.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean has(Backend backend, String table, String key, String value) {
        // String.valueOf turns a missing column into "null" and compares numbers by their text, so
        // numeric ids still match.
        for (Map<String, Object> row : backend.table(table)) if (value.equals(String.valueOf(row.get(key)))) return true;
        return false;
    }

    /** Opens a CSFragment book, expands its first law and taps its first point. */
    private static ObjectQuestionActivity openBookGroup(Class<? extends Activity> book) {
        Activity activity = open(book, intent(book));
        View row = firstRow(activity);
        // Tapping the law's parent row expands it, which lets the nested point list bind its rows.
        row.findViewById(R.id.ico_law_parent).performClick();
        // bind wraps the row's existing views, giving access to its nested icoRv list.
        RecyclerView points = ItemCsOneBinding.bind(row).icoRv;
        TestSupport.waitUntil(() -> points.findViewHolderForAdapterPosition(0) != null);
        points.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The point's startActivity may follow asynchronous work, so the test peeks until it is
        // recorded and then consumes it with getNextStartedActivity.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObjectQuestionActivity.class.getName(), next.getComponent().getClassName());
        return open(ObjectQuestionActivity.class, next);
    }

    /**
     * Adds one entry for question Q5 under law XF and point XF01 for the given user; the same row
     * shape serves both book tables.
     */
    private static void bookRow(Backend backend, String table, String userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("qtId", "Q5");
        row.put("lawId", "XF");
        row.put("zhshiId", "XF01");
        row.put("ztType", "1");
        backend.table(table).add(row);
    }

    /** The wrong-question book groups by law and point; a point opens its questions. */
    @Test
    public void wrongBookGroupOpensItsQuestions() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000002", "654321");
        // The seeded row uses userId "u2", the id this test expects for the logged-in account.
        bookRow(backend, "errorQuestions", "u2");
        ObjectQuestionActivity questions = openBookGroup(CtbActivity.class);
        QuestionViewModel viewModel = (QuestionViewModel) questions.getViewModel();
        // The view model loads asynchronously; exactly one question, the seeded Q5, is expected.
        TestSupport.waitUntil(() -> viewModel.getQuestionList().size() == 1);
        assertEquals("Q5", viewModel.getQuestionList().get(0).getId());
    }

    /** Collections: uncollecting removes the item, and the book is then empty. */
    @Test
    public void uncollectRemovesTheItemAndTheEmptyBookSaysSo() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000002", "654321");
        bookRow(backend, "collections", "u2");
        ObjectQuestionActivity questions = openBookGroup(ScbActivity.class);
        QuestionViewModel viewModel = (QuestionViewModel) questions.getViewModel();
        TestSupport.waitUntil(() -> viewModel.getQuestionList().size() == 1);
        // isCollect reports a collected question as the string "1".
        assertEquals("1", viewModel.getQuestionList().get(0).isCollect());
        ((ActivityObjectQuestionBinding) questions.binding).aoqToolBar.ivCollect.performClick();
        TestSupport.waitUntil(() -> !has(backend, "collections", "userId", "u2"));

        // A fresh book screen reloads from the backend and, with no rows left, shows the
        // empty-state text.
        Activity book = open(ScbActivity.class, intent(ScbActivity.class));
        TestSupport.waitUntil(() -> shows(book.getWindow().getDecorView(), "暂无内容"));
    }

    /** PK wrong-question book → its list → the question with my answer and the right one, which can be deleted. */
    @Test
    public void pkWrongBookDownToTheQuestionAndDelete() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        ErrorQuestionActivity types = open(ErrorQuestionActivity.class, intent(ErrorQuestionActivity.class).putExtra("title", "错题本"));
        firstRow(types).performClick();
        Intent list = shadowOf(types).getNextStartedActivity();
        assertEquals(ErrorQuestionListActivity.class.getName(), list.getComponent().getClassName());
        // The first type row leads to the PK wrong-question list with pkType "1".
        assertEquals("1", list.getStringExtra("pkType"));

        ErrorQuestionListActivity wrong = open(ErrorQuestionListActivity.class, list);
        firstRow(wrong).performClick();
        Intent detail = shadowOf(wrong).getNextStartedActivity();
        // The list's first entry is w1, and its id travels as the errorId extra.
        assertEquals("w1", detail.getStringExtra("errorId"));

        QuestionActivity question = open(QuestionActivity.class, detail);
        firstRow(question);
        QuestionAdapter adapter = (QuestionAdapter) recycler(question.getWindow().getDecorView()).getAdapter();
        assertEquals("q2", adapter.questions.get(0).getQuestionsId());
        // shows matches whole texts, so these check the full labels for the user's answer A and
        // the correct answer AB.
        assertTrue(shows(question.getWindow().getDecorView(), "你的答案：A"));
        assertTrue(shows(question.getWindow().getDecorView(), "正确答案：AB"));
        // The adapter's listener is called directly for position 0 and entry w1. The screen then
        // finishes and the pkWrongQuestions row is gone.
        adapter.listener.onDeleteRequested(0, "w1");
        TestSupport.waitUntil(question::isFinishing);
        assertFalse(has(backend, "pkWrongQuestions", "id", "w1"));
    }

    /** PK collection book → its list → the question; uncollecting leaves an empty book. */
    @Test
    public void pkCollectionBookDownToTheQuestionAndUncollect() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        CollectQuestionActivity laws = open(CollectQuestionActivity.class, intent(CollectQuestionActivity.class).putExtra("title", "收藏"));
        View law = firstRow(laws);
        // Clicking the law's name expands it, filling the nested typeList of that row's view
        // holder.
        law.findViewById(R.id.item_name).performClick();
        RecyclerView kinds = ((CollectAdapter.LawViewHolder) recycler(laws.getWindow().getDecorView())
                .findViewHolderForAdapterPosition(0)).binding.typeList;
        TestSupport.waitUntil(() -> kinds.findViewHolderForAdapterPosition(0) != null);
        kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name).performClick();
        Intent list = shadowOf(laws).getNextStartedActivity();
        assertEquals(CollectQuestionListActivity.class.getName(), list.getComponent().getClassName());

        CollectQuestionListActivity collected = open(CollectQuestionListActivity.class, list);
        firstRow(collected).performClick();
        Intent detail = shadowOf(collected).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), detail.getComponent().getClassName());

        QuestionActivity question = open(QuestionActivity.class, detail);
        firstRow(question);
        QuestionAdapter adapter = (QuestionAdapter) recycler(question.getWindow().getDecorView()).getAdapter();
        assertEquals(1, adapter.questions.get(0).getCollection());
        assertTrue(shows(question.getWindow().getDecorView(), "正确答案：C"));
        // Calling onOptionClicked with position 0, question q3 and "1" uncollects it. The
        // adapter's copy drops to collection 0 and the pkCollections row is removed.
        adapter.listener.onOptionClicked(0, "q3", "1");
        TestSupport.waitUntil(() -> adapter.questions.get(0).getCollection() == 0);
        assertFalse(has(backend, "pkCollections", "qtId", "q3"));

        open(CollectQuestionActivity.class, intent(CollectQuestionActivity.class));
        // An empty PK collection book is reported by a toast, not by empty-state text; the table
        // check confirms no rows for u1 remain.
        TestSupport.waitUntil(() -> "暂无收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.table("pkCollections").stream().noneMatch(c -> "u1".equals(c.get("userId"))));
    }
}
