/*
 * Keeps study-screen data, the tips list and the tip button's visibility, and posts each
 * successful answer to its LiveData by request name. Errors are ignored.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.StudyModel
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.PointYearsBean
import com.example.pklibrary.bean.StudyBean

class StudyViewModel(application: Application) : BaseViewModel(application) {
    private val _tipsList = MutableLiveData<List<PointYearsBean>?>()
    val tipsListLive: LiveData<List<PointYearsBean>?> get() = _tipsList
    private val _studyData = MutableLiveData<StudyBean>()
    val studyDataLive: LiveData<StudyBean> get() = _studyData
    private val _tipsVisible = MutableLiveData<Boolean>()
    val tipVisibleLive: LiveData<Boolean> get() = _tipsVisible
    override fun onSuccess(name: String?, data: Any?) {
        if (name == "showTipBtn") {
            // Expects a non-null Boolean here, while the other two branches accept null.
            _tipsVisible.value = data as Boolean
        }
        if (name == "getTipsData") {
            _tipsList.value = data as List<PointYearsBean>?
        }
        if (name == "getStudyData") {
            _studyData.value = data as StudyBean?
        }

    }

    /**
     * Errors are not handled, so every LiveData keeps its last value after a failed request.
     */
    override fun onError(name: String?, errorCode: String?, msg: String?) {
    }

    override fun createModel(): BaseModel {
        return StudyModel()
    }


}
