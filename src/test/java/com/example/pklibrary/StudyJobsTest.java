/*
 * Drives the study screens end to end under Robolectric against the Backend. Each test starts from
 * a fresh backend and a logged-in user, builds a real activity and waits for its data. It then
 * clicks views and checks which activity was started, which toast or dialog appeared, or how many
 * requests reached the backend. Helpers find views by text or predicate in the visible view tree,
 * climb to the clickable ancestor, and wait for ViewPager2 pages by their fragment tag.
 */
package com.example.pklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.ActivityStudyKindBinding;
import app.binding.HomeBinding;
import app.ui.PreferenceStore;
import backend.Backend;
import com.example.pklibrary.activity.AiAnsweringActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.KnowledgeLawActivity;
import com.example.pklibrary.activity.KnowledgePointsActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.PdfActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.KnowledgeLawFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** Home dashboard, law subjects, knowledge points, study levels, learning materials. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    /**
     * Replaced before every test, so schedules counts only that test's requests.
     */
    private Backend backend;

    @Before
    public void logIn() {
        backend = TestSupport.backend();
        // Every test begins logged in as this user, whose stored permission list the
        // knowledge-point test expects to be empty.
        TestSupport.login("13900000001", "123456");
    }

    /** Home page 0 shows the point being studied, the carousel and today's tip, asked once a day. */
    @Test
    public void homeDashboardTipsOnceADayAndContinue() {
        // Baseline count, so the later checks measure only the calls made by this test's
        // activities.
        long asked = schedules();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        HomeFragment home = page0(activity);
        TestSupport.waitUntil(() -> home.getModel().getHomeDataLive().getValue() != null
                && home.getModel().getTipsDataLive().getValue() != null);
        HomeBinding binding = home.binding;
        // oldPriceText holds the name of the point being studied, and timeText is shown once the
        // home data are in.
        assertEquals("民事法律行为的成立", binding.oldPriceText.getText().toString());
        assertEquals(View.VISIBLE, binding.timeText.getVisibility());
        // Exactly one schedule request for the first home visit of the day.
        assertEquals(asked + 1, schedules());

        // Clicking priceText starts StudyActivity with the current point serialized under
        // jsonData, here point MF01.
        click(binding.priceText);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MF01", ((HomeBean.CurrentLearn) next.getSerializableExtra("jsonData")).getZhishiId());

        // The carousel shows the server's images; its outside link (WBTZ) opens as a web page.
        ViewGroup pages = (ViewGroup) binding.banner.getChildAt(0);
        // Waits until the banner has built a page and its image has loaded; clicking earlier would
        // find no page to click.
        TestSupport.waitUntil(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        pages.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.pklibrary.activity.JsWebViewActivity", page.getComponent().getClassName());
        assertEquals(home.carouselList.get(0).getDetailsLink(), page.getStringExtra("url"));

        // Home again the same day: the data come again, the tip is not asked for.
        HomeFragment again = page0(Robolectric.buildActivity(HomeActivity.class).setup().visible().get());
        TestSupport.waitUntil(() -> again.getModel().getHomeDataLive().getValue() != null);
        assertEquals(asked + 1, schedules());
        assertNull(again.getModel().getTipsDataLive().getValue());
    }

    /** A law opens its knowledge points; logged out, a law not being studied sends to login. */
    @Test
    public void lawListOpensPointsAndGatesLogin() {
        KnowledgeLawActivity activity = Robolectric.buildActivity(KnowledgeLawActivity.class).setup().visible().get();
        KnowledgeLawFragment laws = fragment(activity, KnowledgeLawFragment.class);
        // The backend's law list has three laws; waiting for them also ensures the rows exist
        // before they are searched.
        TestSupport.waitUntil(() -> laws.binding.recyclerView.getAdapter().getItemCount() == 3);
        // state climbs from the law's name to its row and returns that row's study button.
        click(state(laws, "民法"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgePointsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MF", next.getStringExtra("lawId"));

        // The flag is flipped directly to log out; a law not being studied must then lead to
        // LoginActivity instead of its points.
        PkApplication.isLoggedIn = false;
        click(state(laws, "刑法"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A free point opens StudyActivity; a paid one without stored permissions shows
     * "无权限"; after a login of a user whose bought role gives a permission, it opens.
     */
    @Test
    public void knowledgePointsOpenStudyOrShowNoPermission() {
        // MF is the same law id that the law list test sees passed to KnowledgePointsActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgePointsActivity.class)
                .putExtras(KnowledgePointsActivity.Companion.createBundle("MF"));
        KnowledgePointsActivity activity = Robolectric.buildActivity(KnowledgePointsActivity.class, intent).setup().visible().get();
        // ViewPager2 tags each page's fragment with f plus its item id, so f0 is the first page.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        KnowledgePointsFragment points = (KnowledgePointsFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        TestSupport.waitUntil(() -> !points.pointAdapter.adapterData.isEmpty());
        // open every group
        View list = points.binding.recyclerView;
        View closed;
        // find skips hidden views, so point names inside collapsed groups cannot be found. Each
        // pass opens the first header whose child list is not visible, and the loop ends when no
        // such header is left.
        while ((closed = find(list, v -> v.getId() == R.id.ikpo_tv_parent
                && ((ViewGroup) v.getParent()).findViewById(R.id.ikpo_rv).getVisibility() != View.VISIBLE)) != null) {
            closed.performClick();
            // waitUntil with a condition that already holds is used only to let the click's
            // pending work run before the next search.
            TestSupport.waitUntil(() -> true);
        }
        click(text(list, "民事法律行为的成立"));
        assertEquals(StudyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Precondition for the paid case: the first user's stored permission list is empty.
        assertTrue(PreferenceStore.INSTANCE.getUserPermissions(activity).isEmpty());
        click(text(list, "代理"));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        // The toast must come with no activity start.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Logging in as the user with a bought role fills the stored permissions; the same click
        // must then open StudyActivity.
        TestSupport.login("13900000002", "654321");
        TestSupport.waitUntil(() -> !PreferenceStore.INSTANCE.getUserPermissions(activity).isEmpty());
        click(text(list, "代理"));
        assertEquals(StudyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The levels of an open point; learn opens the materials, a locked level opens nothing. */
    @Test
    public void studyLevelsLockedOpensNothing() {
        StudyActivity activity = study("MF01");
        // studyUnlock is a string flag; MF01 has "1" and its level is open.
        assertEquals("1", activity.studyUnlock);
        click(activity.findViewById(R.id.as_study_parent));
        assertEquals(StudyKindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StudyActivity locked = study("MF04");
        assertEquals("0", locked.studyUnlock);
        // as_study_iv is visible on a closed level.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.as_study_iv).getVisibility());
        click(locked.findViewById(R.id.as_study_parent));
        assertNull(shadowOf(locked).getNextStartedActivity());
        // Instead of starting an activity, the closed level shows a dialog containing the text
        // 尚未解锁.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "尚未解锁"));
    }

    /** The menus the backend shows, the handout opens PdfActivity, AI Q&A opens its page. */
    @Test
    public void materialsOpenHandoutAndAi() {
        HomeBean.CurrentLearn current = new HomeBean.CurrentLearn();
        current.setZhishiId("MF01");
        current.setZhishiName("民事法律行为的成立");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyKindActivity.class)
                .putExtras(StudyActivity.NavigationIntentHelper.buildArgs(current));
        StudyKindActivity activity = Robolectric.buildActivity(StudyKindActivity.class, intent).setup().visible().get();
        ActivityStudyKindBinding binding = (ActivityStudyKindBinding) activity.binding;
        // Waits until the first load has finished and the learning list has arrived, so the menu
        // visibility reflects the backend's menus.
        TestSupport.waitUntil(() -> !activity.getFirstLoad() && activity.getViewModel().getLearnListData().getValue() != null);
        // With the backend's menus, askMenu6 stays hidden and askMenu4 is shown.
        assertEquals(View.GONE, binding.askMenu6.getVisibility());
        assertEquals(View.VISIBLE, binding.askMenu4.getVisibility());

        binding.askMenu4.performClick();
        // The handout may start PdfActivity only after further work, so the test waits for a
        // started activity; peek leaves it queued for the next line to take.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PdfActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // askMenu5 is checked without a wait; AiAnsweringActivity must already be started when
        // performClick returns.
        binding.askMenu5.performClick();
        assertEquals(AiAnsweringActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts requests whose path ends with userTemplate/schedule, which the dashboard test treats
     * as tip requests; the stream runs while holding the list's monitor.
     */
    private long schedules() {
        synchronized (backend.received) {
            return backend.received.stream().filter(c -> c.path.endsWith("userTemplate/schedule")).count();
        }
    }

    private static HomeFragment page0(HomeActivity activity) {
        // Waits until ViewPager2 has added page 0's fragment, tagged f0.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static StudyActivity study(String zhishiId) {
        // Only lawId and zhishiId are set; the activity loads the rest, and this helper returns
        // once its study data are present.
        HomeBean.CurrentLearn current = new HomeBean.CurrentLearn();
        current.setLawId("MF");
        current.setZhishiId(zhishiId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class)
                .putExtras(StudyActivity.NavigationIntentHelper.buildArgs(current));
        StudyActivity activity = Robolectric.buildActivity(StudyActivity.class, intent).setup().visible().get();
        TestSupport.waitUntil(() -> activity.getViewModel().getStudyDataLive().getValue() != null);
        return activity;
    }

    /**
     * Returns the first fragment of the type in the activity's own fragment manager; child
     * fragment managers are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The "学习" / "学习中" button of the law row named name. */
    private static View state(KnowledgeLawFragment laws, String name) {
        // Climbs from the name text until the parent is the RecyclerView, which makes row the list
        // item's root view.
        View row = text(laws.binding.recyclerView, name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // The button reads 学习 or 学习中, so startsWith matches either label.
        return find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("学习"));
    }

    private static View text(View root, String text) {
        // Exact text match; the assertion gives a readable failure instead of a later
        // NullPointerException in click.
        View found = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static View find(View view, Predicate<View> test) {
        // A view that is not visible stops the search of its whole subtree. The walk is
        // depth-first with the parent before its children, so the first match in layout order
        // wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks, then lets the answers arrive. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // view is now the original view or its nearest ancestor with a click listener, for example
        // a row whose label text has no listener of its own.
        view.performClick();
        TestSupport.waitUntil(() -> true);
    }
}
