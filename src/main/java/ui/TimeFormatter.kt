package ui

/**
 * Two-digit parts of a duration (MediaListFragment): 5 -> "05", 12 -> "12".
 */
object TimeFormatter {
    /**
     * Only 0..9 get a leading zero; -5 stays "-5" and 123 stays "123".
     */
    fun add0(value: Long): String = if (value in 0..9) "0$value" else value.toString()
}
