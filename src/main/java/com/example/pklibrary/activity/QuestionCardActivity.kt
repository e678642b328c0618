/*
 * Shows an answer card: a grid of question numbers split into three sections, from which the user
 * picks one to return to. parseIntent decodes the JSON list extra with Moshi. initData numbers
 * every question by its position in that list and sorts it by xzms into the sections, and
 * setupRecyclerView fills or hides each section. Tapping a cell hands that number back to the
 * caller as the result and closes the screen.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.binding.QuestionCardBinding
import app.callback.ResultCallback
import app.listeners.MenuClickListener
import com.squareup.moshi.Types
import app.ui.JsonUtils
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.QuestionDataBean
import com.squareup.moshi.JsonAdapter
import questionui.QuestionCardAdapter
import java.util.ArrayList

class QuestionCardActivity : BaseActivity<ViewBinding, BaseViewModel>() {
    /**
     * Filled only in parseIntent from the decoded list extra.
     */
    lateinit var questionList: List<QuestionDataBean>//外部传的数据
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        val string = intent.getStringExtra("list")
        if (string.isNullOrEmpty()) {
            showToast("数据错误")
            finish()
        } else {
            // Builds the List<QuestionDataBean> type so Moshi decodes the array into beans rather
            // than maps.
            val type = Types.newParameterizedType(List::class.java, QuestionDataBean::class.java)
            val jsonAdapter: JsonAdapter<List<QuestionDataBean>> = JsonUtils.moshi.adapter(type)
            // A parse failure is logged and yields null.
            val list =
                try {
                    jsonAdapter.fromJson(string)
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    null
                }
            questionList = list!!
        }
    }

    override fun initData() {
        setTitleText("答题卡")
        val xz1List = ArrayList<QuestionDataBean>()
        val xz2List = ArrayList<QuestionDataBean>()
        val xz3List = ArrayList<QuestionDataBean>()
        val size = questionList.size

        for (i in 0 until size) {
            val dataBean = questionList[i]
            // serialNumber is the index in the full list, not within a section, so the number
            // returned on tap points back into the caller's list. E.g. the fourth question, with
            // xzms "2", keeps serialNumber 3 even if it is first in its section.
            dataBean.serialNumber = i
            // Questions whose xzms is not "1", "2" or "3" go into no section.
            when (dataBean.xzms) {
                "1" -> xz1List.add(dataBean)
                "2" -> xz2List.add(dataBean)
                "3" -> xz3List.add(dataBean)
            }
        }
        setupRecyclerView(
            xz1List,
            (binding!! as QuestionCardBinding).aqcRv1,
            (binding!! as QuestionCardBinding).aqcParent1
        )
        setupRecyclerView(
            xz2List,
            (binding!! as QuestionCardBinding).aqcRv2,
            (binding!! as QuestionCardBinding).aqcParent2
        )
        setupRecyclerView(
            xz3List,
            (binding!! as QuestionCardBinding).aqcRv3,
            (binding!! as QuestionCardBinding).aqcParent3
        )
    }

    fun setupRecyclerView(
        data: ArrayList<QuestionDataBean>,
        recyclerView: RecyclerView,
        parents : View
    ) {
        if (data.isNotEmpty()) {
            val adapter = QuestionCardAdapter()
            // Six cells per row; nested scrolling is turned off so the grid does not scroll on its
            // own.
            recyclerView.layoutManager = GridLayoutManager(this, 6)
            recyclerView.isNestedScrollingEnabled = false
            // Result display stays off on this card.
            adapter.showResult = false
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every cell gets a bottom gap of R.dimen.ten, truncated to whole pixels.
                    outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
                }
            })
            adapter.questions.clear()
            adapter.questions.addAll(data)
            adapter.notifyDataSetChanged()
            adapter.onItemClickListener = object : ResultCallback<QuestionDataBean?> {
                override fun accept(item: QuestionDataBean?) {
                    val bundle = Bundle()
                    // A null item sends position -1.
                    bundle.putInt("position", item?.serialNumber ?: -1)
                    // The extras go onto the intent that started this screen, which is then
                    // returned as the result data.
                    intent.putExtras(bundle)
                    // Result code 1021 means jump to a question; 1022 from the submit button means
                    // submit.
                    setResult(1021, intent)
                    finish()
                }
            }
        } else {
            // An empty section hides its whole parent view rather than showing an empty grid.
            parents.visibility = View.GONE
        }
    }

    override fun createBinding(): ViewBinding = QuestionCardBinding.inflate(layoutInflater)
    override fun initListener() {
            (binding!! as QuestionCardBinding).aqcSubmit.setOnClickListener(MenuClickListener(this, 2))
    }
    override fun initModel() {

    }

    override fun getViewModelClass(): Class<BaseViewModel>? = null
}
