/*
 * Before each draw, pads the text view equally on the left and right so its text and left compound
 * drawable sit together. onDraw measures the widest laid-out line, adds the left drawable's
 * intrinsic width, and adds compoundDrawablePadding only when both text and drawable are present.
 * The remainder of the inner width becomes both side paddings, and vertical padding is set to 0.
 */
package com.example.pklibrary.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import kotlin.math.max

class DrawableCenterTextView : androidx.appcompat.widget.AppCompatTextView {

    /**
     * context!! throws NullPointerException for a null context in every constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?) : super(context!!) {}

    override fun onDraw(canvas: Canvas?) {
        /*
         * 可用宽度减去文本和左侧图标的宽度，作为左右两边的内边距
         */
        val availableWidth: Float = this.width - paddingLeft - paddingRight.toFloat()

        // The widest line is the largest getLineRight over all lines, and is 0 when there is no
        // layout yet.
        val textWidth = layout?.run{
            (0 until lineCount).fold(0f) { right, line ->
                max(right, getLineRight(line)) } }?:0f

        val drawables: Array<Drawable?> = compoundDrawables
        val drawableLeft: Drawable? = drawables[0]
        val drawableWidth = drawableLeft?.intrinsicWidth ?: 0
        // For example, width 300 with no padding, text 100, icon 40 and gap 10 gives 300 - 150 =
        // 150 on each side.
        val leftPadding = (availableWidth - (textWidth + drawableWidth.toFloat()
                + (if (textWidth > 0f && drawableLeft != null) compoundDrawablePadding else 0).toFloat())).toInt()
        val rightPadding = leftPadding

        // A result of 0 keeps the current padding, while a negative result is still applied.
        if (leftPadding != 0) {
            setPadding(leftPadding, 0, rightPadding, 0)
        }
        super.onDraw(canvas)
    }
}
