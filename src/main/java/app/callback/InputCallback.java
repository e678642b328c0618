package app.callback;

import org.jetbrains.annotations.Nullable;

/**
 * Receives what a dialog's user typed or chose.
 */
public interface InputCallback {

    void onInput(@Nullable String input);
}
