/*
 * Expands or collapses a question row, building its nested child list on the first tap.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingAdapter.BaseViewHolder
import databinding.ItemCsOneBinding
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.fragment.CSFragment
import com.example.pklibrary.fragment.CSFragment.CSAdapter

class QuestionClickListener internal constructor(private val adapter: CSAdapter, private val holder: BaseViewHolder, private val fragment: CSFragment, private val binding: ItemCsOneBinding) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val item = adapter.items[holder.layoutPosition] as CSQuestionBean
        // The child adapter is created only while the nested RecyclerView has none. It is seeded
        // with the item's lawId and zhshiList, and later taps reuse it.
        if ((holder.binding as ItemCsOneBinding).icoRv.adapter == null) {
            val childAdapter = fragment.CSChildAdapter(item.lawId)
            (holder.binding as ItemCsOneBinding).icoRv.layoutManager = LinearLayoutManager(binding.root.context)
            (holder.binding as ItemCsOneBinding).icoRv.adapter = childAdapter
            childAdapter.setList(item.zhshiList)
        }
        // changeShowChild is called on the item before updateItem redraws the row at the same
        // position.
        item.changeShowChild()
        adapter.updateItem(holder.layoutPosition, false)
    }

}
