/*
 * Keeps question lists and the results of collecting and deleting questions. Each answer is posted
 * to LiveData by request name, and every error goes to errorLiveData.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.QuestionModel
import com.example.pklibrary.base.BaseModel
import app.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionBean

class QuestionViewModel2(application: Application) : BaseViewModel(application) {
    private val _questionList = MutableLiveData<List<QuestionBean>?>()
    val questionListData: LiveData<List<QuestionBean>?> = _questionList

    private val _collectResult = MutableLiveData<String?>()
    val collectResultData: LiveData<String?> = _collectResult

    private val _deleteResult = MutableLiveData<String?>()
    val deleteResultData: LiveData<String?> = _deleteResult
    override fun onSuccess(name: String?, data: Any?) {
        if (name == "getQuestionList") { // 回顾错题
            _questionList.value = data as List<QuestionBean>?
        }
        if (name == "questionCollect") { // 收藏题目
            _collectResult.value = data as String?
        }
        if (name == "questionDelete") { // 删除收藏题目
            _deleteResult.value = data as String?
        }
        // A single question's detail is posted as a one-item list through questionListData, so the
        // same observer handles both lists and details.
        if (name == "getQuestionWithId" || name == "getQuestionWithId2"){ //获取错题/收藏题详情
            val questionBean: QuestionBean = data as QuestionBean
            // Order matters: the stored answer is saved as questAnswer before answer is
            // overwritten with the user's answer.
            questionBean.questAnswer = questionBean.answer
            questionBean.answer = questionBean.userAnswer
            // Only the getQuestionWithId2 request marks the question as collected, with 1.
            if (TextUtils.equals("getQuestionWithId2",name)){
                questionBean.collection = 1
            }
            _questionList.value = listOf(questionBean)
        }
    }

    override fun onError(name: String?, errorCode: String?, msg: String?) {
        errorLiveData.value = BaseErrorBean(name, errorCode, msg)
    }

    override fun createModel(): BaseModel {
        return QuestionModel()
    }


}
