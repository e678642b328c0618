// Stand-in for kmedia's FloatingWindowView: the content of a floating window; keeps the offset
// between the raw and the view-relative position of the last touch it dispatched.
package com.jcodeing.kmedia.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FloatingWindowView extends FrameLayout {

    protected float dispatchEvRawOffsetX;
    protected float dispatchEvRawOffsetY;

    public FloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        dispatchEvRawOffsetX = ev.getRawX() - ev.getX();
        dispatchEvRawOffsetY = ev.getRawY() - ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
