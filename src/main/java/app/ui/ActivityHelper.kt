package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.LoginActivity

/**
 * Login and permission checks and the click guard shared by the screens.
 */
object ActivityHelper {
    private const val FAST_CLICK_MS = 1000L

    /**
     * Shared by all screens, so an accepted click anywhere starts the window.
     */
    private var lastClickTime = 0L

    @JvmStatic
    fun isLogin(context: Context): Boolean = PkApplication.isLoggedIn

    /**
     * With no user logged in, asks for login and opens the login screen, then returns true so the
     * caller stops; returns false for a logged-in user.
     */
    @JvmStatic
    fun openLogin(context: Context): Boolean {
        if (PkApplication.isLoggedIn) return false
        ToastUtil.showToast(context, "请先登录")
        val intent = Intent(context, LoginActivity::class.java)
        // Starting an activity from a non-Activity context needs NEW_TASK, otherwise Android
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /**
     * True when the stored user has no permission (api/sys/pk/pkUser/getPermissionFlag gave none).
     */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = PreferenceStore.getUserPermissions(context).isEmpty()

    /**
     * For content the user may not open: a logged-out user goes to login, anyone else is told
     * there is no permission.
     */
    @JvmStatic
    fun handleNoAccess(context: Context) {
        // openLogin returns true after sending to login, so the toast only reaches logged-in
        // users.
        if (!openLogin(context)) {
            ToastUtil.showToast(context, "无权限")
        }
    }

    /**
     * True when the user must pay first (no permission, handled as in handleNoAccess), so the
     * caller stops (AiAnsweringFragment's search).
     */
    @JvmStatic
    fun needPayLoad(context: Context): Boolean {
        if (!isRestricted(context)) return false
        handleNoAccess(context)
        return true
    }

    /**
     * True for a click within a second of the last accepted one, which the caller then ignores;
     * showToast tells the user why nothing happened.
     */
    @JvmStatic
    fun isFastClick(context: Context, showToast: Boolean): Boolean {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes; lastClickTime starts at 0, so the first
        // click passes.
        if (now - lastClickTime < FAST_CLICK_MS) {
            if (showToast) {
                ToastUtil.showToast(context, "操作过于频繁，请稍后再试")
            }
            return true
        }
        // Only accepted clicks move the window: taps at 0, 600 and 1100 ms accept the first and
        // third.
        lastClickTime = now
        return false
    }
}
