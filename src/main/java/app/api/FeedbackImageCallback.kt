/*
 * Gathers the results of one batch of image uploads for a feedback item through a shared builder
 * and two shared counters. When finishedCount equals feedback.selectImages.size, the joined
 * results become feedback.image and the item is submitted only if every upload succeeded;
 * otherwise one error is sent to uploader.callback. A null selectImages throws at every completion
 * check.
 */
package app.api

import com.example.pklibrary.bean.FeekBackBean
import callback.ErrorCallback
import kotlin.jvm.internal.Ref

class FeedbackImageCallback(
    private val builder: StringBuilder,
    private val successCount: Ref.IntRef,  // 成功数量
    private val finishedCount: Ref.IntRef, // 上传完成数量
    private val feedback: FeekBackBean,
    private val uploader:FeedbackApi
) : ErrorCallback {
    override fun onSuccess(action: String?, t2: Any?) {
        if (builder.isEmpty()) {
            builder.append(t2 as String)
        } else {
            builder.append("|").append(t2 as String)
        }
        ++successCount.element // 成功数+1
        ++finishedCount.element
        // 所有图片都上传
        if (successCount.element == finishedCount.element && finishedCount.element == feedback.selectImages!!.size) {
            feedback.image = builder.toString() // 成功上传的都是已经成功上传，所以直接赋值
            // A null action is sent on as an empty string.
            uploader.submitFeedback(action?:"",feedback)
        } else if (finishedCount.element == feedback.selectImages!!.size) {  // 失败了不再提交
            // Reached when the last result is a success but an earlier upload failed.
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
        if (finishedCount.element == feedback.selectImages!!.size) {
            // Unlike the success path, this passes on the incoming action as it is, which may be
            // null.
            uploader.callback?.onError(action, code, message)
        }
    }
}
