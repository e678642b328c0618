package callback

/**
 * Result of a request sent through BaseModel: the data of a "1" answer, or the server's code and
 * message (code null for a network or parse failure).
 */
interface ErrorCallback {
    /**
     * data is nullable, so a success may carry no data.
     */
    fun onSuccess(tag: String?, data: Any?)

    fun onError(tag: String?, code: String?, message: String?)
}
