// Stand-in for kmedia's Player: the concrete APlayer the app creates.
package com.jcodeing.kmedia;

import android.content.Context;

public class Player extends APlayer<Player> {

    public Player(Context context) {
        super(context);
    }

    @Override
    protected Player returnThis() {
        return this;
    }
}
