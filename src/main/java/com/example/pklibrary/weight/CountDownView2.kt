package com.example.pklibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The countdown strip of the home screen (app.binding.HomeBinding.countDownView). No caller gives
 * it a date, so it stays an empty row.
 */
class CountDownView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
