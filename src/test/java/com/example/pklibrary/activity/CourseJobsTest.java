/*
 * Drives the course screens under Robolectric and checks which screen each tap starts and which
 * requests reach the backend returned by TestSupport.backend(). The static helpers turn key/value
 * pairs into launch intents and search a view tree depth-first, either for text or for the first
 * list that has rows. ForumJobsTest imports intent and firstList and also calls texts. Each test
 * starts from setUp and logs in itself when a screen needs a user. Asynchronous loads are awaited
 * with TestSupport.waitUntil, and ShadowLooper.idleMainLooper runs posted click work before a
 * started intent is read.
 */
package com.example.pklibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityClassListBinding;
import app.binding.VideoTabPagerBinding;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.wxapi.WxPayViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import payment.WxPayHolder;

/** Course classes, course videos, the viewers, the law library, AI search. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @Before
    public void setUp() {
        // Runs before every test, so each one begins with TestSupport.backend() and then
        // TestSupport.loggedOut(). Tests that need a user call TestSupport.login afterwards, and
        // noStoredMobileSendsNoPowerRequest depends on staying logged out.
        TestSupport.backend();
        TestSupport.loggedOut();
    }

    /**
     * Extras are read in key, value pairs: intent(X, "lawId", "MF") puts the string extra
     * lawId=MF. An odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException on the last
     * key.
     */
    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /**
     * Walks depth-first with the parent before its children and appends every TextView's text.
     * Visibility is not checked, so texts on hidden pages are collected too, unlike in firstList.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns a fresh list on each call, so the tests can poll contains(...) on it inside
     * waitUntil to wait for a message to appear anywhere in a tree.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text exactly, or
     * null if none does. The text must be non-null because equals is called on it.
     */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView firstList(View view) {
        // A subtree whose root is not VISIBLE is skipped entirely, so lists on hidden pages are
        // never returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // A RecyclerView whose parent is a ViewPager2 is the pager's own internal list, so it is
        // not returned. Being a ViewGroup, it still falls through to the child search below, which
        // reaches the list inside the current page. Lists with no adapter or zero items are also
        // passed over, which makes firstList(...) != null a wait-for-data condition.
        if (view instanceof RecyclerView && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void classListByYearFreeClassOpensVideosPaidClassOpensPayCard() {
        TestSupport.login("13900000001", "123456");
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class,
                intent(ClassListActivity.class, "lawId", "MF")).setup().visible().get();
        ActivityClassListBinding binding = (ActivityClassListBinding) activity.binding;
        // The rows load asynchronously, and firstList stays null until the adapter has items.
        TestSupport.waitUntil(() -> firstList(binding.mediaContainer) != null);
        assertEquals("王老师", binding.tvName.getText().toString());
        assertEquals("2025", binding.mediaListTab.getTabAt(0).getText().toString());
        RecyclerView list = firstList(binding.mediaContainer);
        list.getChildAt(0).findViewById(com.example.pklibrary.R.id.tv_learn).performClick();
        // Runs the work the click posted, so that getNextStartedActivity can see the intent.
        ShadowLooper.idleMainLooper();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaVideoActivity.class.getName(), video.getComponent().getClassName());
        // the class's 讲义 tab asks for the handouts of the row's law, year and phase
        Robolectric.buildActivity(MediaVideoActivity.class, video).setup();
        // The received requests are copied into a new list before streaming, so each poll checks a
        // snapshot rather than the live list.
        TestSupport.waitUntil(() -> new ArrayList<>(TestSupport.backend().received).stream().anyMatch(c -> c.path.endsWith("handoutList")
                && "MF".equals(c.form.get("lawId")) && "2025".equals(c.form.get("year")) && "基础阶段".equals(c.form.get("phaseName"))));
        // Row 1 may not be laid out yet; scrolling and then idling lets
        // findViewHolderForAdapterPosition(1) return a holder instead of null.
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.example.pklibrary.R.id.tv_learn).performClick();
        ShadowLooper.idleMainLooper();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPayCardActivity.class.getName(), card.getComponent().getClassName());
        // the pay card opens the class's product, which is ordered as in the shop (the billing stand-in answers unpaid)
        MediaPayCardActivity pay = Robolectric.buildActivity(MediaPayCardActivity.class, card).setup().get();
        // No click happens between the pay card's setup and this read, so the pay card must start
        // the product screen while it is being set up.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil(() -> "民法强化课程".contentEquals(((TextView) product.findViewById(com.example.pklibrary.R.id.ap_product_name)).getText()));
        WxPayHolder.setInstance(new WxPayHolder(RuntimeEnvironment.getApplication())); // as MainActivity does at start
        product.findViewById(com.example.pklibrary.R.id.ap_pay).performClick();
        // Uses peek, which leaves the intent in place, so the wait only watches for the pay click
        // to start some screen.
        TestSupport.waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        // The order must carry roleId "102" and a tid equal to WxPayViewModel.INSTANCE's order
        // number, which ties the stored row to the order this pay click created.
        assertTrue(TestSupport.backend().table("orders").stream().anyMatch(o -> "102".equals(o.get("roleId"))
                && WxPayViewModel.INSTANCE.getOrderNo().equals(o.get("tid"))));
    }

    /**
     * Selects every tab whose text matches, so when titles repeat the last match wins. Passing
     * false switches without smooth scrolling, and String.valueOf turns a null tab text into
     * "null" instead of throwing.
     */
    private static void showTab(VideoTabPagerBinding binding, String name) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (name.equals(String.valueOf(binding.tabLayout.getTabAt(i).getText()))) binding.viewPager.setCurrentItem(i, false);
        }
    }

    @Test
    public void courseVideoTabsAndPowerGate() {
        TestSupport.login("13900000001", "123456");
        // the extras of the class list's row (ClassListClickListener)
        MediaVideoActivity activity = Robolectric.buildActivity(MediaVideoActivity.class, intent(MediaVideoActivity.class,
                "classId", "101", "lawId", "MF", "year", "2025", "phaseName", "基础阶段")).setup().visible().get();
        VideoTabPagerBinding binding = (VideoTabPagerBinding) activity.binding;
        // Tabs are added after loading, so the test waits for more than one tab before it reads
        // the first title.
        TestSupport.waitUntil(() -> binding.tabLayout.getTabCount() > 1);
        assertEquals("目录", binding.tabLayout.getTabAt(0).getText().toString());
        // The power flag request has to be seen before the tabs are used, because the quiz rows'
        // locking depends on that flag.
        TestSupport.waitUntil(() -> TestSupport.backend().received.stream().anyMatch(c -> c.path.endsWith("getPowerFlag")));
        // the handout tab: the phase's handout
        showTab(binding, "讲义");
        TestSupport.waitUntil(() -> texts(binding.viewPager).contains("配套讲义：民事法律行为讲义"));
        // the quiz tab: the first row opens the true/false quiz; rows past the first three stay locked without the power flag
        showTab(binding, "小测");
        TestSupport.waitUntil(() -> texts(binding.viewPager).contains("第一章：民法概述"));
        ((View) textView(binding.viewPager, "第一章：民法概述").getParent()).findViewById(com.example.pklibrary.R.id.ih_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(JudgementQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each poll scrolls the quiz list to its last row so that rows below the screen get bound.
        // The unlock label can only appear in the tree once such a row is bound.
        TestSupport.waitUntil(() -> {
            RecyclerView quiz = firstList(binding.viewPager);
            if (quiz != null) quiz.scrollToPosition(quiz.getAdapter().getItemCount() - 1);
            return texts(binding.viewPager).contains("去解锁");
        });
    }

    @Test
    public void noStoredMobileSendsNoPowerRequest() {
        // The number of requests already received is recorded, so that only requests made after
        // this screen starts are checked. No login happens here, so the test runs logged out, as
        // setUp leaves it.
        int before = TestSupport.backend().received.size();
        Robolectric.buildActivity(MediaVideoActivity.class,
                intent(MediaVideoActivity.class, "classId", "101")).setup();
        // Nothing is awaited before this check, so the toast must be shown during setup itself.
        assertEquals("请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(new ArrayList<>(TestSupport.backend().received).subList(before, TestSupport.backend().received.size()).stream().noneMatch(c -> c.path.endsWith("getPowerFlag")));
    }

    @Test
    public void viewersOpenTheirMedia() throws Exception {
        // the storage's address, pointed at the stand-in by pk.server
        TestSupport.backend().files.put("files/law.pdf", "%PDF-1.4 test".getBytes("UTF-8"));
        // The PDF is expected in the cache as pdf.pdf, and its length is the signal that the
        // download finished.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent(PdfActivity.class,
                "url", "https://media.example/files/law.pdf", "title", "民法典")).setup().get();
        java.io.File file = new java.io.File(pdf.getCacheDir(), "pdf.pdf");
        // 13 is the UTF-8 byte length of "%PDF-1.4 test": 8 bytes for "%PDF-1.4" plus 5 for "
        // test".
        TestSupport.waitUntil(() -> file.length() == 13);
        // a file the server does not have (404): the error view stays and nothing is saved as the PDF
        PdfActivity missing = Robolectric.buildActivity(PdfActivity.class, intent(PdfActivity.class,
                "url", "https://media.example/files/none.pdf", "title", "民法典")).setup().get();
        TestSupport.waitUntil(() -> texts(missing.getWindow().getDecorView()).contains("无法下载文件，HTTP状态码：404"));
        // The second screen would write to the same cache name, so an unchanged length of 13 shows
        // the 404 response did not overwrite the file.
        assertEquals(13, file.length());
        // The remaining viewers only need to go through setup without throwing; nothing is
        // asserted about them.
        Robolectric.buildActivity(ImageActivity.class, intent(ImageActivity.class, "imgUrl", "https://media.example/a.png")).setup();
        Robolectric.buildActivity(SingleVideoActivity.class, intent(SingleVideoActivity.class,
                "videoUrl", "https://media.example/video/1.m3u8", "name", "第一讲")).setup();
        Robolectric.buildActivity(VideoActivity.class, intent(VideoActivity.class,
                "url", "https://media.example/video/1.m3u8", "time", "00:00:10", "zhishiId", "1", "zhishiName", "民法总则")).setup();
    }

    @Test
    public void aiSearchResultOpensAnswerDetails() {
        TestSupport.login("13900000001", "123456");
        AiAnsweringActivity activity = Robolectric.buildActivity(AiAnsweringActivity.class,
                intent(AiAnsweringActivity.class, "keyword", "民法")).setup().visible().get();
        // The results load asynchronously; the first attached row is clicked once the list has
        // items.
        TestSupport.waitUntil(() -> firstList(activity.getWindow().getDecorView()) != null);
        firstList(activity.getWindow().getDecorView()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AiAnswerDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A search that can't reach the server ends its loading with the network's word. */
    @Test
    public void aiSearchThatFailsSaysSo() {
        TestSupport.login("13900000001", "123456");
        // Points the pk.server property at loopback port 1, where no server is expected to answer,
        // so the search's request fails to connect.
        System.setProperty("pk.server", "http://127.0.0.1:1");
        try {
            AiAnsweringActivity activity = Robolectric.buildActivity(AiAnsweringActivity.class,
                    intent(AiAnsweringActivity.class, "keyword", "民法")).setup().visible().get();
            TestSupport.waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("网络故障，请稍候再试"));
        } finally {
            // The finally block runs whether the wait succeeds or times out.
            TestSupport.backend();
        }
    }

    @Test
    public void lawLibraryListsLaws() {
        TestSupport.login("13900000001", "123456");
        LawsAndRegulationsActivity activity = Robolectric.buildActivity(LawsAndRegulationsActivity.class,
                intent(LawsAndRegulationsActivity.class, "lawId", "MF")).setup().visible().get();
        // The test passes once any visible list with rows appears in the window.
        TestSupport.waitUntil(() -> firstList(activity.getWindow().getDecorView()) != null);
    }
}
