// Stand-in for ExoPlayer 2's HlsPlaylistTracker: only the type here; nothing tracks playlists.
package com.google.android.exoplayer2.source.hls.playlist;

public final class HlsPlaylistTracker {
}
