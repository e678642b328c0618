// Stand-in for ExoPlayer 2's TimestampAdjusterProvider: the timestamp adjusters an HLS source shares
// between its chunk sources. The app only passes it to, and keeps it in, its HlsChunkSource.
package com.google.android.exoplayer2.source.hls;

public final class TimestampAdjusterProvider {
}
