/*
 * Sorts GestureDetector events into taps and direction-locked scrolls and passes them to a
 * FullGestureListener. onDown resets the per-gesture state; the first scroll with unequal deltas
 * fixes the gesture as vertical or horizontal, and a vertical gesture is also tagged by which side
 * of midX it started on. The tags hold until the next down, and each scroll call also gets the
 * event from the scroll before it.
 */
package app.floating.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class EdgeGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureListener {
    /**
     * 0 means undecided, 1 vertical and 2 horizontal; set by onScroll and reset by onDown.
     */
    public int scrollMode = 0;
    /**
     * 0 means undecided, 11 started left of midX and 12 started right of it; set only for vertical
     * gestures.
     */
    public int edgeMode = 0;
    public MotionEvent lastEvent;

    /**
     * Never assigned in this class, so it stays 0 unless it is set from outside.
     */
    public float midX;

    public FullGestureListener listener;

    public boolean onDownEvent(MotionEvent downEvent) {
        // Returns false when no listener is attached.
        return this.listener != null && this.listener.onDownEvent(downEvent);
    }

    public final boolean onVerticalScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
        return this.listener != null && this.listener.onVerticalScroll(downEvent, currentEvent, lastEvent, distanceX, distanceY);
    }

    public boolean onHorizontalScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
        throw null;
    }

    public boolean onLeftEdgeScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
        throw null;
    }

    public final boolean onDown(MotionEvent e) {
        this.scrollMode = 0;
        this.edgeMode = 0;
        this.lastEvent = null;
        return true;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        onDoubleTapEvent(e);
        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent event) {
        return this.listener != null && this.listener.onDoubleTapEvent(event);
    }

    public final boolean onSingleTapConfirmed(MotionEvent e) {
        onSingleTapEvent(e);
        return true;
    }

    public boolean onSingleTapEvent(MotionEvent event) {
        return this.listener != null && this.listener.onSingleTapEvent(event);
    }

    public boolean onRightEdgeScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
        throw null;
    }

    public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // Example: distanceX = 3, distanceY = -8 on the first scroll picks vertical, and later
        // scrolls stay vertical even if they turn sideways. Equal deltas leave the mode at 0 and
        // dispatch nothing.
        if (this.scrollMode == 1 || (Math.abs(distanceY) > Math.abs(distanceX) && this.scrollMode == 0)) {
            this.scrollMode = 1;
            MotionEvent lastEvent = this.lastEvent != null ? this.lastEvent : downEvent;
            FullGestureListener touchListener = this.listener;
            if (touchListener != null) {
                touchListener.onVerticalScroll(downEvent, currentEvent, lastEvent, distanceX, distanceY);
            }
            // A down exactly at midX matches neither side, so no edge callback runs.
            if (this.edgeMode == 11 || (downEvent.getX() < this.midX && this.edgeMode == 0)) {
                this.edgeMode = 11;
                MotionEvent lastEvent2 = this.lastEvent != null ? this.lastEvent : downEvent;
                onLeftEdgeScroll(downEvent, currentEvent, lastEvent2, distanceX, distanceY);
            } else if (this.edgeMode == 12 || (downEvent.getX() > this.midX && this.edgeMode == 0)) {
                this.edgeMode = 12;
                MotionEvent lastEvent3 = this.lastEvent != null ? this.lastEvent : downEvent;
                onRightEdgeScroll(downEvent, currentEvent, lastEvent3, distanceX, distanceY);
            }
        } else if (this.scrollMode == 2 || (Math.abs(distanceY) < Math.abs(distanceX) && this.scrollMode == 0)) {
            this.scrollMode = 2;
            MotionEvent lastEvent4 = this.lastEvent != null ? this.lastEvent : downEvent;
            onHorizontalScroll(downEvent, currentEvent, lastEvent4, distanceX, distanceY);
        }
        // The event is copied with obtain because the framework may reuse the object after this
        // call returns.
        this.lastEvent = MotionEvent.obtain(currentEvent);
        return true;
    }
}
