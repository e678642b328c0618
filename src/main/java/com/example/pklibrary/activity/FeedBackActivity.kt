/*
 * Collects a feedback text and up to three picked images, then submits them through the view
 * model. The intent extras are copied into one FeekBackBean in parseIntent. Picker results replace
 * selectImages in onActivityResult, and the horizontal image list is drawn from that list. The
 * submit button copies the trimmed text and the images into the same bean and calls
 * updateFeedBack. The textResult observer then hides the loading view, shows the message and
 * closes the screen.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.MineQaServiceAskImgSelectBinding
import app.binding.InputListBinding
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.FeekBackBean
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import app.ui.RightSpacingDecoration
import app.viewmodel.TextViewModel
import app.listeners.FeedBackTypeListener
import app.listeners.FeedBackRunnable
import app.listeners.ActionClickListener4
import app.listeners.LawListClickListener
import com.luck.picture.lib.PictureSelector
import java.util.ArrayList

class FeedBackActivity : BaseActivity<InputListBinding, TextViewModel>() {
    /**
     * initView reads code to decide whether the container is shown, so parseIntent must have
     * filled it first.
     */
    private var code: String? = null
    private var zhishiId: String? = null
    private var questionId: String? = null
    /**
     * Single bean shared by parseIntent, the radio group listener (which receives this activity)
     * and the submit handler, which sends it as a whole.
     */
    val feedBack = FeekBackBean()
    val imageAdapter = ImageAdapter()
    /**
     * The 3 is only the initial capacity; the adapter's item count is what treats three images as
     * the point where the add cell disappears.
     */
    val selectImages = ArrayList<LocalMedia>(3)
    val pictureStyle = R.style.picture_Sina_style

    companion object {}

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        code = intent.getStringExtra("code")
        zhishiId = intent.getStringExtra("zhishiId")
        questionId = intent.getStringExtra("questionId")
        feedBack.code = code
        feedBack.zhishiId = zhishiId
        feedBack.questionId = questionId
    }

    override fun initModel() {
        // Any result, whatever its text, dismisses loading and finishes the activity, so the
        // screen always closes once a submission answers.
        viewModel.textResult.observe(this) {
            hideLoading()
            showToast(it)
            finish()
        }
    }

    override fun initView() {
        // With no code extra the container is hidden and the rest of the form stays usable.
        if (code.isNullOrEmpty()) {
            binding!!.container.visibility = View.GONE
        }
        //准备RecyclerView
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.recycler.layoutManager = layoutManager
        // 18dp is converted to pixels for the current density, e.g. a density of 2.0 gives 36px of
        // right spacing per item.
        val space =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
                .toInt()
        //添加RecyclerView图片间距
        binding!!.recycler.addItemDecoration(RightSpacingDecoration(space))
        binding!!.recycler.adapter = imageAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Clearing first makes the list mirror only the latest picker selection instead of
            // adding to earlier picks.
            selectImages.clear()
            val localMedia = PictureSelector.obtainMultipleResult(data)
            selectImages.addAll(localMedia)
            // The runnable is queued on the recycler's message queue rather than run inside this
            // callback.
            binding!!.recycler.post(FeedBackRunnable(this))
        }
    }

    override fun getViewModelClass() = TextViewModel::class.java
    override fun createBinding(): InputListBinding {
        return InputListBinding.inflate(layoutInflater)
    }

    /**
     * The title bar's right text as a button in the given colour.
     */
    private fun setRightButton(text: String, color: Int, listener: View.OnClickListener) {
        // If titleBarBinding is null the text and listener are still set but the colour is
        // skipped.
        setRightText(text, listener)
        titleBarBinding?.rightText?.setTextColor(color)
    }

    override fun initListener() {
        setRightButton("提交", Color.parseColor("#217ff3")) {
            val text = binding!!.searchInput.text
            // The check uses the raw editor text; trimming happens only when the content is
            // stored.
            if (text.isNullOrEmpty()) {
                showToast("您还没有填写内容")
            } else {
                showLoading()
                feedBack.content = text.trim().toString()
                feedBack.selectImages = selectImages
                viewModel.updateFeedBack(feedBack)
            }
        }
        binding!!.radioGroup.setOnCheckedChangeListener(
            FeedBackTypeListener(this)
        )
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // The counter shows the current length over 500. Pasting 520 characters makes
                // setText keep the first 500, which fires this watcher again and the counter then
                // reads 500/500.
                val length = s?.length ?: 0
                binding!!.titleText.text = "$length/500"
                if (length > 500) {
                    binding!!.searchInput.setText(s?.subSequence(0, 500)?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, i: Int
        ) = ImageViewHolder(
            MineQaServiceAskImgSelectBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )

        /**
         * One trailing add cell is shown while fewer than three images are picked: 0 images gives
         * 1 item, 2 gives 3, and 3 gives 3 with no add cell.
         */
        override fun getItemCount() = if (selectImages.size < 3) selectImages.size + 1
        else selectImages.size

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            try {
                // For the trailing add cell the position equals selectImages.size, so this index
                // throws and the catch branch draws that cell.
                val localMedia = selectImages[position]
                Glide.with(this@FeedBackActivity).load(localMedia.getPath())
                    .into(holder.binding.askQuestionImg)
                holder.binding.askQuestionImgDelete.visibility = View.VISIBLE
            } catch (e: IndexOutOfBoundsException) {
                // The add cell shows the add_img picture with its delete button hidden.
                Glide.with(this@FeedBackActivity).load(R.mipmap.add_img)
                    .into(holder.binding.askQuestionImg)
                holder.binding.askQuestionImgDelete.visibility = View.GONE
            }
        }

        inner class ImageViewHolder(val binding: MineQaServiceAskImgSelectBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Listeners are attached once when the holder is created, not on each bind, and each
             * receives this holder rather than a fixed position.
             */
            init {
                binding.askQuestionImg.setOnClickListener(
                    ActionClickListener4(
                        this@FeedBackActivity, this, 0
                    )
                )
                binding.askQuestionImgDelete.setOnClickListener(
                    LawListClickListener(
                        this@FeedBackActivity, this, this@ImageAdapter, 0
                    )
                )
            }
        }
    }
}
