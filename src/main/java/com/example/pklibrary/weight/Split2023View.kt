package com.example.pklibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Splits the screen between a question's material (the first child, upper pane) and the question
 * itself (the last child). With the split off, the material pane is hidden and the question takes
 * the whole height.
 */
class Split2023View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setSplitEnabled(enabled: Boolean) {
        // With fewer than two children there is no separate material pane, so a lone child is
        // never hidden.
        if (childCount < 2) return
        // Only the first child changes; GONE gives its height to the question.
        getChildAt(0).visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
