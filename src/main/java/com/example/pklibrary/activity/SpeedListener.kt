/*
 * Passes the speed chosen in the speed dialog callback to the activity's video view, if its
 * binding exists.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.utils.DialogUtil

class SpeedListener(private val activity: VideoActivity): DialogUtil.SpeedChangeCallback {
    override fun onSpeedSelected(speed: Float) {
        activity.binding?.videoView?.setSpeed(speed)
    }

}
