/*
 * Shows one question from the shared QuestionViewModel, picked by the "index" argument, either as
 * an image or as rich text. readArguments must run before initViews, because initViews looks the
 * question up by that index. An empty content string switches to the image view; otherwise the
 * content is rewritten into HTML and rendered into the text view.
 */
package app.listener

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ScrollImageBinding
import app.viewmodel.QuestionViewModel
import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseFragment

class InformationFragment : BaseFragment<ScrollImageBinding, QuestionViewModel>() {
    private var index: Int? = null
    override fun isClassListPage(): Boolean {
        return true
    }

    override fun getModelClass(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScrollImageBinding {
        return ScrollImageBinding.inflate(inflater, container, false)
    }

    override fun bindEvents() {
    }

    override fun readArguments(args: Bundle) {
        // getInt without a default returns 0 when the key is absent, so index is never null after
        // this call.
        index = args.getInt("index")
    }

    override fun loadData() {
    }

    override fun initViews() {
        // A null question shows the error view and returns, leaving both views as they were.
        val info = model.getQuestion(index!!) ?: run {
            showErrorView("题目信息错误。", null)
            return
        }
        if (info.content.length == 0) {
            // imageUrl is used unless it is null or empty, in which case imageUrl2 is loaded.
            val url = if (info.imageUrl.isNullOrEmpty()) info.imageUrl2 else info.imageUrl
            binding!!.textView.visibility = View.GONE
            binding!!.imageView.visibility = View.VISIBLE
            Glide.with(this).load(url).into(binding!!.imageView)

        } else {
            //处理富文本
            var text = info.content
            val bean = model.getQuestion(index!!)
            binding!!.textView.visibility = View.VISIBLE
            binding!!.imageView.visibility = View.GONE
            val split = bean!!.datumSplit
            // Every occurrence of datumSplit is wrapped in a highlighted paragraph. An empty split
            // is skipped, because replacing an empty string would insert the markup between every
            // character.
            if (split.length > 0) {
                text = text.replace(split, "<p style=\"background-color: #C6DFFF;\">$split</p>")
            }
            // Braces mark underlined coloured spans: "a{b}c" becomes a<u><font ...>b</font></u>c.
            // Each brace is replaced on its own, whether or not it is balanced.
            text = text.replace("{", "<u><font color = \"#F04343\">")
            text = text.replace("}", "</font></u>")
            text = text.replace("\n", "<br>")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.textView.text =
                    Html.fromHtml(
                        text,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                binding!!.textView.text = Html.fromHtml(text)
            }
        }
    }

    companion object
}
