// Stand-in for ExoPlayer 2's DataChunk: a chunk loaded whole into a byte array (here: only its
// description and the array it would fill; nothing loads it).
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class DataChunk extends Chunk {

    private final byte[] data;

    public DataChunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat,
                     int trackSelectionReason, Object trackSelectionData, byte[] data) {
        super(dataSource, dataSpec, type, trackFormat, trackSelectionReason, trackSelectionData,
                C.TIME_UNSET, C.TIME_UNSET);
        this.data = data;
    }
}
