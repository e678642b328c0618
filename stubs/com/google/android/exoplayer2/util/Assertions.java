// Stand-in for ExoPlayer 2's Assertions: the one check the code uses.
package com.google.android.exoplayer2.util;

public final class Assertions {

    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
