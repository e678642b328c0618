// Stand-in for kmedia's IPlayer (with IPlayerBase folded in): the player API the app calls, its
// states and its listener.
package com.jcodeing.kmedia;

import android.net.Uri;

public interface IPlayer<P extends IPlayer> {

    /** No source to play. */
    int STATE_IDLE = 1;
    /** Not able to play from the current position yet. */
    int STATE_BUFFERING = 2;
    /** Able to play from the current position. */
    int STATE_READY = 3;
    /** Finished playing. */
    int STATE_ENDED = 4;
    /** Got a source, not yet prepared. */
    int STATE_GOT_SOURCE = 9161;

    /** Sets the media engine that plays; the old one is released. */
    P init(IMediaPlayer mediaPlayer);

    /** Prepares this source and plays it when prepared. */
    boolean play(Uri uri);

    /** Plays the prepared source. */
    boolean play();

    boolean start();

    boolean pause();

    boolean seekTo(long ms);

    void stop();

    void release();

    /** Releases the player and forgets its listeners. */
    void shutdown();

    long getCurrentPosition();

    boolean isPlaying();

    int getPlaybackState();

    float getPlaybackSpeed();

    /** Returns whether the engine supports the speed. */
    boolean setPlaybackSpeed(float speed);

    /** The source being played, as a string. */
    String getCurrentMediaId();

    void addListener(Listener listener);

    interface Listener {

        void onPrepared();

        void onStateChanged(int playbackState);

        void onSeekComplete();

        /** Returns a command for the player (0: go on as normal). */
        int onCompletion();
    }
}
