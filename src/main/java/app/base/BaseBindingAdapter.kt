package app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter whose rows are view bindings. Items are untyped; subclasses cast them in
 * onBindViewHolder.
 */
abstract class BaseBindingAdapter : RecyclerView.Adapter<BaseBindingAdapter.BaseViewHolder>() {

    /**
     * Anyone changing items directly must also call the matching notify method.
     */
    @JvmField
    val items: MutableList<Any?> = ArrayList()

    /**
     * Replaces all items; null clears the list.
     */
    fun setList(list: List<*>?) {
        items.clear()
        // Because of the clear above, setList(items) empties the list.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Appends list after the current items; only the new range is announced.
     */
    fun addData(list: List<*>) {
        val start = items.size
        items.addAll(list)
        // The range starts at the old size. For example, 5 items plus 3 new gives
        // notifyItemRangeInserted(5, 3). An empty list inserts nothing.
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Rebinds one row. Without animate the row is redrawn in place, without the change fade.
     */
    fun updateItem(position: Int, animate: Boolean) {
        // Any non-null payload does this; the value false is never read here.
        if (animate) notifyItemChanged(position) else notifyItemChanged(position, false)
    }

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    /**
     * Called once per created row, to set its click listeners.
     */
    open fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = createBinding(parent)
        // bindClick runs before any bind, so a listener must read the holder's position when
        // clicked.
        return BaseViewHolder(binding).also { bindClick(binding, it) }
    }

    override fun getItemCount(): Int = items.size

    class BaseViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
