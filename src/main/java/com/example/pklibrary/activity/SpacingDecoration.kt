/*
 * Adds the given pixel spacing below every item, and to the right of every item except the one at
 * adapter position 0.
 */
package com.example.pklibrary.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 不同条目间的间距
class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.right = spacing
        }
        outRect.bottom = spacing
    }
}
