/*
 * Holds home-screen state for observers and sends home requests through HomeModel. Each request is
 * queued under a name, and onSuccess and onError receive that name and pick the LiveData to
 * update. Template switching sets loading to true before the request, and back to false on either
 * answer. Deleting all templates clears the new-template flag.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.HomeModel
import app.ui.DateUtils
import app.ui.PreferenceStore
import app.net.ApiClient
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.HomeBean

class HomeViewModel(application: Application) : BaseViewModel(application) {
    //新闻列表
    private val _newsList = MutableLiveData<List<HomeBean.Carousel>?>()
    val newsListLive: LiveData<List<HomeBean.Carousel>?> get() = _newsList

    //tip
    private val _tipsData = MutableLiveData<String?>()
    val tipsDataLive: LiveData<String?> get() = _tipsData

    //年限检查结果
    private val _yearCheckData = MutableLiveData<String?>()
    val yearCheckDataLive: LiveData<String?> get() = _yearCheckData


    //初始化数据
    private val _homeData = MutableLiveData<HomeBean>()
    val homeDataLive: LiveData<HomeBean> get() = _homeData

    //检查新模板
    private val _newTemplateChecked = MutableLiveData<Boolean>()
    val newTemplateCheckedLive: LiveData<Boolean> get() = _newTemplateChecked

    //切换模板请求中
    @JvmField
    val loading = MutableLiveData<Boolean>()

    // 删除所有模板
    private val _deleteAllResult = MutableLiveData<Any?>()
    val deleteAllResultLive: LiveData<Any?> get() = _deleteAllResult

    override fun onSuccess(name: String?, data: Any?) {
        when (name) {
            "getHomeData" -> {
                data?.let {
                    // Null data is skipped, so the last home data stays in place.
                    _homeData.value = it as HomeBean
                }
            }

            "getTips" -> {
                _tipsData.value = data as String?

            }

            "checkYear" -> {
                _yearCheckData.value = data as String?
            }

            "getUnLockCount" -> {
                // 保存解锁数量
                val unLockCount = data as Int
                // The unlock count is only saved to preferences and is not posted to any LiveData.
                PreferenceStore.putValue(
                    "unLockCount",
                    unLockCount,
                    getApplication()
                )
            }

            "getNews" -> {
                _newsList.value = data as List<HomeBean.Carousel>?
            }

            "checkedNewTemplate" -> {
                _newTemplateChecked.value = (data as Boolean?)
            }

            "deleteAllTemplates" -> {
                // Reset to null before the result is posted, so observers of the flag see neither
                // true nor false.
                _newTemplateChecked.value = null
                _deleteAllResult.value = data
            }

            "switchTemplate" -> {
                // The newest template is in use now, so there is none left to switch to.
                _newTemplateChecked.value = false
                loading.value = false
            }
        }
    }
    /**
     * Only a switchTemplate failure is handled: loading is cleared and the error goes on to the
     * parent class. Failures of every other request are dropped here.
     */
    override fun onError(name: String?, errorCode: String?, msg: String?) {
        if (name == "switchTemplate") {
            loading.value = false
            super.onError(name, errorCode, msg)
        }
    }

    // 加载tips
    fun loadTips() {
        val context = getApplication<Application>()
        // flag is true when no ztms value is stored for the user.
        val flag = PreferenceStore.getUserZtms(context).isEmpty()
        // 获取上次显示的日期
        val lastShownDate = PreferenceStore.getValue("KEY_LAST_SHOW_DAY", "", context)
        // The stored day string is compared with today's date as DateUtils gives it.
        val isTodaySame = lastShownDate == DateUtils.currentDate()

        // 如果今天已经显示过，就不重复显示
        if (!flag && !isTodaySame) {
            val requestBuilder = ApiClient.Builder().apply {
                path("api/doufa/userTemplate/schedule")
            }
            val request = requestBuilder.build()
            (model as HomeModel).enqueueRequest("getTips", request, String::class.java)
        }
    }
    //删除所有模板
    fun deleteAllTemplates(type: String) {
        val requestBuilder = ApiClient.Builder().apply {
            path("api/doufa/userTemplate/deleteAllTemplate")
            // type is sent as a request parameter, and the answer is posted unchanged to
            // deleteAllResultLive.
            addParam("type", type)
        }
        val request = requestBuilder.build()
        (model as HomeModel).enqueueRequest("deleteAllTemplates", request, Any::class.java)
    }

    // 切换到最新模板; loading stays true until the answer arrives
    fun switchTemplate(type: String) {
        loading.value = true
        val requestBuilder = ApiClient.Builder().apply {
            path("api/doufa/userTemplate/templateSwitch")
            addParam("type", type)
        }
        (model as HomeModel).enqueueRequest("switchTemplate", requestBuilder.build(), Any::class.java)
    }

    /**
     * The casts to HomeModel in the request methods depend on this model.
     */
    override fun createModel(): BaseModel {
        return HomeModel()
    }


}
