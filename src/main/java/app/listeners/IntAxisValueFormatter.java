/*
 * Shared singleton chart value formatter that casts each entry's float to int, truncating toward
 * zero, so 3.9 gives "3" and -1.5 gives "-1".
 */
package app.listeners;

import com.example.pklibrary.activity.StatisticsActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

// Shows axis values as whole numbers.
public final class IntAxisValueFormatter implements IValueFormatter {

    public static final IntAxisValueFormatter INSTANCE = new IntAxisValueFormatter();

    @Override
    public final String getFormattedValue(float f, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        StatisticsActivity.Companion companion = StatisticsActivity.Companion;
        return String.valueOf((int) f);
    }
}
