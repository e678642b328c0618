// Stand-in for ExoPlayer 2's Format: only the type of a track's format here; it holds nothing.
package com.google.android.exoplayer2;

public final class Format {
}
