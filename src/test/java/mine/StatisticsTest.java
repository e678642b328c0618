/*
 * Logs in and opens StatisticsActivity, RadarChartActivity or, by way of StudyActivity,
 * ChartActivity. It waits until every chart it reads has data, then checks data set sizes. It also
 * calls the axis value formatters directly with chosen positions. Those positions show the
 * formatters' rules. A whole-number position names its label. A fraction either gives nothing (bar
 * chart) or is cut down to the label below it (radar and point charts). A position outside the
 * labels gives an empty string. Expected names come from the Backend's laws table.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.ChartBinding;
import app.binding.ChartsBinding;
import app.binding.ChartsScrollBinding;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.ChartActivity;
import com.example.pklibrary.activity.RadarChartActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.bean.HomeBean;
import com.github.mikephil.charting.components.AxisBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics, radar and per-point charts get the data and formatters the code gives them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Test
    public void statisticsOfAUserWithoutRecords() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        ChartsBinding b = activity.binding;
        // The title bar reads 学习统计, study statistics.
        assertEquals("学习统计", activity.getTitleBarBinding().toolBarTitle.getText().toString());
        // Chart data arrives after setup returns, so the test waits on the three charts it reads.
        TestSupport.waitUntil(() -> b.barChart.getData() != null && b.radarFirst.getData() != null && b.lineThird.getData() != null);
        // no records: no months, so the month line stays empty behind the empty state
        assertNull(b.lineFirst.getData());
        // Eight data sets, even for a user with no records.
        assertEquals(8, b.barChart.getData().getDataSets().size());
        AxisBase x = b.barChart.getXAxis();
        assertEquals("必须掌握", x.getValueFormatter().getFormattedValue(0f, x));
        assertEquals("拾遗", x.getValueFormatter().getFormattedValue(2f, x));
        // 0.5 lies between two bars and gets no label, whereas the radar and point formatters cut
        // fractions down.
        assertEquals("", x.getValueFormatter().getFormattedValue(0.5f, x));
        AxisBase y = b.barChart.getAxisLeft();
        // 37.9 gives 37: the value is cut, not rounded.
        assertEquals("37", y.getValueFormatter().getFormattedValue(37.9f, y));
        AxisBase radar = b.radarFirst.getXAxis();
        // Position 0 names the lawName of the first row of laws, so the axis follows that table's
        // order.
        assertEquals(String.valueOf(TestSupport.backend().table("laws").get(0).get("lawName")), radar.getValueFormatter().getFormattedValue(0f, radar));
        assertEquals("", radar.getValueFormatter().getFormattedValue(-1f, radar));
    }

    @Test
    public void radarChartFromMine() {
        TestSupport.backend();
        TestSupport.login("13900000002", "654321");
        RadarChartActivity activity = Robolectric.buildActivity(RadarChartActivity.class).setup().get();
        // The cast throws ClassCastException if the activity's binding is of another type.
        ChartsScrollBinding b = (ChartsScrollBinding) activity.binding;
        TestSupport.waitUntil(() -> b.radarChartFirst.getData() != null && b.radarChartSecond.getData() != null && b.lineChart.getData() != null);
        int laws = TestSupport.backend().table("laws").size();
        // One radar entry for each row of laws.
        assertEquals(laws, b.radarChartFirst.getData().getDataSets().get(0).getEntryCount());
        AxisBase x = b.radarChartFirst.getXAxis();
        // With five laws, for example, 4.7 is cut to 4 and names the last law.
        assertEquals(String.valueOf(TestSupport.backend().table("laws").get(laws - 1).get("lawName")), x.getValueFormatter().getFormattedValue(laws - 1 + 0.7f, x));
        // Position laws is one past the last index and gives an empty string.
        assertEquals("", x.getValueFormatter().getFormattedValue(laws, x));
    }

    /** The chart entry of a study point shows once its exam years arrive, and opens the point's chart. */
    @Test
    public void pointChartFromStudy() {
        TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        HomeBean.CurrentLearn current = new HomeBean.CurrentLearn();
        // MF and MF01 pick the law and the study point whose chart is checked below.
        current.setLawId("MF");
        current.setZhishiId("MF01");
        // buildArgs turns the CurrentLearn into the extras that StudyActivity is started with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class)
                .putExtras(StudyActivity.NavigationIntentHelper.buildArgs(current));
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().visible().get();
        View entry = study.findViewById(R.id.as_section_chart);
        // Waits on the view model's tip-visible value, then checks the view itself.
        TestSupport.waitUntil(() -> Boolean.TRUE.equals(study.getViewModel().getTipVisibleLive().getValue()));
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // Robolectric records the started intent but launches nothing, so the test builds
        // ChartActivity from that intent.
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, shadowOf(study).getNextStartedActivity()).setup().get();
        ChartBinding b = activity.binding;
        assertEquals("知识点（民事法律行为的成立）历年出现次数表", b.titleText.getText().toString());
        assertNotNull(b.chart.getData());
        // the exam years newest first: 2024 once, 2023 twice, 2022 twice, 2021 not
        assertEquals(2f, b.chart.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        AxisBase x = b.chart.getXAxis();
        // 1.6 is cut to 1, the 2023 slot.
        assertEquals("2023", x.getValueFormatter().getFormattedValue(1.6f, x));
        // 4 lies past the years the chart labels and gives an empty string.
        assertEquals("", x.getValueFormatter().getFormattedValue(4f, x));
    }
}
