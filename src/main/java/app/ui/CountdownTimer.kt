package app.ui

import android.os.Handler
import android.os.Looper

/**
 * Counts the time spent on a quiz upward from elapsedLong, reporting the elapsed milliseconds to
 * listener once a second on the given looper. The tick loop stops when isRunning is set false or
 * when handler is replaced (set to null or started again), so start() after a reset runs one loop.
 */
class CountdownTimer(private val looper: Looper) {

    var listener: TimerListener? = null

    var handler: Handler? = null

    var elapsedLong: Long = 0

    var isRunning = false

    fun start() {
        // A fresh handler per start lets older loops see they were replaced and stop.
        val tickHandler = Handler(looper)
        handler = tickHandler
        isRunning = true
        tickHandler.postDelayed(object : Runnable {
            override fun run() {
                if (!isRunning || handler !== tickHandler) return
                // Exactly 1000 per tick, so from elapsedLong 5000 the first report is 6000.
                elapsedLong += 1000
                listener?.onTick(elapsedLong)
                tickHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    interface TimerListener {
        fun onTick(elapsedMillis: Long)
    }
}
