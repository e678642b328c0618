package cn.jiguang.e;

import com.example.pklibrary.activity.StatisticsActivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class b_2 implements IAxisValueFormatter {
    /**
     * The class holds no state, so this single instance can be shared.
     */
    public static final b_2 a = new b_2();

    public static String b(String helperTemp, String middle, String str) {
        return helperTemp + middle + str;
    }

    public static String c(StringBuilder builder, String helperThree, char i){
        builder.append(helperThree);
        builder.append(i);
        return builder.toString();
    }

    // Formats the value as a whole number, dropping the fraction
    @Override
    public String getFormattedValue(float v, AxisBase axis) {
        int i = StatisticsActivity.DEFAULT_INDEX;
        // The cast truncates toward zero, so -2.7 gives -2; NaN gives 0, and out-of-range values
        // clamp to the int limits.
        return (int) v + "";
    }
}
