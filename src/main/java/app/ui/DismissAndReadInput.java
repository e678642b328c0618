/*
 * Click listener that dismisses its dialog and, 200 ms later, hands the edit field's text to the
 * input callback through an InputRunnable.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.callback.InputCallback;

public final class DismissAndReadInput implements View.OnClickListener {
    public final Dialog dialog;
    public final InputCallback callback;
    public final EditText input;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        InputCallback callback = this.callback;
        EditText input = this.input;
        dialog.dismiss();
        // The text is read when the delayed runnable runs, so edits made during the 200 ms still
        // count.
        new Handler().postDelayed(new InputRunnable(callback, input), 200);
    }

    public DismissAndReadInput(Dialog dialog, InputCallback callback, EditText input) {
        this.dialog = dialog;
        this.callback = callback;
        this.input = input;
    }
}
