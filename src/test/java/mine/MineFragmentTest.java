/*
 * Logs in through TestSupport, starts HomeActivity and clicks the fourth tab. It then works on
 * MineFragment through its view binding and the dialogs it opens. The static helpers carry the
 * shared steps: mineFragment waits until a MineFragment is resumed and returns the first one,
 * assertOpens clicks a view and checks which activity it started, and clickOption uses find to
 * press a dialog entry by its exact text. Expected values are read from the Backend's tables where
 * possible, so the checks follow the seed data.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.FragmentMineBinding;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.CtbActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.OrderListActivity;
import com.example.pklibrary.activity.RadarChartActivity;
import com.example.pklibrary.activity.ScbActivity;
import com.example.pklibrary.activity.ScheduleActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The Mine tab shows the sentence, opens each menu target and changes the study mode. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void mineTabSentenceMenuAndModeChange() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.tab4.performClick();
        MineFragment mine = mineFragment(home);
        // binding stays null until the fragment's view exists, and the tip text fills in only
        // after the sentence arrives, so the test waits for both.
        TestSupport.waitUntil(() -> mine.binding != null && mine.binding.fmTips.getText().length() > 0);
        FragmentMineBinding b = mine.binding;
        // Expected: the content field of the first row of the sentences table.
        assertEquals(first(TestSupport.backend().table("sentences")), b.fmTips.getText().toString());

        // getNextStartedActivity takes the intent off the queue, so each check sees only the
        // activity its own click started.
        assertOpens(home, b.fmChangeTemplate, TemplateListActivity.class);
        assertOpens(home, b.fmStudySchedule, ScheduleActivity.class);
        assertOpens(home, b.fmStudyStatistics, StatisticsActivity.class);
        assertOpens(home, b.fmToRadarChart, RadarChartActivity.class);
        assertOpens(home, b.fmOrder, OrderListActivity.class);
        assertOpens(home, b.fmCtb, CtbActivity.class);
        assertOpens(home, b.fmScb, ScbActivity.class);

        b.fmChangeMode.performClick();
        // Presses the 自由模式 (free mode) entry in the dialog the click just opened.
        clickOption(ShadowDialog.getLatestDialog(), "自由模式");
        TestSupport.waitUntil(() -> "自由模式".equals(b.fmMode.getText().toString()));
        // findFirst().get() throws NoSuchElementException if no user has this mobile.
        Map<String, Object> u1 = TestSupport.backend().table("users").stream()
                .filter(u -> "13900000001".equals(String.valueOf(u.get("mobile")))).findFirst().get();
        // update/ztms accepts only 1 and 2 and new accounts start at 1, so free mode arrives on
        // the server as 2.
        assertEquals("2", String.valueOf(u1.get("ztms")));
    }

    /** The guide's image, whose link holds no mini program, says so (the seed's guide). */
    @Test
    public void guideImageWithoutAMiniProgramSaysSo() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.tab4.performClick();
        mineFragment(home);
        // The tab click alone brings up this dialog, so the test waits until the newest dialog
        // contains dg_iv.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dg_iv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_iv).performClick();
        // 参数异常 means parameter error.
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
    }

    static MineFragment mineFragment(HomeActivity home) {
        TestSupport.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isResumed()));
        // Returns the first MineFragment even if more than one exists; the wait above only ensures
        // that one of them is resumed.
        return (MineFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    static String first(java.util.List<Map<String, Object>> rows) {
        // rows.get(0) throws IndexOutOfBoundsException for an empty table, and a missing content
        // field comes out as the text null.
        return String.valueOf(rows.get(0).get("content"));
    }

    static void assertOpens(HomeActivity home, View item, Class<?> target) {
        item.performClick();
        TestSupport.waitUntil(() -> true);
        Intent next = shadowOf(home).getNextStartedActivity();
        // When a click started nothing, the target's name is compared with null, so the test fails
        // showing both values instead of throwing NullPointerException.
        assertEquals(target.getName(), next == null ? null : next.getComponent().getClassName());
    }

    static void clickOption(Dialog dialog, String text) {
        // find returns null when no view carries the text, and performClick then throws
        // NullPointerException.
        TextView option = find(dialog.getWindow().getDecorView(), text);
        option.performClick();
    }

    static TextView find(View view, String text) {
        // contentEquals compares characters only, ignoring spans. The first match in depth-first
        // order wins, and hidden views are searched too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
