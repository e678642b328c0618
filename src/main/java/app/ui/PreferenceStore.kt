/*
 * Reads and writes app settings and the logged-in user's data in the private SharedPreferences
 * file "pk_sp". getValue and putValue open that file lazily into the shared prefs field and choose
 * the typed getter or putter from the runtime type of the default or the value. The small helpers
 * wrap fixed keys, and the user is kept as Moshi JSON under "userInfo". saveLogin records a login
 * by storing a device id, sending a downline message with it, requesting permissions and storing
 * the user; the permission answer arrives later through TokenFetchCallback.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.api.DownlineMessageApi
import app.net.ApiClient
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.PkApplication
import com.example.pklibrary.bean.UserInfoBean

object PreferenceStore {
    
    @JvmField
    var prefs: SharedPreferences? = null
    
    /**
     * The type of default selects the getter: a default of "" reads a String and a default of 0
     * reads an Int. A default of any other type, such as a Double, matches no branch, and null is
     * returned.
     */
    fun <T> getValue(key: String?, default: T, context: Context): T? {
        synchronized(this) {
            if (prefs == null) {
                prefs = context.getSharedPreferences("pk_sp", Context.MODE_PRIVATE)
            }
        }
        var value: T? = null
        try {
            // When the stored value has a different type than the default, for example an Int read
            // with a default of "", the getter throws ClassCastException. The exception is printed
            // below and the result becomes null.
            when {
                default is String -> value = prefs!!.getString(key, default.toString()) as T?
                default is Boolean -> value = prefs!!.getBoolean(key, default) as T?
                default is Int -> value = prefs!!.getInt(key, default) as T?
                default is Float -> value = prefs!!.getFloat(key, default) as T?
                default is Long -> value = prefs!!.getLong(key, default) as T?
            }
        } catch (e: ClassCastException) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
        return value
    }
    
    fun getProductBigVip(context: Context): String? {
        return getValue("KEY_PRODUCT_BIG_VIP", "", context)
    }
    
    /**
     * Falls back to "1" when no user is stored or the stored user has no ztms. saveLogin uses the
     * same default for PkApplication.mode.
     */
    fun getUserZtms(context: Context): String {
        var ztms = "1"
        val userInfo = getUserInfo(context)
        if (userInfo != null) {
            val userZtms = userInfo.ztms
            if (userZtms != null) {
                ztms = userZtms
            }
        }
        return ztms
    }
    
    /**
     * Returns null when nothing is stored, when the stored string is empty, or when the JSON
     * cannot be parsed. Parse errors are only printed.
     */
    fun getUserInfo(context: Context): UserInfoBean? {
        var userInfoBean: UserInfoBean? = null
        val userInfo = getValue("userInfo", "", context)
        if (!userInfo.isNullOrEmpty()) {
            val userInfoBeanJsonAdapter = JsonUtils.moshi.adapter(UserInfoBean::class.java)
            try {
                userInfoBean = userInfoBeanJsonAdapter.fromJson(userInfo)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
        }
        return userInfoBean
    }
    
    fun getUserPermissions(context: Context): String {
        val userPermissions = getValue("userPermissions", "", context)
        return userPermissions ?: ""
    }
    
    fun getProductVip(context: Context): String? {
        return getValue("KEY_PRODUCT_VIP", "", context)
    }
    
    @Synchronized
    fun setLastShowDay(context: Context, day: String) {
        putValue("KEY_LAST_SHOW_DAY", day, context)
    }
    
    /**
     * A null value, or a value of a type not listed here, matches no branch. apply then commits an
     * empty edit and the key keeps its old value. apply updates memory at once and writes to disk
     * in the background.
     */
    fun <T> putValue(key: String?, value: T, context: Context) {
        synchronized(this) {
            synchronized(this) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("pk_sp", Context.MODE_PRIVATE)
                }
            }
            val editor = prefs!!.edit()
            when (value) {
                is String -> editor.putString(key, value.toString())
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Float -> editor.putFloat(key, value)
                is Long -> editor.putLong(key, value)
            }
            editor.apply()
        }
    }
    
    /**
     * A null user only clears PkApplication.isLoggedIn. The stored user info, permissions and
     * device id stay as they are.
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun saveLogin(context: Context, loginUserInfo: UserInfoBean?) {
        if (loginUserInfo == null) {
            PkApplication.isLoggedIn = false
        } else {
            // ANDROID_ID is used when it is available. If it is null or empty, the current time in
            // milliseconds becomes the id, so such a device gets a new id on every login.
            var deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (deviceId == null || deviceId.isEmpty()) {
                deviceId = System.currentTimeMillis().toString()
            }
            putValue("deviceId", deviceId, context)
            DownlineMessageApi().sendDownlineMessage(deviceId)
            // The request is only enqueued here. The callback stores the permissions later,
            // possibly after this method has returned.
            fetchUserPermissions(context)
            // The alias is the user's id, and the request is tagged with sequence 3.
            JPushInterface.setAlias(context, 3, loginUserInfo.id)
            PkApplication.isLoggedIn = true
            PkApplication.mode = loginUserInfo.ztms ?: "1"
            // The user is written last, so getUserInfo still returns the previous user until this
            // line has run.
            putValue("userInfo", JsonUtils.toJson(JsonUtils.moshi.adapter(UserInfoBean::class.java), loginUserInfo), context)
        }
    }
    
    @Synchronized
    fun setUserPermissions(context: Context, userPermissions: String?) {
        putValue("userPermissions", userPermissions, context)
    }

    /**
     * Asks for the logged-in user's permission list on a request of its own; TokenFetchCallback
     * stores the answer as userPermissions.
     */
    fun fetchUserPermissions(context: Context) {
        ApiClient.Builder().path("api/sys/pk/pkUser/getPermissionList").build().enqueue(TokenFetchCallback(context))
    }
}
