/*
 * Click listener that dismisses its dialog and, 200 ms later, runs a kind-0 DelayedAction, which
 * passes the edit field's text to the input callback when it is non-null.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.callback.InputCallback;

public final class DismissAndSubmitInput implements View.OnClickListener {
    public final Dialog dialog;
    public final InputCallback callback;
    public final EditText input;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        InputCallback callback = this.callback;
        EditText input = this.input;
        dialog.dismiss();
        // Kind 0 selects the input branch of DelayedAction; any other kind would cast the callback
        // to a payment holder.
        new Handler().postDelayed(new DelayedAction(callback, input, 0), 200);
    }

    public DismissAndSubmitInput(Dialog dialog, InputCallback callback, EditText input) {
        this.dialog = dialog;
        this.callback = callback;
        this.input = input;
    }
}
