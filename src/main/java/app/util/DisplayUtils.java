package app.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the display's density.
 */
public final class DisplayUtils {

    /**
     * Uses system display metrics: 16 dp at density 2.0 is 32 px.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
