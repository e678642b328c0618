/*
 * Exercises the forum: the home screen's forum tab, search, an article page and publishing. Each
 * test runs under Robolectric with the user logged in by setUp and checks both the screen and the
 * backend's tables. It reuses CourseJobsTest's intent, firstList and texts helpers and adds row,
 * which polls until a list has a view holder at a given position. Counts are read from
 * backend.table before an action and compared after it, so each assertion measures only the change
 * that action made.
 */
package com.example.pklibrary.activity;

import static com.example.pklibrary.activity.CourseJobsTest.firstList;
import static com.example.pklibrary.activity.CourseJobsTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityAddArticleBinding;
import databinding.ActivitySearchBinding;
import app.binding.DetailBinding;
import app.binding.TabPagerBinding;
import app.binding.TabPagerBinding2;
import backend.Backend;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.fragment.ForumPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;


/** The forum tab, reading an article, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
    /**
     * Holds the Backend returned by TestSupport.backend() in setUp; the tests read its "articles"
     * and "uploadTokens" tables directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // Every test starts logged in; the forum tab test logs out partway through to check the
        // guest case.
        TestSupport.login("13900000001", "123456");
    }

    private static View row(RecyclerView list, int position) {
        // A one-element array carries the view out of the lambda, because a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            // Each poll idles the main looper for 20 ms so that pending layout passes run before
            // the holder is looked up. A position that is never laid out leaves the wait without a
            // holder.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return holder != null;
        });
        return row[0];
    }

    @Test
    public void forumTabListDeleteOwnAndGuestLikeOpensLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((TabPagerBinding2) home.binding).tab3.performClick();
        // The forum fragment and its tab titles arrive after setup, so the test waits until a
        // ForumFragment is attached and has at least one tab.
        TestSupport.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ForumFragment && ((TabPagerBinding) ((ForumFragment) f).binding).tabLayout.getTabCount() > 0));
        ForumFragment forum = (ForumFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForumFragment).findFirst().get();
        TabPagerBinding tabs = (TabPagerBinding) forum.binding;
        assertEquals("心情", tabs.tabLayout.getTabAt(1).getText().toString());
        tabs.viewPager.setCurrentItem(1, false);
        TestSupport.waitUntil(() -> firstList(tabs.viewPager) != null);
        // The tab's pages belong to the tab, not to the activity beside the home pages.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ForumPagerFragment));
        RecyclerView list = firstList(tabs.viewPager);
        int count = list.getAdapter().getItemCount();
        // own becomes the adapter position of the last attached row whose delete button is
        // VISIBLE, which marks the logged-in user's own article. If no such row is on screen it
        // stays -1, and row(list, -1) can never find a holder, so the data must put an own article
        // within the first rows.
        int own = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.item_if_delete).getVisibility() == View.VISIBLE) own = list.getChildAdapterPosition(list.getChildAt(i));
        }
        int row = own;
        // The server's article count is taken before the delete, so the later assertion checks
        // that exactly one row was removed.
        int onServer = backend.table("articles").size();
        // delete one's own article after the confirmation
        row(list, row).findViewById(R.id.item_if_delete).performClick();
        // The delete click opens the confirmation dialog, which is the latest one; d2b_confirm
        // accepts it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.d2b_confirm).performClick();
        // count was captured before the click, so this waits until the adapter has lost exactly
        // one row. Only after that is the server table compared.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals(onServer - 1, backend.table("articles").size());
        // a logged-out like opens the login screen
        TestSupport.loggedOut();
        row(list, 0).findViewById(R.id.item_if_like_parent).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsMatchesAndNoMatchShowsEmpty() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        ActivitySearchBinding binding = (ActivitySearchBinding) activity.binding;
        binding.asTvSearch.setText("不存在的词");
        // Calling onEditorAction with IME_ACTION_SEARCH sends the same event the keyboard's search
        // key would send.
        binding.asTvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> CourseJobsTest.texts(binding.getRoot()).contains("未搜索到相关文章、心情"));
        binding.asTvSearch.setText("民法");
        binding.asTvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> firstList(binding.getRoot()) != null);
        // Checked as soon as the results list appears: the empty message must no longer be in the
        // tree.
        assertFalse(CourseJobsTest.texts(binding.getRoot()).contains("未搜索到相关文章、心情"));
        // A keyword with no match after one with matches no longer shows the old matches.
        binding.asTvSearch.setText("不存在的词");
        binding.asTvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> CourseJobsTest.texts(binding.getRoot()).contains("未搜索到相关文章、心情"));
    }

    @Test
    public void articleDetailsShowsArticleAndLikes() {
        ArticleDetailsActivity activity = Robolectric.buildActivity(ArticleDetailsActivity.class,
                intent(ArticleDetailsActivity.class, "articleId", "1")).setup().visible().get();
        DetailBinding binding = (DetailBinding) activity.binding;
        TestSupport.waitUntil(() -> "李老师".equals(binding.labelText.getText().toString()));
        // The like count is read before the tap and compared right after it with no wait, so the
        // label must change synchronously on the click. The toast wait then confirms the server's
        // reply.
        String likes = binding.valueText.getText().toString();
        binding.bottomRow.performClick();
        assertNotEquals(likes, binding.valueText.getText().toString());
        TestSupport.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishMoodWithoutImagesAndEmptyIsRefused() {
        AddArticleActivity activity = Robolectric.buildActivity(AddArticleActivity.class,
                intent(AddArticleActivity.class, "pagerType", "心情")).setup().visible().get();
        ActivityAddArticleBinding binding = activity.binding;
        activity.getTitleBarBinding().rightText.performClick();
        // An empty mood is refused synchronously on the first tap, before anything is sent.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        int before = backend.table("articles").size();
        binding.aaaContent.setText("今天复习刑法");
        activity.getTitleBarBinding().rightText.performClick();
        // isFinishing turning true is the sign that publishing succeeded; the method reference
        // serves as the wait's condition.
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, backend.table("articles").size());
    }

    /** An article (文章) needs a title and 50 characters; then it is published under the article type "1". */
    @Test
    public void publishArticle() {
        AddArticleActivity activity = Robolectric.buildActivity(AddArticleActivity.class,
                intent(AddArticleActivity.class, "pagerType", "文章")).setup().visible().get();
        // The 11-character phrase repeated 5 times gives 55 characters, enough to meet the length
        // requirement, so the only refusal left is the missing title.
        activity.binding.aaaContent.setText("民事法律行为的成立要件".repeat(5));
        activity.getTitleBarBinding().rightText.performClick();
        assertEquals("请输入内容标题", ShadowToast.getTextOfLatestToast());
        activity.binding.aaaTitle.setText("民法总则复习笔记");
        activity.getTitleBarBinding().rightText.performClick();
        TestSupport.waitUntil(activity::isFinishing);
        List<Map<String, Object>> articles = backend.table("articles");
        // The last row of the table is taken to be the article just published, so rows must be
        // appended at the end.
        assertEquals("民法总则复习笔记", articles.get(articles.size() - 1).get("title"));
        assertEquals("1", articles.get(articles.size() - 1).get("type"));
    }

    /** Images picked for a mood are uploaded first; the article is published with their addresses. */
    @Test
    public void publishMoodWithImages() throws Exception {
        // Camera and storage permissions are granted first so the image picker can open without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddArticleActivity activity = Robolectric.buildActivity(AddArticleActivity.class,
                intent(AddArticleActivity.class, "pagerType", "心情")).setup().visible().get();
        // Tapping ask_question_img in the image list's first row opens the picker, which
        // TestSupport.pickImages then answers with two images.
        row(activity.binding.aaaImgList, 0).findViewById(R.id.ask_question_img).performClick();
        List<byte[]> images = TestSupport.pickImages(activity, "first photo", "second photo");
        activity.binding.aaaContent.setText("两张笔记");
        activity.getTitleBarBinding().rightText.performClick();
        TestSupport.waitUntil(activity::isFinishing);
        List<Map<String, Object>> articles = backend.table("articles");
        // The article's images field is handed to TestSupport.uploaded to fetch the stored bytes.
        // Each picked image must match some stored file by content, in any order.
        List<byte[]> stored = TestSupport.uploaded((String) articles.get(articles.size() - 1).get("images"));
        assertEquals(2, stored.size());
        assertTrue(stored.stream().anyMatch(file -> Arrays.equals(images.get(0), file)));
        assertTrue(stored.stream().anyMatch(file -> Arrays.equals(images.get(1), file)));

        // The storage forgot the upload token (a restart): the refused upload is reported and the page stays.
        backend.table("uploadTokens").clear();
        AddArticleActivity again = Robolectric.buildActivity(AddArticleActivity.class,
                intent(AddArticleActivity.class, "pagerType", "心情")).setup().visible().get();
        Thread.sleep(900); // the picker ignores a second open within 800 ms
        row(again.binding.aaaImgList, 0).findViewById(R.id.ask_question_img).performClick();
        TestSupport.pickImages(again, "third photo");
        again.binding.aaaContent.setText("一张笔记");
        again.getTitleBarBinding().rightText.performClick();
        // The failure toast is awaited first; the screen must then not be finishing, so the typed
        // content stays on the page.
        TestSupport.waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
