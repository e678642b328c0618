/*
 * Chart axis formatter that labels only whole numbers, with the fractional part dropped, and
 * returns an empty label for every other value.
 */
package app.listeners;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class TrimZeroFormatter implements IAxisValueFormatter {
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getFormattedValue(float value, AxisBase axis) {
        // For example, 3.0f becomes "3.0" and is trimmed to "3", while 2.5f becomes "2.5" and gets
        // no label; large floats such as 1.0E7 print in exponent form and also get no label.
        java.lang.String res = java.lang.String.valueOf(value);
        if (!res.isEmpty()) {
            if (res.endsWith(".0") || res.endsWith(".00")) {
                java.lang.CharSequence str = res;
                int startIndex = 0;
                // Cutting at the first dot keeps the integer part, including a leading minus, so
                // -4.0f gives "-4".
                java.lang.String substring = res.substring(startIndex, kotlin.text.StringsKt.indexOf(str, ".", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                res = substring;
            } else {
                // only whole numbers get a label
                res = "";
            }
        }
        return res;
    }
    
    public TrimZeroFormatter() {
        super();
    }
}
