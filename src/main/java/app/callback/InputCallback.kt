package app.callback

/**
 * Receives the text a dialog produced: the typed input or the chosen option.
 */
fun interface InputCallback {
    fun onInput(input: String?)
}
