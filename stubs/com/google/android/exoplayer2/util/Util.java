// Stand-in for ExoPlayer 2's Util: the one helper the code uses.
package com.google.android.exoplayer2.util;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    /** Lower case independent of the device's language; null stays null. */
    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
