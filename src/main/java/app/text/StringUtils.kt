package app.text

/**
 * String helpers for building addresses.
 */
object StringUtils {

    /**
     * Joins a base address and a path with exactly one "/" between them; a null or empty path
     * gives the base.
     */
    @JvmStatic
    fun joinPath(base: String, path: String?): String {
        if (path.isNullOrEmpty()) return base
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
