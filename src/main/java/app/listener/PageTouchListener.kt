package app.listener

import android.view.MotionEvent
import android.view.View

/**
 * Remembers where the web page was last touched (the fragment's lastTouchPoint) and lets the
 * WebView handle the touch as usual.
 */
class PageTouchListener(private val fragment: ReloadableFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only the gesture start is kept, in view coordinates.
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.lastTouchPoint.set(event.x.toInt(), event.y.toInt())
        }
        // False lets the WebView still scroll and click.
        return false
    }
}
