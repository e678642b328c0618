/*
 * Gathers the results of one batch of image uploads for an article through a builder and two
 * counters, which every callback in the batch must share. Once finishedCount reaches
 * article.selectImages.size, the article is submitted only if every upload succeeded; otherwise a
 * single error goes to uploader.callback.
 */
package app.api

import com.example.pklibrary.bean.ArticleSubmitBean
import callback.ErrorCallback
import kotlin.jvm.internal.Ref

class ArticleImageCallback(
    private val builder: StringBuilder,
    private val successCount: Ref.IntRef,  // 成功数量
    private val finishedCount: Ref.IntRef, // 上传完成数量
    private val article: ArticleSubmitBean,
    private val uploader:ArticleApi
) : ErrorCallback {
    /**
     * Fixed action name for the submit call and for every error report, so the action passed into
     * onError is ignored.
     */
    private val action = "submitArticle"
    override fun onSuccess(t1: String?, t2: Any?) {
        if (builder.isEmpty()) {
            builder.append(t2 as String)
        } else {
            // Joins results with "|": results a and then b give "a|b".
            builder.append("|").append(t2 as String)
        }
        ++successCount.element // 成功数+1
        ++finishedCount.element

        // 所有图片都上传
        if (successCount.element == finishedCount.element && finishedCount.element == article.selectImages.size) {
            article.image = builder.toString() // 成功上传的都是已经成功上传，所以直接赋值
            uploader.submitArticle(action, article)
        } else if (finishedCount.element == article.selectImages.size) {  // 失败了不再提交
            uploader.callback?.onError(action, "0", "图片上传失败")
        }
    }

    override fun onError(
        action: String?,
        code: String?,
        message: String?
    ) {
        ++finishedCount.element
        // 所有图片上传完毕
        if (finishedCount.element == article.selectImages.size) {
            // Reports only when this failure is the last result of the batch, carrying this
            // failure's code and message.
            uploader.callback?.onError(this.action, code, message)
        }
    }
}
