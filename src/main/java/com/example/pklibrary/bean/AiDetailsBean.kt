/*
 * Wraps a Source record with a score that is nullable but defaults to empty.
 */
package com.example.pklibrary.bean

class AiDetailsBean(
    var source: Source = Source(),
    var score: String? = ""
) {

    class Highlight(
        var title: String = ""
    )

    /**
     * Text fields default empty, createTime to zero, and the untyped type and types to Any().
     */
    class Source(
        var answner: String = "",
        var createTime: Long = 0,
        var publishDate: String = "",
        var id: String = "",
        var objJson: String = "",
        var title: String = "",
        var type: Any = Any(),
        var types: Any = Any()
    )
}
