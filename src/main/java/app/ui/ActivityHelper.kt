package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.LoginActivity

/**
 * Login and permission checks shared by the screens.
 */
object ActivityHelper {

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
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /**
     * True when the stored user has no permission (api/sys/pk/pkUser/getPermissionFlag gave none).
     */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = PreferenceStore.getUserPermissions(context).isEmpty()
}
