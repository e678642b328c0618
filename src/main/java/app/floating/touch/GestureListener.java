/*
 * Callbacks for one-pointer gestures: a down, single and double taps, and vertical, horizontal and
 * left- or right-side scrolls.
 */
package app.floating.touch;

import android.view.MotionEvent;

public interface GestureListener {
    boolean onDownEvent(MotionEvent event);

    /**
     * Scroll callbacks get the gesture's down event, the current event, the previous scroll's
     * event (or the down event on the first scroll) and the scroll deltas.
     */
    boolean onVerticalScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY);

    boolean onHorizontalScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY);

    boolean onLeftEdgeScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY);

    boolean onDoubleTapEvent(MotionEvent event);

    boolean onSingleTapEvent(MotionEvent event);

    boolean onRightEdgeScroll(MotionEvent downEvent, MotionEvent currentEvent, MotionEvent lastEvent, float distanceX, float distanceY);
}
