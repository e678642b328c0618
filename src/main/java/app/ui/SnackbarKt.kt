/*
 * Shows a short Snackbar whose default text is replaced by a custom exam-result layout that holds
 * an icon and a message.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.pklibrary.R
import com.google.android.material.snackbar.Snackbar

/**
 * success chooses the icon. true shows the success image, false shows the failure image, and null
 * hides the icon so that only msg is shown.
 */
fun showExamResult(view: View, msg: String, success: Boolean?) {
    val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
    // 用自定义的考试结果布局替换默认内容，并居中显示
    @SuppressLint("InflateParams") val resultView = LayoutInflater.from(view.context).inflate(R.layout.snackbar_exam_result, null)
    val iconView = resultView.findViewById<ImageView>(R.id.ser_iv)
    val textView = resultView.findViewById<TextView>(R.id.ser_tv)
    if (success == true) {
        iconView.setImageResource(R.mipmap.icon_exam_success)
    } else if (success == false) {
        iconView.setImageResource(R.mipmap.icon_exam_failed)
    } else {
        iconView.visibility = View.GONE
    }

    textView.text = msg
    // The custom view is added to the Snackbar's own layout next to the empty default text, and
    // the layout's gravity is then changed before the Snackbar is shown.
    @SuppressLint("RestrictedApi") val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    snackbarLayout.addView(resultView)
    (snackbarLayout.layoutParams as FrameLayout.LayoutParams).gravity = 17
    snackbar.show()
}
