package app.floating.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jcodeing.kmedia.window.FloatingWindowView;

/**
 * Starts a drag only once movement passes touchSlop, and reports the end of a drag on ACTION_UP.
 */
public abstract class TouchDragDetector implements View.OnTouchListener {
    public boolean dragging;
    public int touchSlop;
    public boolean dragStarted;
    public float downX;
    public float downY;

    public float currentX;
    public float currentY;

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.currentX = event.getRawX();
                this.downX = this.currentX;
                this.currentY = event.getRawY();
                this.downY = this.currentY;
                // The floating window's handler keeps a copy of the down event placed relative to the window.
                // On a normal down the handler stores the relative copy and consumes the event;
                // when the flag is set the flag is cleared once and the down event is not
                // consumed.
                return this.onTouchDown(v, event);

            case MotionEvent.ACTION_MOVE:
                this.currentX = event.getRawX();
                this.currentY = event.getRawY();
                // Moves within touchSlop on both axes are consumed without starting a drag; once
                // dragStarted is set, later moves skip the check.
                if (!this.dragStarted && !(Math.abs(this.downX - this.currentX) >= touchSlop)
                        && !(Math.abs(this.downY - this.currentY) >= touchSlop)) {
                    return true;
                }
                this.dragStarted = true;
                // onDragStart is called on every move after the threshold, not only on the first.
                this.onDragStart();
                this.dragging = true;
                return true;

            case MotionEvent.ACTION_UP:
                this.currentX = event.getRawX();
                this.currentY = event.getRawY();
                // Reset before onDragEnd, so the next gesture has to cross the slop again.
                this.dragStarted = false;
                boolean handled = this.onDragEnd(v, event);
                this.dragging = false;
                return handled;
        }

        return false;
    }

    public TouchDragDetector(Context context) {
        super();
        // Half of the system slop with a minimum of 5 px, e.g. 16 becomes 8 and 8 becomes 5.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (this.touchSlop != 0) {
            this.touchSlop = this.touchSlop >> 1;
        }

        if (this.touchSlop < 5) {
            this.touchSlop = 5;
        }

    }
    public abstract boolean onTouchDown(View v, MotionEvent event);

    public abstract boolean onDragEnd(View v, MotionEvent event);


    public abstract void onDragStart();

}
