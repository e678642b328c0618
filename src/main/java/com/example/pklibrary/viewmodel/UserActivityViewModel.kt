/*
 * Backs the user account screen. Each request method builds an ApiClient request tagged with an
 * action name and enqueues it on the model. The base class then calls onSuccess or onError with
 * that tag, and the result goes to LiveData or a toast. userInfoBean is read from PreferenceStore
 * once, is changed in place when a name or avatar update succeeds, and is saved back. Logout and
 * cancel clear the session globals, the stored preferences and the client cache. An avatar change
 * takes two steps: the file is uploaded through OssTokenManager, and the returned URL is then sent
 * to the userinfo endpoint.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.MineRequestInfoEntity
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.bean.UserInfoBean
import app.net.ApiClient
import callback.ErrorCallback
import app.api.UploadHeadImgCallback
import app.api.UserModel
import app.ui.JsonUtils
import app.ui.OssTokenManager
import app.ui.PreferenceStore
import app.ui.ToastUtil
import java.io.File
import app.base.BaseViewModel

class UserActivityViewModel(application: Application) : BaseViewModel(application) {
    private val context = getApplication<Application>()
    /**
     * Snapshot taken at construction, and null if no user is stored. onError reposts it to revert
     * the UI, and onSuccess edits it in place.
     */
    val userInfoBean: UserInfoBean? = PreferenceStore.getUserInfo(context)

    val userInfo = MutableLiveData<UserInfoBean?>()
    val userInfoView: MutableLiveData<UserInfoBean?> = userInfo

    val logoutState = MutableLiveData<Boolean>()
    val logoutStateView: MutableLiveData<Boolean> = logoutState

    val yearAdded = MutableLiveData<String?>()
    val yearAddedView: MutableLiveData<String?> = yearAdded

    val year = MutableLiveData<String?>()
    val yearView: MutableLiveData<String?> = year

    val mode = MutableLiveData<String?>()
    val modeView: MutableLiveData<String?> = mode

    val qxlb = MutableLiveData<QxlbEntity?>()
    val qxlbView: MutableLiveData<QxlbEntity?> = qxlb

    val qxFlag = MutableLiveData<String?>()
    val qxFlagView: MutableLiveData<String?> = qxFlag

    /**
     * logoutState receives false here and true only in onSuccess, so observers can tell the two
     * apart. A failed name or avatar update shows the server message, or a fallback text if it is
     * null, and reposts the stored bean.
     */
    override fun onError(action: String?, code: String?, message: String?) {
        when (action) {
            "cancel", "logout" -> logoutState.postValue(false)
            "upDataName", "upDataHeadImg" -> {
                ToastUtil.showToast(context, message?: "更改失败，请稍后再试")
                userInfo.postValue(userInfoBean)
            }
            else -> ToastUtil.showToast(context, message?: "未知错误")
        }
    }

    override fun onSuccess(action: String?, data: Any?) {
        when (action) {
            "changeMode" -> mode.postValue(data as String?)
            "logout", "cancel" -> {
                // Removes the device's JPush alias before the local session is wiped.
                JPushInterface.deleteAlias(context, 3)
                // Reset the session state and wipe the stored preferences
                synchronized(PreferenceStore) {
                    PkApplication.token = ""
                    PkApplication.isLoggedIn = false
                    PkApplication.isReady = false
                    val editor = PreferenceStore.prefs!!.edit()
                    // clear removes every key, including the saved login, and apply writes in the
                    // background.
                    editor.clear()
                    editor.apply()
                }
                ApiClient.cache?.clear()
                // true is posted only after all local cleanup has run.
                logoutState.postValue(true)
            }
            "upDataName", "upDataHeadImg" -> {
                ToastUtil.showToast(context, "修改成功")
                // If no user was stored, the success toast still appears but nothing is saved or
                // posted.
                userInfoBean?.let {
                    if (TextUtils.equals("upDataHeadImg", action)) {
                        it.loadImage = data as String
                    } else if (TextUtils.equals("upDataName", action)) {
                        it.ncName = data as String
                    }
                    // Saves before posting, so stored and displayed user info agree.
                    PreferenceStore.saveLogin(context, it)
                    userInfo.postValue(it)
                }
            }
            "getYear" -> year.postValue(data as String?)
            "addYear" -> yearAdded.postValue(data as String?)
            "getQxlb" -> qxlb.postValue(data as QxlbEntity?)
            "closeOrOpenQx" -> qxFlag.postValue(data as String?)
            else -> ToastUtil.showToast(context, data.toString())
        }
    }

    override fun createModel(): BaseModel = UserModel()

    /**
     * Builds the JSON text by interpolation. For example, ztms "A" and tgZql 2 give
     * {"ztms":"A","tgZql":2}.
     */
    fun updateMode(ztms: String, tgZql: Int) {
        // The cast needs the UserModel that createModel supplies.
        val userModel = model as UserModel
        val builder = ApiClient.Builder()
        builder.path("api/sys/pk/user/update/ztms")
        builder.addParam("data", "{\"ztms\":\"$ztms\",\"tgZql\":$tgZql}")
        userModel.enqueueRequest("changeMode", builder.build(), String::class.java)
    }

    fun loadPermissions() {
        val userModel = model as UserModel
        val builder = ApiClient.Builder()
        builder.path("api/sys/pk/pkUser/getPermissionFlag")
        userModel.enqueueRequest("getQxlb", builder.build(), QxlbEntity::class.java)
    }

    /**
     * Logs the user out; the outcome arrives in logoutState.
     */
    fun userLogOut() {
        val builder = ApiClient.Builder()
        builder.path("api/sys/pk/anon/logout")
        // "cancel" is handled the same way as "logout" in both callbacks, but this method sends
        // only "logout".
        model.enqueueRequest("logout", builder.build(), String::class.java)
    }

    fun uploadHeadImage(file: File) {
        OssTokenManager.instance.uploadFile(context, file, object : ErrorCallback {
            override fun onSuccess(action: String?, data: Any?) {
                val userModel = model as UserModel
                val imgUrl = data as String
                val body = MineRequestInfoEntity().apply { loadImage = imgUrl }
                val builder = ApiClient.Builder()
                builder.path("api/sys/pk/user/update/userinfo")
                // The body sets only loadImage and is serialized with Moshi as the "data"
                // parameter.
                builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(MineRequestInfoEntity::class.java), body))
                // Sent directly with UploadHeadImgCallback, which gets the model and URL, not
                // through enqueueRequest.
                builder.build().enqueue(
                    UploadHeadImgCallback(
                        userModel, imgUrl
                    )
                )
            }

            override fun onError(action: String?, code: String?, message: String?) {
                // A failed OSS upload is reported as a failed "upDataHeadImg", so userInfo is
                // reposted with the stored values.
                this@UserActivityViewModel.onError("upDataHeadImg", "0", "")
            }
        })
    }
}
