// Stand-in for kmedia's AControlGroupView: the frame holding the control layers; keeps whether
// gestures are used.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.FrameLayout;

public abstract class AControlGroupView extends FrameLayout {

    protected GestureDetector gestureDetector;

    public AControlGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With a null detector a plain one is used; disabled drops it. */
    public void setUseGestureDetector(boolean enabled, GestureDetector gestureDetector) {
        if (!enabled) {
            this.gestureDetector = null;
        } else if (gestureDetector != null) {
            this.gestureDetector = gestureDetector;
        } else if (this.gestureDetector == null) {
            this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        }
    }
}
