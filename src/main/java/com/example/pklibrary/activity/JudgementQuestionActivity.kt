/*
 * Shows a paged set of true-or-false questions for a video id taken from the intent. initData
 * shows loading and either requests the questions through getTrueOrFalse or sets trueOrFalseData
 * to null when the id is missing or empty. The observer in initModel ends the loading state and,
 * if the question list is non-empty, installs a pager adapter with one TrueOrFalseFragment per
 * question; otherwise it shows an error view. The next button and the page-change callback keep
 * the position label and the button text in step with the current page.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.JudgementQuestionBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import app.listener.TrueOrFalseFragment
import app.viewmodel.QuestionViewModel

class JudgementQuestionActivity
    : BaseActivity<JudgementQuestionBinding, QuestionViewModel>() {
    private var videoId: String? = null
    companion object {
        const val BUNDLE_KEY_VIDEO_ID = "id"
    }

    override fun initListener() {
        binding!!.next.setOnClickListener {
            // Each click moves forward one page; the button's text is managed in onPageSelected.
            binding!!.viewpager.currentItem = binding!!.viewpager.currentItem + 1
        }
        binding!!.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pager positions start at 0 but the label starts at 1, so position 2 shows "3".
                binding?.position?.text = (position + 1).toString()
                binding?.next?.text =
                    if (position == binding!!.viewpager.adapter!!.itemCount - 1)
                        "最后一题" else "下一题"
            }
        })
    }

    override fun initModel() {
        viewModel.trueOrFalseDataObservable.observe(this) {
            hideLoading()
            val list = it?.qtList
            // A null result and an empty list are treated the same way: both lead to the error
            // view.
            if (it != null && list?.isNotEmpty() == true) {
                binding?.size?.text = "/${list.size}题"
                // Sets the button text before any page is selected, so a single-question list
                // starts with the last-question label.
                binding?.next?.text = if (list.size == 1) "最后一题" else "下一题"
                binding?.viewpager?.adapter = object :
                    FragmentStateAdapter(this@JudgementQuestionActivity) {
                    // Each page's fragment receives only its position, under the "index" key.
                    override fun createFragment(position: Int): Fragment {
                        val fragment = TrueOrFalseFragment()
                        val bundle = Bundle()
                        bundle.putInt("index", position)
                        fragment.arguments = bundle
                        return fragment
                    }


                    // The count is read from the result captured by this observer call, so it
                    // always matches the list that built this adapter.
                    override fun getItemCount(): Int = it.qtList!!.size
                }
            } else {
                showErrorView("暂无题目")
            }
        }
    }

    override fun initData() {
        setTitleText("练习")
        showLoading()
        val videoId = this.videoId
        // The loading indicator shown above is still visible on this path; hiding it is left to
        // whatever reacts to the null value.
        if (videoId.isNullOrEmpty()) {
            viewModel.trueOrFalseData.value = null
        } else {
            viewModel.getTrueOrFalse(videoId)
        }
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        videoId = intent.getStringExtra(BUNDLE_KEY_VIDEO_ID)
    }

    // After the base handling runs, the error message is also shown in the error view, with null
    // as the second argument.
    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        showErrorView(bean.msg, null)
    }

    // Seven views are checked, but only the next button, position label, size label and pager are
    // kept alongside the root.
    override fun createBinding(): JudgementQuestionBinding {
        val view = layoutInflater.inflate(R.layout.activity_judgement_question, null, false)
        // Required views are checked in order; the id last tried names the missing one.
        var id = R.id.aoq_next
        run {
            val next = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.question_peancil_icon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.question_position
            val position = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.question_size
            val size = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.question_type
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.question_year
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewpager
            val viewpager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            return JudgementQuestionBinding(view as LinearLayout, next, position, size, viewpager)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<QuestionViewModel> = QuestionViewModel::class.java

}
