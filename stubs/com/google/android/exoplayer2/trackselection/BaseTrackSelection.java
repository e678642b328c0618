// Stand-in for ExoPlayer 2's BaseTrackSelection: the chosen tracks of a group, none blacklisted.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public abstract class BaseTrackSelection implements TrackSelection {

    protected final TrackGroup group;
    protected final int length;
    protected final int[] tracks;
    private final Format[] formats;
    private final long[] blacklistUntilTimes;

    public BaseTrackSelection(TrackGroup group, int... tracks) {
        this.group = group;
        this.length = tracks.length;
        this.tracks = tracks.clone();
        // Kept in the given order; the library sorts tracks by decreasing bitrate and rejects an
        // empty list.
        this.formats = new Format[length];
        for (int i = 0; i < length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        this.blacklistUntilTimes = new long[length];
    }

    @Override
    public final int indexOf(Format format) {
        for (int i = 0; i < length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    protected final boolean isBlacklisted(int index, long nowMs) {
        return blacklistUntilTimes[index] > nowMs;
    }
}
