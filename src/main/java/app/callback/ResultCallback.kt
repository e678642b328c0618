package app.callback

/**
 * Receives one result from an adapter: the tapped item or the answer given.
 */
fun interface ResultCallback<T> {
    /**
     * Called once for each result; value's type is set by T.
     */
    fun accept(value: T)
}
