// Stand-in for kmedia's IMediaPlayer: the media engine a player runs on (volume and speed here).
package com.jcodeing.kmedia;

public interface IMediaPlayer {

    void setVolume(float volume);

    float getPlaybackSpeed();

    /** Returns whether the speed is supported. */
    boolean setPlaybackSpeed(float speed);

    void release();
}
