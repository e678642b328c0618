/*
 * Shows a status page with a message in place of another view and puts that view back later.
 * showStatus swaps the page into the target's parent at the same child index and records the
 * replaced view in originalView2. restoreOriginalView reverses the swap and clears that record.
 * Clicks on the page go to whatever retryListener holds when the click happens.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.LinearTextBinding
import com.example.pklibrary.R

class StatusView
    (parentView: View?) {
    var originalView: LinearTextBinding? = null
    var originalView2: View? = null
    var retryListener: View.OnClickListener? = null

    init {
        // parentView must not be null; it only supplies the context, and the page is inflated
        // without a parent.
        val root = LayoutInflater.from(parentView!!.context).inflate(R.layout.status_page, null, false)
        val msgId = R.id.sp_msg
        val msgView = ViewBindings.findChildViewById<TextView>(root, msgId)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(msgId))
        val binding = LinearTextBinding(root as LinearLayout, msgView)
        originalView = binding
        // 点击状态页时交给重试监听处理
        binding.root.setOnClickListener { v -> retryListener?.onClick(v) }
    }

    fun restoreOriginalView() {
        val original = originalView2
        val statusView = originalView?.root

        // Nothing changes unless a view was replaced and the page is still attached to a
        // ViewGroup.
        if (original != null && statusView != null) {
            val parent = statusView.parent as? ViewGroup
            parent?.let {
                val index = it.indexOfChild(statusView)
                it.removeView(statusView)
                it.addView(original, index)
                originalView2 = null
            }
        }
    }

    fun showStatus(
        originalView: View,
        message: String?,
        onRetryClick: View.OnClickListener?
    ) {
        retryListener = onRetryClick
        val statusViewBinding = originalView.hashCode()
        // Showing on the same view again, compared by hashCode, only updates the message; the
        // return leaves showStatus.
        if (originalView2?.hashCode() == statusViewBinding) {
            this.originalView!!.let { binding ->
                binding.titleText.text = message ?: ""
                return
            }
        }

        // 恢复之前的视图
        if (originalView2 != null) {
            // A page shown over a different view is first swapped back, so only one view is
            // replaced at a time.
            restoreOriginalView()
        }

        // 记录原始视图
        originalView2 = originalView
        this.originalView!!.let { binding ->
            val statusRoot = binding.root

            // 添加到视图树中
            if (statusRoot.parent == null) {
                statusRoot.layoutParams = originalView.layoutParams
                statusRoot.id = originalView.id
                val parent = originalView.parent as ViewGroup
                val index = parent.indexOfChild(originalView)
                parent.removeView(originalView)
                parent.addView(statusRoot, index)
            }

            // 设置内容和点击事件
            binding.titleText.text = message ?: ""
            // With no retry listener, the page takes no clicks.
            statusRoot.isClickable = retryListener != null
        }
    }
}
