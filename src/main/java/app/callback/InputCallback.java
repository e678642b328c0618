package app.callback;

import org.jetbrains.annotations.Nullable;

/**
 * Receives the text a dialog gives back: the typed input, or the picked option of a list.
 */
public interface InputCallback {
    void onInput(@Nullable String input);
}
