// Stand-in for ExoPlayer 2's HlsMasterPlaylist: only its HlsUrl, a variant's url and format.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.Format;

public final class HlsMasterPlaylist {

    public static final class HlsUrl {

        public final String url;
        public final Format format;

        public HlsUrl(String url, Format format) {
            this.url = url;
            this.format = format;
        }
    }
}
