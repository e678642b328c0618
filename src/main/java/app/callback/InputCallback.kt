package app.callback

/**
 * Receives the text a dialog hands back: the typed input or the picked option.
 */
fun interface InputCallback {
    /**
     * input can be null; implementations must check before using it.
     */
    fun onInput(input: String?)
}
