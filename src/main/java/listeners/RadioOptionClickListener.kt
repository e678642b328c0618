package listeners

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.callback.InputCallback

/**
 * An option row of DialogUtil.showRadioDialog: closes the dialog, then hands the tapped row's text
 * to the callback when there is one. kind is the caller's variant number (3 for the radio dialog).
 */
class RadioOptionClickListener(
    val dialog: Dialog,
    val callback: InputCallback?,
    val option: TextView,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog closes even when callback is null. The text comes from option, not from the
        // clicked view v.
        dialog.dismiss()
        callback?.onInput(option.text.toString())
    }
}
