// Stand-in for kmedia's APlayerView: a frame that keeps the player and the activity the code gives
// it and holds a control group (the one in the layout, or a plain one it adds). It shows no video.
package com.jcodeing.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodeing.kmedia.IPlayer;

public abstract class APlayerView<PV extends APlayerView> extends FrameLayout {

    protected IPlayer player;
    protected AControlGroupView controlGroupView;
    protected Activity activity;
    private int orientationOrder;

    public APlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && controlGroupView == null; i++) {
            View child = getChildAt(i);
            if (child instanceof AControlGroupView) {
                controlGroupView = (AControlGroupView) child;
            }
        }
        if (controlGroupView == null) {
            controlGroupView = new ControlGroupView(getContext());
            addView(controlGroupView);
        }
    }

    public abstract PV setPlayer(IPlayer player);

    public AControlGroupView getControlGroup() {
        return controlGroupView;
    }

    /**
     * order 1: follow the sensor's orientation, 2: stop following it, 0: release (the activity is
     * forgotten).
     */
    public void setOrientationHelper(Activity activity, int order) {
        if (order == 0) {
            this.activity = null;
            orientationOrder = 0;
            return;
        }
        if (activity != null) {
            this.activity = activity;
        }
        orientationOrder = order;
    }

    /** Call when the activity pauses: a playing player is paused. */
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Call when the activity finishes: drops the player and the activity. */
    public void finish() {
        setPlayer(null);
        setOrientationHelper(null, 0);
    }
}
