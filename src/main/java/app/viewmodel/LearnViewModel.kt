/*
 * Holds learning-screen data and sends its requests through LearnModel. onSuccess routes each
 * answer by request name to its LiveData. Errors are ignored, so each LiveData keeps its last
 * value after a failure.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.LearnModel
import app.net.ApiClient
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.LearnListBean
import com.example.pklibrary.bean.VideoAndHandout

class LearnViewModel(application: Application) : BaseViewModel(application) {
    private val _learnList = MutableLiveData<List<LearnListBean>>()
    /**
     * Assigned once rather than through a getter, so it is the same object as _learnList.
     */
    val learnListData: LiveData<List<LearnListBean>> = _learnList

    private val _dyData = MutableLiveData<DyBean>()
    val dyDataLive: LiveData<DyBean> get() = _dyData

    //文档资源
    private val _pdfHandout = MutableLiveData<VideoAndHandout>()
    val pdfHandoutLive: LiveData<VideoAndHandout> get() = _pdfHandout


    override fun onError(name: String?, errorCode: String?, msg: String?) {
    }

    override fun onSuccess(name: String?, data: Any?) {
        if (name == "getLearnList") {
            _learnList.value = data as List<LearnListBean>?
        }
        if (name == "getDyData") {
            // Expects non-null data of this type, unlike the list branch above, which accepts
            // null.
            _dyData.value = data as DyBean
        }
        if (name == "getPdfHandout") {
            _pdfHandout.value = data as VideoAndHandout
        }
    }

    /**
     * zhishiId selects the knowledge point; the answer fills pdfHandoutLive through the
     * getPdfHandout branch.
     */
    fun loadPdfHandout(zhishiId: String) {
        val requestBuilder = ApiClient.Builder()
        requestBuilder.path("api/doufa/knowledgenew/learn")
        requestBuilder.addParam("zhishiId", zhishiId)
        val request = requestBuilder.build()
        (model as LearnModel).enqueueRequest(
            "getPdfHandout",
            request,
            VideoAndHandout::class.java
        )
    }

    /**
     * Asks where the mentoring entry leads (a link or a WeChat mini program); the answer fills
     * dyDataLive.
     */
    fun toDy() {
        val requestBuilder = ApiClient.Builder()
        requestBuilder.path("api/doufa/aiclass/homepage/anon/dy")
        (model as LearnModel).enqueueRequest("getDyData", requestBuilder.build(), DyBean::class.java)
    }

    /**
     * The casts to LearnModel in the request methods depend on this model.
     */
    override fun createModel(): BaseModel {
        return LearnModel()
    }


}
