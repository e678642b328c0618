/*
 * Turns the results of this view model's model requests into LiveData for the media video screen.
 * The base class calls onSuccess or onError with an action string, and the matching branch casts
 * the payload and posts it. The "getVideoList" branch also builds the menu and play data for the
 * screen from the returned list. Each "...View" property holds the same LiveData object as the
 * field declared just above it.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.bean.MediaDetailEntity.VideoListBean
import com.example.pklibrary.bean.MediaVideoMenuBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.MediaZiLiaoBean
import app.api.ApiModel
import app.ui.PreferenceStore
import app.base.BaseViewModel

class MediaVideoViewModel(application: Application) : BaseViewModel(application) {

    private val context = getApplication<Application>()
    private val mobile: String? = PreferenceStore.getUserInfo(context)?.mobile

    val menuData = MutableLiveData<ArrayList<MediaVideoMenuBean>>()
    val menuDataView: MutableLiveData<ArrayList<MediaVideoMenuBean>> = menuData

    val mediaPlayData = MutableLiveData<MediaDetailEntity?>()
    val mediaPlayDataView: MutableLiveData<MediaDetailEntity?> = mediaPlayData

    val selectedVideo = MutableLiveData<VideoListBean>()
    val selectedVideoView: MutableLiveData<VideoListBean> = selectedVideo

    val handoutData = MutableLiveData<ArrayList<HandoutBean>>()
    val handoutDataView: MutableLiveData<ArrayList<HandoutBean>> = handoutData

    val ziLiaoData = MutableLiveData<MediaZiLiaoBean?>()
    val ziLiaoDataView: MutableLiveData<MediaZiLiaoBean?> = ziLiaoData

    val xiaoCeData = MutableLiveData<MediaXiaoCeBean?>()
    val xiaoCeDataView: MutableLiveData<MediaXiaoCeBean?> = xiaoCeData

    val ziLiaoPower = MutableLiveData<String?>()
    val ziLiaoPowerView: MutableLiveData<String?> = ziLiaoPower

    val videoList = MutableLiveData<List<VideoListBean>>()

    /**
     * Only two failing actions post a value: an empty menu list, or a null permission string.
     * Failures of any other action post nothing, so those LiveData keep their last value.
     */
    override fun onError(action: String?, code: String?, message: String?) {
        when (action) {
            "getMenuData" -> menuData.postValue(arrayListOf())
            "GET_ZI_LIAO_POWER" -> ziLiaoPower.postValue(null)
        }
    }

    /**
     * Each branch casts data to the type its LiveData holds. postValue hands the value to the main
     * thread, so this can run on a background thread.
     */
    override fun onSuccess(action: String?, data: Any?) {
        when (action) {
            "getMenuData" -> menuData.postValue(data as ArrayList<MediaVideoMenuBean>?)
            "get_media_play_data" -> mediaPlayData.postValue(data as MediaDetailEntity?)
            "get_handout_data" -> handoutData.postValue(data as ArrayList<HandoutBean>?)
            "get_zi_liao_data" -> ziLiaoData.postValue(data as MediaZiLiaoBean?)
            "get_xiao_ce_data" -> xiaoCeData.postValue(data as MediaXiaoCeBean?)
            "GET_ZI_LIAO_POWER" -> ziLiaoPower.postValue(data as String?)
            "getVideoList" -> {
                // A null or empty list is posted to videoList unchanged, and menu and play data
                // are left as they were.
                val list = data as List<VideoListBean>?
                if (list.isNullOrEmpty()) {
                    videoList.postValue(list)
                } else {
                    // A non-empty list gets one fixed menu entry, so the menu shows a single item
                    // that covers the whole list.
                    menuData.postValue(arrayListOf(MediaVideoMenuBean("-1", "1", "目录", 1)))
                    val detailEntity = MediaDetailEntity()
                    // Copies each item's sjVideo into its video field on the received objects
                    // themselves, before they are attached to the new detail entity.
                    list.forEach { it.video = it.sjVideo }
                    detailEntity.videoList = list
                    mediaPlayData.postValue(detailEntity)
                }
            }
        }
    }

    override fun createModel(): BaseModel = ApiModel()
}
