/*
 * Shows one or more questions in a list and lets the user collect, uncollect or delete them
 * through server requests. parseIntent reads the ids first. initData then picks one of three
 * endpoints based on which ids are present: a group id loads a whole list; otherwise a question id
 * loads one question, and the error id chooses between two single-question endpoints. initListener
 * wires adapter callbacks that record the tapped row in selectedPosition and enqueue a request.
 * initModel observes the view model's LiveData so each response updates that row, refills the
 * list, or closes the screen with RESULT_OK.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.SimpleListBinding
import app.net.ApiClient
import app.ui.MoshiHolder
import app.ui.SpacingItemDecoration
import app.viewmodel.QuestionViewModel2
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionBean
import com.squareup.moshi.JsonAdapter
import org.json.JSONObject
import questionui.QuestionAdapter
import java.lang.reflect.ParameterizedType

class QuestionActivity : BaseActivity<ViewBinding, QuestionViewModel2>() {

    private var groupId: String? = null
    private var pkType: String? = null
    private var questionId: String? = null
    private var errorId: String? = null
    private var lawId: String? = null

    private var showDelete = false

    /**
     * Row index of the last action, set by each adapter callback before its request is sent; the
     * collect observer reads it to find which question to flip. It holds -1 until a callback runs.
     */
    private var selectedPosition = -1
    override fun parseIntent(intent: Intent) {
        groupId = intent.getStringExtra("groupId")//pk传id
        showDelete = intent.getBooleanExtra("showDelete", false)
        questionId = intent.getStringExtra("questionId")
        errorId = intent.getStringExtra("errorId")//错题传ID
        lawId = intent.getStringExtra("lawId")//收藏传lawId
    }

    private var adapter: QuestionAdapter? = QuestionAdapter()

    override fun initData() {
        (binding as SimpleListBinding?)?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@QuestionActivity)
            addItemDecoration(SpacingItemDecoration(20))
            adapter = this@QuestionActivity.adapter
            // Edit mode follows the showDelete extra, which defaults to false when absent.
            this@QuestionActivity.adapter!!.editable = showDelete
        }

        // Priority: groupId wins; without it questionId is required, and errorId picks the
        // endpoint. E.g. questionId "5" with no errorId goes to getQuestionTwo, while questionId
        // "5" with errorId "9" goes to getQuestion with id=9.
        if (groupId.isNullOrEmpty()) {
            if (questionId.isNullOrEmpty()) {
                showToast("数据错误")
                finish()
            } else {
                // pkType is read here rather than in parseIntent, so it is only set on the
                // single-question path.
                pkType = intent.getStringExtra("pkType")
                if (errorId.isNullOrEmpty()) {
                    val model = viewModel.model
                    val builder = ApiClient.Builder()
                    builder.url("api/doufa/wrongQuestionBook/get/getQuestionTwo")
                    builder.addParam("questionId", questionId!!)
                    // this request sends lawId as the pkType parameter
                    builder.addParam("pkType", lawId ?: "")
                    // The first argument is the key the view model uses to tell responses apart.
                    model.enqueueRequest("getQuestionWithId2", builder.build(), QuestionBean::class.java)
                } else {
                    val model = viewModel.model
                    val builder = ApiClient.Builder()
                    builder.url("api/doufa/wrongQuestionBook/get/getQuestion")
                    builder.addParam("questionId", questionId!!)
                    builder.addParam("pkType", pkType ?: "")
                    builder.addParam("id", errorId!!)
                    model.enqueueRequest("getQuestionWithId", builder.build(), QuestionBean::class.java)
                }
            }
        } else {
            val model = viewModel.model
            val builder = ApiClient.Builder()
            builder.url("api/doufa/pkSocketGroupDetail/get/list")
            builder.addParam("groupId", groupId!!)
            // The group path uses the list variant, so the result arrives as a list of
            // QuestionBean for questionListData.
            model.enqueueListRequest("getQuestionList", builder.build(), QuestionBean::class.java)
        }
    }

    /**
     * The adapter exists from the start (initData fills it), so the listeners attach here.
     */
    override fun initListener() {
        adapter?.let {
            it.listener = object : QuestionAdapter.ItemActionListener {
                override fun onOptionClicked(position: Int, qtId: String, lawId: String) {
                    showLoading()
                    selectedPosition = position
                    val model = viewModel.model
                    // A lawId passed to the screen overrides the one reported by the row; the
                    // row's value is used only when the extra is null or empty.
                    val collectLawId =
                        if (this@QuestionActivity.lawId.isNullOrEmpty()) lawId else this@QuestionActivity.lawId!!
                    val data = JSONObject()
                    data.put("qtId", qtId)
                    data.put("lawId", collectLawId)
                    val builder = ApiClient.Builder()
                    builder.url("api/sys/khlx/collection/qt/cancel")
                    builder.addParam("data", data.toString())
                    model.enqueueRequest("questionCollect", builder.build(), String::class.java)
                }

                override fun onAnswerSubmitted(position: Int, qtId: String, lawId: String, qtType: String) {
                    showLoading()
                    selectedPosition = position
                    val model = viewModel.model
                    val data = JSONObject()
                    data.put("qtId", qtId)
                    data.put("lawId", lawId)
                    data.put("qtType", qtType)
                    val builder = ApiClient.Builder()
                    builder.url("api/sys/khlx/collection/qt/add")
                    builder.addParam("data", data.toString())
                    // Add and cancel share the questionCollect key, so one observer handles both
                    // and toggles the same row.
                    model.enqueueRequest("questionCollect", builder.build(), String::class.java)
                }

                override fun onDeleteRequested(position: Int, id: String) {
                    showLoading()
                    selectedPosition = position
                    val model = viewModel.model
                    val builder = ApiClient.Builder()
                    builder.url("api/doufa/wrongQuestionBook/delete")
                    builder.addParam("id", errorId!!)
                    model.enqueueRequest("questionDelete", builder.build(), String::class.java)
                }
            }
        }
    }

    override fun initModel() {
        viewModel.apply {
            errorLiveData.observe(this@QuestionActivity) { bean ->
                var json = ""
                dismissLoading()
                try {
                    // Moshi needs the full BaseErrorBean type; an anonymous TypeHolder subclass
                    // keeps it in its generic superclass, from which the first type argument is
                    // read.
                    val genericSuperclass =
                        object : MoshiHolder.TypeHolder<BaseErrorBean>() {}.javaClass.genericSuperclass
                    val type = (genericSuperclass as ParameterizedType).actualTypeArguments.first()
                    val jsonAdapter: JsonAdapter<BaseErrorBean> = MoshiHolder.moshi.adapter(type)
                    // An indent of "" makes Moshi write compact JSON with no line breaks.
                    json = jsonAdapter.indent("").toJson(bean)
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
                // The toast shows the serialized error bean; if serialization threw, json keeps
                // its initial value.
                this@QuestionActivity.showToast(json)
            }
            questionListData.observe(this@QuestionActivity) { list ->
                if (list.isNullOrEmpty()) showToast("暂无数据")
                else adapter?.apply {
                    // Replaces the adapter's contents wholesale, so a repeated emission does not
                    // duplicate rows.
                    questions.clear()
                    questions.addAll(list)
                    notifyDataSetChanged()
                }
            }
            // A delete result ends the screen with RESULT_OK so the caller can react; a null
            // message falls back to the default toast text.
            deleteResultData.observe(this@QuestionActivity) { message ->
                dismissLoading()
                showToast(message ?: "删除成功")
                setResult(RESULT_OK)
                finish()
            }
            collectResultData.observe(this@QuestionActivity) { message ->
                dismissLoading()
                showToast(message ?: "操作成功")
                // RESULT_OK is recorded but the screen stays open for further actions.
                setResult(RESULT_OK)
                adapter?.run {
                    val bean = questions[selectedPosition]
                    // Toggles the row's collection flag locally instead of reloading: 0 becomes 1,
                    // and any other value becomes 0.
                    if (bean.collection == 0) bean.collection = 1
                    else bean.collection = 0
                    // Only the changed row is rebound, with false passed as the change payload.
                    notifyItemChanged(selectedPosition, false)
                }
            }
        }
    }

    private fun viewModel(): QuestionViewModel2 {
        return viewModel
    }

    override fun getViewModelClass() = QuestionViewModel2::class.java

    override fun createBinding(): ViewBinding = SimpleListBinding.inflate(layoutInflater)
}
