/*
 * Turns chart x-axis positions into month labels taken from a list of `StatisticsBean.CountMonth`
 * entries. The chart library calls `getFormattedValue` for each axis position. The value is
 * bounds-checked against the list and then truncated to an index.
 */
package app.listeners;

import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.bean.StatisticsBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MonthAxisFormatter implements IAxisValueFormatter {
    public final List months;

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        List countMonth = this.months;
        int i = StatisticsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(countMonth, "$countMonth");
        // Positions outside 0 to size−1 get an empty label. For example, with 3 months the value
        // 3.0 or −0.5 yields "", so no index error can occur. An empty list makes every label "".
        if (!(value >= 0.0f && value < ((float) countMonth.size()))) {
            return "";
        }
        // The cast to `int` truncates toward zero. With 3 months, 1.7 becomes index 1 and shows
        // the second month's label.
        return ((StatisticsBean.CountMonth) countMonth.get((int) value)).getMonth();
    }

    public MonthAxisFormatter(List months) {
        this.months = months;
    }
}
