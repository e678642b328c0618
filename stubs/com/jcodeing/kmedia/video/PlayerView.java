// Stand-in for kmedia's PlayerView: keeps the player it is given; shows no video.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodeing.kmedia.IPlayer;

public final class PlayerView extends APlayerView<PlayerView> {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public PlayerView setPlayer(IPlayer player) {
        this.player = player;
        return this;
    }
}
