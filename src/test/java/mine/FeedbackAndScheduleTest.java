/*
 * Robolectric tests that log in through TestSupport, build ScheduleActivity or FeedBackActivity,
 * drive their bound views and then check toasts and the rows of the backend tables that
 * TestSupport exposes. Work inside the activities finishes asynchronously, so each test polls with
 * TestSupport.waitUntil before asserting. Feedback tests find the newest submission as the last
 * row of the feedback table. The screenshot test chains an upload and a submit, then repeats the
 * flow after clearing the upload tokens to reach the failure path.
 */
package mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.binding.InputListBinding;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.ScheduleActivity;
import databinding.ActivityScheduleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The learning progress per law, a feedback on a question (text checked first), one with a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndScheduleTest {
    @Test
    public void progressShowsEveryLaw() {
        TestSupport.backend();
        TestSupport.login("13900000002", "654321");
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The adapter fills after loading, so an empty adapter means "not ready yet", not "no
        // laws".
        TestSupport.waitUntil(() -> activity.getAdapter().getItemCount() > 0);
        ActivityScheduleBinding b = (ActivityScheduleBinding) activity.binding;
        // One adapter row per law: the row count must equal the size of the laws table.
        assertEquals(TestSupport.backend().table("laws").size(), activity.getAdapter().getItemCount());
        assertEquals("已掌握/需掌握知识点个数", b.asCompletedSuffix.getText().toString());
        // Only the shape "digits/digits" is checked, so the counts may differ with the seeded
        // data.
        assertEquals(true, b.asCompleted.getText().toString().matches("\\d+/\\d+"));
    }

    @Test
    public void feedbackOnAQuestion() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("code", "exercise").putExtra("zhishiId", "z1").putExtra("questionId", "q1");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        InputListBinding b = activity.binding;
        // The count before sending lets the test demand exactly one new row, whatever rows were
        // seeded.
        int before = TestSupport.backend().table("feedback").size();

        // Sending with empty input only shows a toast; because the later check expects before + 1,
        // this click must add no row.
        activity.getTitleBarBinding().rightText.performClick();
        assertEquals("您还没有填写内容", ShadowToast.getTextOfLatestToast());

        b.searchInput.setText("  题目答案有误  ");
        // The counter counts the raw text, padding included: 2 spaces + 6 characters + 2 spaces
        // gives 10 of 500.
        assertEquals("10/500", b.titleText.getText().toString());
        activity.getTitleBarBinding().rightText.performClick();
        // Finishing marks a successful send, so the toast and rows are checked only after it.
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rows = TestSupport.backend().table("feedback");
        assertEquals(before + 1, rows.size());
        Map<String, Object> row = rows.get(rows.size() - 1);
        // The stored content is trimmed to the 6 characters, unlike the 10 counted above.
        assertEquals("题目答案有误", row.get("content"));
        assertEquals("q1", row.get("questionId"));
        // The row carries the id of the logged-in account alongside the question id from the
        // intent extras.
        assertEquals("u1", row.get("userId"));
    }

    /** A screenshot is uploaded first; the feedback is sent with its address. */
    @Test
    public void feedbackWithAScreenshot() throws Exception {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        // Granting both permissions beforehand lets the image slot click reach the picker without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // visible() attaches and lays out the window; without layout the RecyclerView has no view
        // holder for position 0.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().visible().get();
        InputListBinding b = activity.binding;
        TestSupport.waitUntil(() -> b.recycler.findViewHolderForAdapterPosition(0) != null);
        b.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ask_question_img).performClick();
        List<byte[]> screenshot = TestSupport.pickImages(activity, "screenshot");
        b.searchInput.setText("页面显示不全");
        activity.getTitleBarBinding().rightText.performClick();
        TestSupport.waitUntil(activity::isFinishing);
        List<Map<String, Object>> rows = TestSupport.backend().table("feedback");
        Map<String, Object> row = rows.get(rows.size() - 1);
        assertEquals("页面显示不全", row.get("content"));
        // The row keeps the upload's address in "image"; TestSupport.uploaded resolves it back to
        // bytes, which must match the first picked image.
        assertArrayEquals(screenshot.get(0), TestSupport.uploaded((String) row.get("image")).get(0));

        // The storage forgot the upload token (a restart): the refused upload is reported and the page stays.
        TestSupport.backend().table("uploadTokens").clear();
        // A fresh activity is built, so the earlier page's state plays no part.
        FeedBackActivity again = Robolectric.buildActivity(FeedBackActivity.class).setup().visible().get();
        TestSupport.waitUntil(() -> again.binding.recycler.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(900); // the picker ignores a second open within 800 ms
        again.binding.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ask_question_img).performClick();
        TestSupport.pickImages(again, "another screenshot");
        again.binding.searchInput.setText("页面显示不全");
        again.getTitleBarBinding().rightText.performClick();
        // On a failed upload the page does not finish, so the wait is on the toast text instead.
        TestSupport.waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
