/*
 * Counts an integer toward zero one step per second on a main-looper Handler and reports each
 * value to a TickListener. startCountdown clears every pending post and schedules a TickRunnable.
 * The runnable reports the current value, steps it and reposts itself until it reaches zero, or
 * until the stopped flag set by stopTimer makes it call stop() instead.
 */
package com.example.pklibrary.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimeUtil {

	private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
	private var tickListener: TickListener? = null
	private var initialValue: Int = -1
	private var targetValue: Int = -1
	private var currentValue: Int = -1
	private var stopped: Boolean = false

	inner class TickRunnable : Runnable {
		override fun run() {
			if (stopped) {
				tickListener?.stop()
				return
			}
			tickListener?.onTick(currentValue)
			if (currentValue == targetValue) {
				stopped = true
				tickListener?.onFinish()
			} else {
				// A negative starting value counts upward toward zero.
				if (initialValue < targetValue) {
					currentValue++
				} else {
					currentValue--
				}
				// The delay lands on the next whole second of uptime, so ticks do not drift. At
				// 12,345 ms uptime the delay is 655 ms.
				handler.postDelayed(this, 1000L - SystemClock.uptimeMillis() % 1000)
			}
		}
	}

	fun setTickListener(listener: TickListener) {
		tickListener = listener
	}

	interface TickListener {
		fun onTick(p: Int)
		fun onFinish()
		fun stop()
	}

	fun startCountdown(from: Int) {
		handler.removeCallbacksAndMessages(null)
		stopped = false
		// Starting from zero gives a single onTick(0) and never calls onFinish.
		if (from == 0) {
			tickListener?.onTick(from)
		} else {
			initialValue = from
			targetValue = 0
			currentValue = initialValue
			handler.postDelayed(TickRunnable(), 1000L - SystemClock.uptimeMillis() % 1000)
		}
	}

	fun stopTimer() {
		stopped = true
		handler.removeCallbacksAndMessages(null)
		tickListener?.stop()
	}

}
