/*
 * Keeps the result list from getResultList for observers.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ResultListModel
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.PkResultListBean

class ResultListViewModel(application: Application) : BaseViewModel(application) {
    private val _resultList = MutableLiveData<List<PkResultListBean>?>()
    val resultListData: LiveData<List<PkResultListBean>?> = _resultList
    override fun onSuccess(name: String?, data: Any?) {
        if (name == "getResultList") {
            _resultList.value = data as List<PkResultListBean>
        }
    }

    override fun onError(name: String?, errorCode: String?, msg: String?) {
        // A failed getResultList posts null, so observers get an update even when loading fails;
        // other errors are ignored.
        if (name == "getResultList") {
            _resultList.value = null
        }
    }

    override fun createModel(): BaseModel {
        return ResultListModel()
    }


}
