/*
 * Chart axis formatter that treats each axis value as an index into the activity's points and
 * labels it with that point's year.
 */
package app.listeners;

import com.example.pklibrary.activity.ChartActivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class YearAxisFormatter implements IAxisValueFormatter {
    
    public final ChartActivity activity;
    
    @Override()
    public final String getFormattedValue(float value, AxisBase axis) {
        ChartActivity this$0 = activity;
        int defaultValue = ChartActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        java.lang.String year = "";
        try {
            // The cast truncates toward zero, so 2.7 reads index 2.
            year = this$0.getPoints().get((int)value).getYear();
        } catch (Exception e) {
            // a value outside the data keeps the empty label
        }
        return year;
    }
    
    public YearAxisFormatter(ChartActivity activity) {
        this.activity = activity;
    }
}
