/*
 * Click listener that dismisses its dialog and then calls onConfirm at once, with no delay.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.example.pklibrary.utils.DialogUtil;

public final class DismissAndConfirm implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogUtil.LinkCallback clickListener;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // The stored link callback must also implement DialogCallback, or this cast throws
        // ClassCastException.
        DialogUtil.DialogCallback clickListener = (DialogUtil.DialogCallback) this.clickListener;
        dialog.dismiss();
        clickListener.onConfirm();
    }

    public DismissAndConfirm(Dialog dialog, DialogUtil.LinkCallback clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }
}
