/*
 * Keeps the questions of one book point, and lists of CSQuestionBean, in LiveData. Request names
 * pick the target in onSuccess, and errors are ignored.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.QuestionDataModel
import app.net.ApiClient
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.bean.QuestionDataBean

class QuestionDataViewModel(application: Application) : BaseViewModel(application) {
    private val _questionDataList = MutableLiveData<List<QuestionDataBean>?>()
    val questionDataListData: LiveData<List<QuestionDataBean>?> = _questionDataList
    private val _csQuestions = MutableLiveData<ArrayList<CSQuestionBean>>()
    val csQuestionsData: LiveData<ArrayList<CSQuestionBean>> = _csQuestions
    override fun onSuccess(name: String?, data: Any?) {
        if (name == "getQuestionData") {
            _questionDataList.value = data as List<QuestionDataBean>
        }
        // Answers to both getScbData and getCtbData land in the same csQuestionsData.
        if (name == "getScbData" || name == "getCtbData") {
            _csQuestions.value = data as ArrayList<CSQuestionBean>
        }
    }

    override fun onError(name: String?, errorCode: String?, msg: String?) {
    }

    /**
     * Loads the questions of one point of the wrong-question ("ctb") or collection ("scb") book;
     * they arrive in questionDataListData.
     */
    fun getDataList(zhshiType: String, type: String, lawId: String, zhishiId: String) {
        // The wrong-question list path appears nowhere in the source; it follows
        // api/doufa/aiUserCollectionsQt/list.
        val path = if (type == "ctb") "api/doufa/aiUserErrorQt/list" else "api/doufa/aiUserCollectionsQt/list"
        val builder = ApiClient.Builder()
        // Any type other than "ctb" uses the collection list path.
        builder.path(path)
        // All three ids and the type go as one JSON string under the data parameter: zhshiType 1,
        // lawId 2 and zhishiId 3 give {"zhshiType":"1","lawId":"2","zhshiId":"3"}.
        builder.addParam("data", "{\"zhshiType\":\"$zhshiType\",\"lawId\":\"$lawId\",\"zhshiId\":\"$zhishiId\"}")
        // Called on the base model without a cast; the list answer comes back under the name
        // getQuestionData.
        model.enqueueListRequest("getQuestionData", builder.build(), QuestionDataBean::class.java)
    }

    override fun createModel(): BaseModel {
        return QuestionDataModel()
    }
}
