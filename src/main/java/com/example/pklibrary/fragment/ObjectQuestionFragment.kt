/*
 * Shows one question from a shared QuestionViewModel, picked by the index read from the fragment
 * arguments. createBinding checks the inflated layout for every required child and builds an
 * ItemSplitBinding. initViews fills the question text and material, connects the options
 * RecyclerView to a QuestionOptionAdapter over the same model and index, and then calls
 * refreshContent. refreshContent shows or hides the answer area from the model's isCollected
 * result for this index, and it runs again on each loadingStateObservable emission through the
 * observer set up in bindEvents. Every method that reads index unwraps it with !!, so
 * readArguments has to run before any of them.
 */
package com.example.pklibrary.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ItemSplitBinding
import app.listeners.NavigationClickListener
import app.listeners.TypedObserver
import app.ui.PreferenceStore
import app.viewmodel.QuestionViewModel
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.weight.Split2023View
import adapter.QuestionOptionAdapter

class ObjectQuestionFragment : BaseFragment<ViewBinding, QuestionViewModel>() {

    /**
     * Set only by readArguments; until then it is null, and each !! use of it throws.
     */
    var index: Int? = null

    /**
     * Reads from the model on every call, so the answer area follows the current isCollected state
     * for this index. When that is true, the three answer views become visible and take the
     * explanation, the answer string and the answer from getQuestion, and the options adapter
     * redraws all rows. When it is false, the same three views are set to GONE and their old text
     * is kept. A null question leaves the three texts empty.
     */
    fun refreshContent() {
        val q = (model as QuestionViewModel).isCollected(index!!)
        if (q) {
            (binding!! as ItemSplitBinding).contentLayout.visibility = android.view.View.VISIBLE
            (binding!! as ItemSplitBinding).bottomLayout.visibility = android.view.View.VISIBLE
            (binding!! as ItemSplitBinding).titleText.visibility = android.view.View.VISIBLE
            (binding!! as ItemSplitBinding).titleText.text = getQuestion()?.wzjx
            (binding!! as ItemSplitBinding).footerText.text = getQuestion()?.getAnswerStr()
            (binding!! as ItemSplitBinding).bottomText.text = getQuestion()?.answer
            (binding!! as ItemSplitBinding).recycler.adapter?.notifyDataSetChanged()
        } else {
            (binding!! as ItemSplitBinding).contentLayout.visibility = android.view.View.GONE
            (binding!! as ItemSplitBinding).bottomLayout.visibility = android.view.View.GONE
            (binding!! as ItemSplitBinding).titleText.visibility = android.view.View.GONE
        }
    }

    /**
     * The view is inflated without being attached; the container only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_object_question, container, false)
        // Each required child view is looked up in turn; the first one missing is reported
        var id = R.id.option_parent
        // Seven of these lookups only check that a view exists and do not keep it.
        // ItemSplitBinding receives the root plus the nine views that are kept.
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
            id = R.id.question_analyze
            val questionAnalyze = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (questionAnalyze != null) {
                id = R.id.question_content
                val questionContent = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (questionContent != null) {
                    id = R.id.question_material
                    val questionMaterial = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (questionMaterial != null) {
                        id = R.id.question_material_parent
                        if (ViewBindings.findChildViewById<NestedScrollView>(rootView, id) != null) {
                            id = R.id.question_options
                            val questionOptions = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                            if (questionOptions != null) {
                                id = R.id.question_options_parent
                                if (ViewBindings.findChildViewById<NestedScrollView>(rootView, id) != null) {
                                    id = R.id.question_parentLayout
                                    val questionParentLayout = ViewBindings.findChildViewById<Split2023View>(rootView, id)
                                    if (questionParentLayout != null) {
                                        id = R.id.question_qa_icon
                                        if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                                            id = R.id.question_qa_parent
                                            val questionQaParent = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                            if (questionQaParent != null) {
                                                id = R.id.question_qa_tv
                                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                    id = R.id.question_real_answer_pre
                                                    if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                        id = R.id.question_real_answer_text
                                                        val questionRealAnswerText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                        if (questionRealAnswerText != null) {
                                                            id = R.id.question_user_answer
                                                            val questionUserAnswer = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                                            if (questionUserAnswer != null) {
                                                                id = R.id.question_user_answer_pre
                                                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                                    id = R.id.question_user_answer_text
                                                                    val questionUserAnswerText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                    if (questionUserAnswerText != null) {
                                                                        // The cast requires the layout's top element to be a
                                                                        // RelativeLayout; any other root type throws
                                                                        // ClassCastException here.
                                                                        return ItemSplitBinding(
                                                                            rootView as RelativeLayout,
                                                                            questionAnalyze,
                                                                            questionContent,
                                                                            questionMaterial,
                                                                            questionOptions,
                                                                            questionParentLayout,
                                                                            questionQaParent,
                                                                            questionRealAnswerText,
                                                                            questionUserAnswer,
                                                                            questionUserAnswerText
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first one not found, so the message gives
        // that view's full resource name. For example, it names question_qa_tv when every check
        // before it passed.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The fragment itself is the owner, and each emission that TypedObserver passes on re-runs
     * refreshContent, so the answer area follows changes in the model.
     */
    override fun bindEvents() {
        val viewModel = model as QuestionViewModel
        viewModel.loadingStateObservable.observe(
            this,
            TypedObserver({
                refreshContent()
            }, 6)
        )
    }

