/*
 * Runnable that reads an edit field's current text when it runs and passes it to the input
 * callback, doing nothing when the callback is null.
 */
package app.ui;

import android.widget.EditText;

import app.callback.InputCallback;

public final class InputRunnable implements Runnable {
    public final InputCallback callback;
    public final EditText input;

    @Override
    public final void run() {
        InputCallback callback = this.callback;
        EditText input = this.input;
        if (callback != null) {
            callback.onInput(input.getText().toString());
        }
    }

    public InputRunnable(InputCallback callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }
}
