/*
 * A RecyclerView adapter, not a listener: each row shows a PkResultListBean's pkName, createStr
 * and win. Each row's root carries an ItemClickListener built with this adapter, the holder and 1
 * when the holder is made.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemResultPkBinding
import app.callback.ResultCallback
import app.listeners.ItemClickListener
import com.example.pklibrary.bean.PkResultListBean

/**
 * The PK history list (PkResultActivity). A tapped row goes to callback through ItemClickListener,
 * except rows that cannot be viewed (see ItemClickListener).
 */
class PhoneClickListener : RecyclerView.Adapter<PhoneClickListener.PhoneViewHolder>() {
    /**
     * Callers fill this list directly, and the adapter calls no notify method itself, so whoever
     * changes the list must announce the change.
     */
    @JvmField
    val results = ArrayList<PkResultListBean>()
    @JvmField
    var callback: ResultCallback<PkResultListBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val holder = PhoneViewHolder(ItemResultPkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener(ItemClickListener(this, holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val bean = results[position]
        holder.binding.pkName.text = bean.pkName
        holder.binding.createStr.text = bean.createStr
        holder.binding.win.text = bean.win
    }

    override fun getItemCount() = results.size

    class PhoneViewHolder(@JvmField val binding: ItemResultPkBinding) : RecyclerView.ViewHolder(binding.root)
}
