// Stand-in for ExoPlayer 2's TrackSelection (2.5 API): which of a group's tracks is selected.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public interface TrackSelection {

    int indexOf(Format format);

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    void updateSelectedTrack(long bufferedDurationUs);
}
