// Stand-in for kmedia's APlayer: plays nothing, but keeps the source, state, playing flag and
// position the code sets, asks the engine for the speed, and reports each change to the listeners.
// Preparing a source completes at once.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * play(Uri) refuses an empty URI or a missing engine. Otherwise it resets the position and the
 * playing flag, steps the state through STATE_GOT_SOURCE to STATE_READY, starts, and then calls
 * onPrepared. start, pause and seekTo return false until that ready state, and pause clears the
 * flag that lets a later seekTo resume play. Without an engine, the getters report idle, zero or
 * not playing.
 */
public abstract class APlayer<P extends APlayer> implements IPlayer<P> {

    protected IMediaPlayer internalPlayer;
    protected final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    protected boolean shouldAutoPlayWhenSeekComplete = true;
    private String currentMediaId;
    private int state = STATE_IDLE;
    private boolean playing;
    private long position;

    protected abstract P returnThis();

    public APlayer(Context context) {
    }

    @Override
    public P init(IMediaPlayer mediaPlayer) {
        if (internalPlayer == mediaPlayer) {
            return returnThis();
        }
        if (internalPlayer != null) {
            release();
        }
        internalPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f);
        }
        return returnThis();
    }

    @Override
    public boolean play(Uri uri) {
        if (uri == null || uri.toString().isEmpty() || internalPlayer == null) {
            return false;
        }
        currentMediaId = uri.toString();
        playing = false;
        position = 0;
        setState(STATE_GOT_SOURCE);
        setState(STATE_READY);
        start();
        for (Listener listener : listeners) {
            listener.onPrepared();
        }
        return true;
    }

    @Override
    public boolean play() {
        return start();
    }

    @Override
    public boolean start() {
        shouldAutoPlayWhenSeekComplete = true;
        if (!isPlayable()) {
            return false;
        }
        playing = true;
        notifyState();
        return true;
    }

    @Override
    public boolean pause() {
        shouldAutoPlayWhenSeekComplete = false;
        if (!isPlayable()) {
            return false;
        }
        playing = false;
        notifyState();
        return true;
    }

    @Override
    public boolean seekTo(long ms) {
        if (!isPlayable()) {
            return false;
        }
        position = Math.max(0, ms);
        if (shouldAutoPlayWhenSeekComplete) {
            start();
        }
        for (Listener listener : listeners) {
            listener.onSeekComplete();
        }
        return true;
    }

    @Override
    public void stop() {
        if (playing) {
            playing = false;
            notifyState();
        }
    }

    @Override
    public void release() {
        stop();
        if (internalPlayer != null) {
            internalPlayer.release();
            internalPlayer = null;
        }
    }

    @Override
    public void shutdown() {
        release();
        listeners.clear();
    }

    @Override
    public long getCurrentPosition() {
        return internalPlayer == null ? 0 : position;
    }

    @Override
    public boolean isPlaying() {
        return internalPlayer != null && playing;
    }

    @Override
    public int getPlaybackState() {
        return internalPlayer == null ? STATE_IDLE : state;
    }

    @Override
    public float getPlaybackSpeed() {
        return internalPlayer == null ? 0 : internalPlayer.getPlaybackSpeed();
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        return internalPlayer != null && internalPlayer.setPlaybackSpeed(speed);
    }

    @Override
    public String getCurrentMediaId() {
        return currentMediaId;
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Playable once prepared: not idle, not only holding a source, not buffering. */
    protected boolean isPlayable() {
        int s = getPlaybackState();
        return s != STATE_IDLE && s != STATE_GOT_SOURCE && s != STATE_BUFFERING;
    }

    private void setState(int newState) {
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (Listener listener : listeners) {
            listener.onStateChanged(getPlaybackState());
        }
    }
}
