/*
 * Turns chart numbers into whole-number label strings for MPAndroidChart, serving both axis labels
 * and per-entry value labels through one shared instance, plus two small string-joining helpers.
 */
package cn.jiguang.e;

import com.example.pklibrary.activity.StatisticsActivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Axis labels and value labels of the statistics charts, as whole numbers.
 */
public final class b_2 implements IAxisValueFormatter, IValueFormatter {
    /**
     * One shared instance is enough, since the class keeps no state.
     */
    public static final b_2 a = new b_2();

    /**
     * Joins the three parts in order, e.g. ("a", "-", "b") gives "a-b".
     */
    public static String b(String helperTemp, String middle, String str) {
        return helperTemp + middle + str;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call.
     */
    public static String c(StringBuilder builder, String helperThree, char i){
        builder.append(helperThree);
        builder.append(i);
        return builder.toString();
    }

    // Formats the value as a whole number, dropping the fraction
    @Override
    public String getFormattedValue(float v, AxisBase axis) {
        int i = StatisticsActivity.DEFAULT_INDEX;
        // The cast truncates toward zero: 3.9 gives "3" and -2.7 gives "-2".
        return (int) v + "";
    }

    @Override
    public String getFormattedValue(float v, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Value labels reuse the axis formatting, which never reads the axis, so null is passed.
        return getFormattedValue(v, (AxisBase) null);
    }
}
