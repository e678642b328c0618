package app.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Records where the web page was last touched (ReloadableFragment.lastTouchPoint); the touch is
 * left to the web view.
 */
class PageTouchListener(val fragment: ReloadableFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.lastTouchPoint.set(event.x.toInt(), event.y.toInt())
        }
        return false
    }
}
