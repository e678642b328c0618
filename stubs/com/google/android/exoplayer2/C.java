// Stand-in for ExoPlayer 2's C: the constants the HLS key code needs.
package com.google.android.exoplayer2;

public final class C {

    private C() {
    }

    /** A length that is not known. */
    public static final int LENGTH_UNSET = -1;

    /** A time that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Data loaded to decrypt media (an HLS key). */
    public static final int DATA_TYPE_DRM = 3;

    /** A track selection made for no given reason. */
    public static final int SELECTION_REASON_UNKNOWN = 0;
}
