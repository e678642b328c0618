// Stand-in for kmedia's PlayerListener: an IPlayer.Listener that ignores every event; subclasses
// override the ones they need.
package com.jcodeing.kmedia;

public class PlayerListener implements IPlayer.Listener {

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStateChanged(int playbackState) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public int onCompletion() {
        return 0;
    }
}
