// Stand-in for ExoPlayer 2's Chunk: a unit of data to load, with what it is and where it comes from.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class Chunk {

    public final DataSpec dataSpec;
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    protected final DataSource dataSource;

    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat,
                 int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // Nothing is checked here; the library's Chunk requires a non-null data source and data
        // spec.
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