    /**
     * Only the click handler for the answer area is attached here; initViews fills in the question
     * content.
     */
    override fun loadData() {
        (binding!! as ItemSplitBinding).bottomLayout.setOnClickListener(NavigationClickListener(this, 4))
    }

    override fun initViews() {
        // With no material (null or empty), the split is turned off and the material text is left
        // untouched; otherwise the split is turned on and shows the material.
        if (getQuestion()?.material.isNullOrEmpty()){
            (binding!! as ItemSplitBinding).splitView.setSplitEnabled(false)
        }else{
            (binding!! as ItemSplitBinding).splitView.setSplitEnabled(true)
            (binding!! as ItemSplitBinding).dateText.text = getQuestion()!!.material
        }

        // The answer is added below the question content only when the stored user's mobile
        // matches one of the three listed values. For any other or null mobile, showAns stays
        // empty and the text ends in a bare newline.
        var mobilePhoneNumber = PreferenceStore.getUserInfo(requireContext())?.mobile
        var showAns: String? = ""
        if(mobilePhoneNumber ==  "13800000001" || mobilePhoneNumber == "13800000002" || mobilePhoneNumber == "13800000003"){
            showAns = getQuestion()!!.answer
        }
        (binding!! as ItemSplitBinding).subtitleText.text =  "${ getQuestion()!!.content}\n${showAns}"

        (binding!! as ItemSplitBinding).recycler.layoutManager = LinearLayoutManager(requireContext())
        // 14 dp is converted to pixels for this screen and truncated by toInt: at density 2.0 that
        // gives 28 px, and at 2.625 it gives 36 px (from 36.75).
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, requireContext().resources.displayMetrics).toInt()
        (binding!! as ItemSplitBinding).recycler.addItemDecoration(ItemSpacingDecoration(spacing))
        (binding!! as ItemSplitBinding).recycler.adapter = QuestionOptionAdapter(model as QuestionViewModel, index!!)
        // This call comes last, after the adapter is set, so notifyDataSetChanged in the visible
        // branch reaches the new adapter.
        refreshContent()
    }
    
    /**
     * Adds the given pixel gap above every option row except the first, so gaps fall only between
     * rows.
     */
    private class ItemSpacingDecoration(
        private val space: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // indexOfChild gives the view's place among the children currently attached to the
            // RecyclerView; index 0 gets no top offset.
            val pos = parent.indexOfChild(view)
            if (pos != 0) outRect.top = space
        }
    }

    override fun isClassListPage(): Boolean {
        return true
    }

    /**
     * Looks the question up through the model on every call, with no caching. It may return null,
     * which callers either accept through ?. or turn into an exception through !!.
     */
    fun getQuestion(): QuestionDataBean? {
        return (model as QuestionViewModel).getQuestion(index!!)
    }


    override fun getModelClass(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing argument picks index 0 instead
     * of leaving index null.
     */
    override fun readArguments(bundle: Bundle) {
        index = bundle.getInt("index")
    }

    companion object {

    }
}
