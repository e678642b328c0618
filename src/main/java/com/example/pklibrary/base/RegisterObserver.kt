/*
 * Unregisters the given activity-result launcher once the lifecycle it observes emits ON_DESTROY;
 * every other lifecycle event is ignored.
 */
package com.example.pklibrary.base

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RegisterObserver(
    private val launcher: ActivityResultLauncher<Any>
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.unregister()
        }
    }
}
