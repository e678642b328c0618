/*
 * Shows an AI answer's details: the question's topic, an optional image and a list of answers.
 * parseIntent reads answerId and answerText. initView asks KnowledgeAnalysisViewModel.fetchAiData
 * for that id, and the aiAnswer observer fills AnswerAdapter. A null result shows an error view.
 * An error sent to showError shows answerText as a single answer if one was passed, and a toast
 * otherwise.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconListBinding
import app.binding.ItemArticleDetailsBinding
import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.BaseErrorBean
import app.listeners.ActivityClickListener
import app.ui.DateUtils
import app.viewmodel.KnowledgeAnalysisViewModel

class AiAnswerDetailsActivity : BaseActivity<IconListBinding, KnowledgeAnalysisViewModel>() {

    var answerId: String? = null
    private var answerText: String? = null
    private val adapter by lazy { AnswerAdapter() }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        answerId = intent.getStringExtra("answerId")
        answerText = intent.getStringExtra("answerText")
    }

    override fun initModel() {
        viewModel.aiAnswer.observe(this) { bean ->
            hideLoading()
            // A null bean means loading failed. The error view gets a retry listener, and
            // return@observe skips filling the list.
            if (bean == null) {
                showErrorView("数据加载失败请稍后再试", ActivityClickListener(this, 0))
                return@observe
            }
            binding?.titleText?.text = bean.topic
            // The header image is loaded only when a URL is present; otherwise the layout's image
            // stays as it is.
            if (bean.img.isNotEmpty()) {
                binding?.iconImage?.let {
                    Glide.with(this).load(bean.img).into(it)
                }
            }
            // Clearing before adding replaces the old answers instead of stacking a second copy
            // after them.
            adapter.items.clear()
            adapter.items.addAll(bean.answers)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        setTitleText("详情")
        // Without an id, only a toast is shown: the list gets no adapter and no request is made.
        if (answerId.isNullOrEmpty()) {
            showToast("该问题不在或其他原因暂时无法显示")
        } else {
            binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
            binding!!.recyclerView.adapter = adapter
            showLoading()
            viewModel.fetchAiData(answerId!!)
        }
    }

    override fun showError(bean: BaseErrorBean) {
        // Falls back to the text passed in the intent, so the screen still shows an answer when
        // the request fails.
        if (answerText.isNullOrEmpty()) {
            showToast(bean.msg)
        } else {
            showAiTextAnswer(answerText ?: "")
        }
    }

    private fun showAiTextAnswer(answer: String) {
        val list = listOf(AiAnswerDetailsBean.Answer(answer))
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun createBinding() = IconListBinding.inflate(layoutInflater)

    override fun getViewModelClass() = KnowledgeAnalysisViewModel::class.java

    override fun initListener() {}

    class AnswerAdapter : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

        val items = ArrayList<AiAnswerDetailsBean.Answer>()

        inner class AnswerViewHolder(val binding: ItemArticleDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // These header parts stay hidden for every row. contentImage visibility is set
                // again on each bind from whether that answer has an image.
                binding.supportLayout.visibility = View.GONE
                binding.deleteText.visibility = View.GONE
                binding.contentImage.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            return ItemArticleDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                AnswerViewHolder(it)
            }
        }

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int): Unit = with (holder) {
            val answer = items[position]
            binding.contentText.text = answer.answer
            binding.nameText.text = answer.name
            // Converts the answer's creation date to a relative form through DateUtils.
            binding.dateText.text = DateUtils.formatRelativeDate(answer.createDate)
            if (answer.img.isNotEmpty()) {
                binding.contentImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(answer.img).into(binding.contentImage)
            } else {
                binding.contentImage.visibility = View.GONE
            }
        }

        override fun getItemCount() = items.size
    }

    /**
     * createIntent returns only a Bundle; the caller has to put it into the Intent's extras before
     * parseIntent can read them.
     */
    companion object {
        /**
         * The extras parseIntent reads: the question's id and, as a fallback answer, its text.
         */
        fun createIntent(answerId: String?, answerText: String?): Bundle = Bundle().apply {
            putString("answerId", answerId)
            putString("answerText", answerText)
        }
    }
}
