/*
 * Splits a character sequence into the ranges between matches and yields them lazily as IntRange
 * values. The supplied function gets the text and a search start, and returns a match as a start
 * index and a length, or null when there is none. Each iterator works out one range ahead, only
 * when it is asked for one.
 */
package app.text

internal class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator()

    private inner class MatchIterator : Iterator<IntRange> {
        var current: IntRange? = null
        var matchCount = 0
        // -1 means no range is computed yet, 1 means current holds one, and 0 means the sequence
        // is finished.
        var nextState = -1

        var nextSearchIndex = startIndex.coerceIn(0, input.length)
        var nextItemIndex = nextSearchIndex

        fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                current = null
            } else {
                // With a positive limit, the count rises on each step and the limit-th range takes
                // the rest of the text: limit 2 on "a,b,c" gives 0..0, then 2..4. A search start
                // past the end, which an empty match at the end leaves behind, also ends with the
                // remainder, here an empty range.
                if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
                    current = nextItemIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        current = nextItemIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        current = nextItemIndex until index
                        nextItemIndex = index + length
                        // An empty match moves the search one character on, so the same position
                        // is not matched again forever, while the next range still starts at the
                        // match.
                        nextSearchIndex = nextItemIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calculateNext()
            }
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                calculateNext()
            }

            if (nextState == 0) {
                throw NoSuchElementException()
            }

            val result = current as IntRange
            current = null
            nextState = -1
            return result
        }
    }
}
