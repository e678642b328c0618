package core

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import com.example.pklibrary.base.RegisterObserver
import com.example.pklibrary.utils.DialogUtil

/**
 * Answer to a permission rationale dialog: 确定 requests the permission under key and hands
 * whether it was granted to callback; 取消 requests nothing.
 */
class PermissionDialogListener(
    private val activity: ComponentActivity,
    private val owner: LifecycleOwner,
    private val key: String,
    private val callback: ActivityResultCallback<*>,
    private val permission: String
) : DialogUtil.DialogCallback {

    /**
     * Every confirm registers a new launcher under the same key.
     */
    override fun onConfirm() {
        // Registered after onStart, so it is unregistered by hand when owner is destroyed.
        @Suppress("UNCHECKED_CAST")
        val launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestPermission(), callback as ActivityResultCallback<Boolean>
        )
        // The owner's lifecycle decides when the launcher is let go.
        @Suppress("UNCHECKED_CAST")
        owner.lifecycle.addObserver(RegisterObserver(launcher as ActivityResultLauncher<Any>))
        launcher.launch(permission)
    }

    /**
     * Nothing is requested and callback is never called.
     */
    override fun cancel() {
    }
}
