// Stand-in for kmedia-exo's ExoMediaPlayer: an engine that plays nothing and keeps the volume and
// speed it is given (the ExoPlayer engine supports any speed).
package com.jcodeing.kmedia.exo;

import android.content.Context;

import com.jcodeing.kmedia.IMediaPlayer;

public class ExoMediaPlayer implements IMediaPlayer {

    private float volume = 1f;
    private float speed = 1f;

    public ExoMediaPlayer(Context context) {
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        this.speed = speed;
        return true;
    }

    @Override
    public void release() {
    }
}
