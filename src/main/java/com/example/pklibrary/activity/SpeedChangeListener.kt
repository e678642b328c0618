/*
 * Passes the speed picked in a dialog to the activity's video view, and does nothing if there is
 * no binding.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.utils.DialogUtil

class SpeedChangeListener(private val activity: MediaVideoActivity) : DialogUtil.SpeedChangeCallback {
    override fun onSpeedSelected(selectedSpeed: Float) {
        val customVideoView = activity.binding?.videoView
        customVideoView?.setSpeed(selectedSpeed)

    }
}
