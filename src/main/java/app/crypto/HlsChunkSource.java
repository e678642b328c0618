/*
 * Holds state for loading HLS chunks: variant playlists, two data sources from one factory, a
 * timestamp adjuster provider, formats, a track selection and encryption key fields. The
 * constructor gathers each variant's format into a TrackGroup and starts a FixedTrackSelection
 * over all of them. setKey turns a hex IV string into a 16-byte array and stores it with the key
 * URI and key bytes.
 */
package app.crypto;

import android.net.Uri;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.DataChunk;
import com.google.android.exoplayer2.source.hls.TimestampAdjusterProvider;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.math.BigInteger;
import java.util.List;

public final class HlsChunkSource {

    public final HlsPlaylistTracker playlistTracker;

    public final HlsMasterPlaylist.HlsUrl[] playlists;
    public final DataSource mediaDataSource;
    public final DataSource encryptedDataSource;
    public final TimestampAdjusterProvider playlistCache;
    public final List<Format> formats;

    public TrackSelection selection;
    public byte[] keyBytes;
    public String keyIvHex;
    public byte[] keyIv;
    public Uri keyUri;
    public boolean keyLoaded;

    public BehindLiveWindowException liveWindowException;
    /**
     * Groups a key chunk, a loaded flag and its playlist, all empty until they are set.
     */
    public static final class KeyFetchState {

        public Chunk key;
        public boolean keyLoaded;
        public HlsMasterPlaylist.HlsUrl keyPlaylist;

        public KeyFetchState() {
            key = null;
            keyLoaded = false;
            keyPlaylist = null;
        }
    }

    public byte[] keyData;
    public boolean hasPendingKey;
    public HlsMasterPlaylist.HlsUrl lastChunk;
    public final TrackGroup trackGroup;

    public HlsChunkSource(HlsPlaylistTracker playlistTracker,
                          HlsMasterPlaylist.HlsUrl[] playlists,
                          DataSource.Factory dataSourceFactory,
                          TimestampAdjusterProvider playlistCache,
                          List<Format> customFormats) {
        this.playlistTracker = playlistTracker;
        this.playlists = playlists;
        this.playlistCache = playlistCache;
        this.formats = customFormats;

        Format[] variantFormats = new Format[playlists.length];
        int[] initialTrackSelection = new int[playlists.length];
        // Track i of the group is the format of playlists[i]. initialTrackSelection lists every
        // index from 0 to n-1, so the selection covers each variant.
        for (int i = 0; i < playlists.length; i++) {
            variantFormats[i] = playlists[i].format;
            initialTrackSelection[i] = i;
        }
        // Both sources come from the same factory but are separate objects, so each can be opened
        // on its own.
        mediaDataSource = dataSourceFactory.createDataSource();
        encryptedDataSource = dataSourceFactory.createDataSource();
        trackGroup = new TrackGroup(variantFormats);

        selection = new FixedTrackSelection(trackGroup, initialTrackSelection);

    }

    public final void setKey(Uri uri, String ivHex, byte[] keyBytes) {
        // A 0x prefix is detected without regard to case and stripped; the rest is parsed as base
        // 16. BigInteger.toByteArray may give fewer than 16 bytes, or 17 when it adds a leading
        // zero sign byte.
        byte[] ivHexBytes = new BigInteger(Util.toLowerInvariant(ivHex).startsWith("0x") ? ivHex.substring(2) : ivHex, 16).toByteArray();
        byte[] keyIv = new byte[16];
        // Right-aligns the parsed bytes into keyIv, skipping surplus leading bytes or leaving
        // zeros in front. For 17 bytes, the copy starts at source 1 and destination 0, length 16.
        // For 3 bytes, it starts at source 0 and destination 13, length 3.
        System.arraycopy(ivHexBytes, ivHexBytes.length > keyIv.length ? ivHexBytes.length - keyIv.length : 0, keyIv, 16 - ivHexBytes.length + (ivHexBytes.length > keyIv.length ? ivHexBytes.length - keyIv.length : 0), ivHexBytes.length - (ivHexBytes.length > keyIv.length ? ivHexBytes.length - keyIv.length : 0));

        keyUri = uri;
        this.keyBytes = keyBytes;
        keyIvHex = ivHex;
        this.keyIv = keyIv;
    }

    public static final class FixedTrackSelection extends BaseTrackSelection {

        public int selectedIndex;

        public FixedTrackSelection(TrackGroup trackGroup, int[] tracks) {
            // BaseTrackSelection orders the tracks by descending bitrate, so selection index 0
            // need not be group track 0.
            super(trackGroup, tracks);
            // Starts on the index that indexOf returns for the group's first format.
            selectedIndex = indexOf(trackGroup.getFormat(0));
        }

        @Override
        public final int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public final int getSelectionReason() {
            return 0;
        }

        @Override
        public final Object getSelectionData() {
            return null;
        }

        @Override
        public final void updateSelectedTrack(long playbackPositionUs) {
            long nowMs = SystemClock.elapsedRealtime();
            // When isBlacklisted holds for the current index, the code falls back to the highest
            // index for which it is false, scanning from length - 1 down to 0.
            if (this.isBlacklisted(selectedIndex, nowMs)) {
                // With length 3 and only index 2 free, the scan picks 2 first. With only index 0
                // free, it checks 2 and 1, then picks 0.
                for (int i = this.length - 1; i >= 0; i--) {
                    if (!this.isBlacklisted(i, nowMs)) {
                        selectedIndex = i;
                        return;
                    }
                }
                // Reached only when isBlacklisted holds for every index, so no fallback exists.
                throw new IllegalStateException();
            }
        }

    }

    /**
     * A chunk of type C.DATA_TYPE_DRM for loading a key; it keeps the IV hex string beside the
     * buffer that DataChunk fills.
     */
    public final static class EncryptionKeyChunk extends DataChunk {

        public final String keyIvHex;
        public byte[] keyData;

        public EncryptionKeyChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] data, String keyIvHex) {
            super(dataSource, dataSpec, C.DATA_TYPE_DRM, trackFormat, trackSelectionReason, trackSelectionData, data);

            this.keyIvHex = keyIvHex;
        }
    }

}
