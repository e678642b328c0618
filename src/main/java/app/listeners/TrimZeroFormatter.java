package app.listeners;

import chart.FloatFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Axis label formatter that shows only whole values, without the decimal part.
 */
public final class TrimZeroFormatter implements FloatFormatter {
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String format(float value) {
        java.lang.String res = java.lang.String.valueOf(value);
        if (!res.isEmpty()) {
            // valueOf gives "3.0" for 3, which becomes "3"; "3.5" gives an empty label.
            if (res.endsWith(".0") || res.endsWith(".00")) {
                java.lang.CharSequence str = res;
                int startIndex = 0;
                // Cuts at the first dot.
                java.lang.String substring = res.substring(startIndex, kotlin.text.a_2.q(str, ".", 0, false, 6));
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
