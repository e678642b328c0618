package app.listeners;

import com.example.pklibrary.activity.StatisticsActivity;
import chart.AxisValueFormatter;

// Shows axis values as whole numbers.
public final class IntAxisValueFormatter implements AxisValueFormatter {

    public static final IntAxisValueFormatter INSTANCE = new IntAxisValueFormatter();

    @Override
    public final String format(float f) {
        int companion = StatisticsActivity.Companion;
        // The cast truncates toward zero, so 2.9 shows as "2" and -1.5 as "-1".
        return String.valueOf((int) f);
    }
}
