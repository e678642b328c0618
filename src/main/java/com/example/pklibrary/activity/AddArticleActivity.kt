/*
 * A screen for posting either an article or a mood, chosen by comparing the pagerType extra with
 * pagerTypes. The user types text and picks up to three images; the picker's result fills
 * selectImages, which ImageAdapter shows with an extra add slot at the end. On submit, the input
 * is checked against the rules for its type. Any images are then uploaded through OssTokenManager
 * with ArticleImageCallback; with no images, the bean goes straight to ArticleApi.submitArticle.
 * When the view model posts its string result, the screen hides the loading view, shows a toast
 * and closes.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ArticleApi
import app.api.ArticleImageCallback
import binding.ActivityAddArticleBinding
import app.binding.MineQaServiceAskImgSelectBinding
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ArticleSubmitBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref
import app.listeners.ActionClickListener
import app.listeners.MasterClickListener
import app.ui.OssTokenManager
import app.ui.RightSpacingDecoration
import app.viewmodel.StringResultViewModel
import java.io.File

class AddArticleActivity : BaseActivity<ActivityAddArticleBinding, StringResultViewModel>() {

    private val imageAdapter = ImageAdapter()
    /**
     * The 3 is only the starting capacity. The limit of three images shown is kept by
     * ImageAdapter.getItemCount.
     */
    val selectImages = ArrayList<LocalMedia>(3)

    val pictureStyle = R.style.picture_Sina_style
    /**
     * Null when the extra is missing. In that case the screen takes the mood layout and the
     * submitted type code is empty.
     */
    private var pagerType: String? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        pagerType = intent.getStringExtra("pagerType")
    }

    override fun initModel() {
        viewModel.stringResultObservable.observe(this) {
            hideLoading()
            showToast("发布成功")
            finish()
        }
    }

    override fun initView() {
        if (pagerType == pagerTypes[0]) {
            setTitleText("发布文章")
            binding!!.aaaTitle.visibility = View.VISIBLE
            // Replaces every "20" in the layout's hint with "50", matching the article minimum
            // checked on submit.
            binding!!.aaaContent.hint = binding!!.aaaContent.hint.toString().replace("20", "50")
        } else {
            setTitleText("发表心情")
            binding!!.aaaTitle.visibility = View.GONE
        }
        binding!!.aaaImgList.apply {
            layoutManager = LinearLayoutManager(this@AddArticleActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // Converts 18 dp to whole pixels for the gap after each image, for example 36 px at
            // density 2.
            addItemDecoration(RightSpacingDecoration(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f, this@AddArticleActivity.resources.displayMetrics).toInt()))
            adapter = imageAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The picker returns the whole selection, so the old list is cleared rather
                    // than appended to.
                    selectImages.clear()
                    selectImages.addAll(PictureSelector.obtainMultipleResult(data))
                    // Posting the refresh runs it on the RecyclerView's message queue, after the
                    // current layout pass.
                    binding!!.aaaImgList.post { imageAdapter.notifyDataSetChanged() }
                }
            }
        }
    }

    override fun createBinding() = ActivityAddArticleBinding.inflate(layoutInflater)

    override fun initListener() {
        setRightText("提交") {
            val content = binding?.aaaContent?.text?.toString() ?: ""
            val contentLength = content.length
            // 文章：标题不能为空，内容不能为空
            val message = if (pagerType == pagerTypes[0]) {
                if (binding?.aaaTitle?.text.isNullOrEmpty()) {
                    "请输入内容标题"
                } else if (contentLength < 50) {
                    "字数不足50"
                } else if (contentLength > 2000) {
                    "字数超出"
                } else ""
            } else {
                if (contentLength > 200) {
                    "字数超出"
                } else if (contentLength == 0 && selectImages.size == 0) {
                    "内容不能为空"
                } else ""
            }
            if (message.isNotEmpty()) showToast(message) else {
                showLoading()
                val topic = binding?.aaaTitle?.text?.toString() ?: ""
                // Maps the screen type to the submitted code: "1" for an article, "2" for a mood,
                // and "" when pagerType matches neither.
                val bean = ArticleSubmitBean(when(pagerType) {
                    pagerTypes[0] -> "1"
                    pagerTypes[1] -> "2"
                    else -> ""
                }, topic, content, selectImages = selectImages)
                val application = viewModel.getApplication<Application>()
                // The same total counter, curIndex counter and StringBuilder are passed to every
                // image's callback, so all uploads share that state.
                if (bean.selectImages.isNotEmpty()) {
                    val total = Ref.IntRef()
                    val curIndex = Ref.IntRef()
                    val images = StringBuilder()
                    for (select in bean.selectImages) {
                        OssTokenManager.instance.uploadFile(application, File(select.path),
                            ArticleImageCallback(images, total, curIndex, bean, viewModel.model as ArticleApi))
                    }
                } else (viewModel.model as ArticleApi).submitArticle("submitArticle", bean)
            }
        }
        // The counter's limit comes from here: 3000 for articles and 200 for moods. The submit
        // check above sets the bounds that are actually enforced.
        val maxLength = if (pagerType == pagerTypes[0]) 3000 else 200
        binding?.aaaNumber?.text = "0/$maxLength"
        binding!!.aaaContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit and shows the current length against the limit, for
                // example "12/200".
                binding?.aaaNumber?.text = "${s?.length ?: 0}/${maxLength}"
            }
        })
    }

    override fun getViewModelClass() = StringResultViewModel::class.java

    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(val binding: MineQaServiceAskImgSelectBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.askQuestionImg.setOnClickListener(ActionClickListener(this@AddArticleActivity, this, 0))
                binding.askQuestionImgDelete.setOnClickListener(MasterClickListener(this@AddArticleActivity, this, this@ImageAdapter))
            }
        }

        override fun getItemCount(): Int {
            // Adds one trailing add slot while fewer than three images are chosen: 0 images give 1
            // item, 2 give 3, and 3 give 3.
            return selectImages.size.let { if (it < 3) it + 1 else it }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MineQaServiceAskImgSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                ImageViewHolder(it)
            }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) = with(holder) {
            // A position past the end of the selection throws IndexOutOfBoundsException. The catch
            // turns that slot into the add placeholder with the delete button hidden. For example,
            // with 2 images, position 2 is the add slot.
            try {
                val media = selectImages[position]
                Glide.with(this@AddArticleActivity).load(media.path).into(binding.askQuestionImg)
                binding.askQuestionImgDelete.visibility = View.VISIBLE
            } catch (e: IndexOutOfBoundsException) {
                Glide.with(this@AddArticleActivity).load(R.mipmap.add_img).into(binding.askQuestionImg)
                binding.askQuestionImgDelete.visibility = View.GONE
            }.run {}
        }
    }

    companion object {
        /**
         * The pagerType extra is compared with these: index 0 means article and index 1 means
         * mood.
         */
        val pagerTypes = arrayOf("文章","心情")
    }
}
