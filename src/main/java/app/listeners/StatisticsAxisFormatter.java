/*
 * Labels chart axis values 0, 1 and 2 with the matching entries of the statistics screen's
 * masteryLevels list and returns an empty string for every other value.
 */
package app.listeners;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.example.pklibrary.activity.StatisticsActivity;

public final class StatisticsAxisFormatter implements IAxisValueFormatter {
    public final StatisticsActivity activity;

    public StatisticsAxisFormatter(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        StatisticsActivity activity = this.activity;
        int i = StatisticsActivity.DEFAULT_INDEX;
        if (f == 0.0f) {
            return activity.masteryLevels.get(0);
        }
        if (f == 1.0f) {
            return activity.masteryLevels.get(1);
        }
        // The comparison is exact, so 1.5 or 2.0001 gets an empty label, and masteryLevels needs
        // at least three entries.
        return f == 2.0f ? activity.masteryLevels.get(2) : "";
    }
}
