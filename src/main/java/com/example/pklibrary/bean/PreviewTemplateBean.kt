/*
 * Holds one preview template: a lawId code and a list of child entries, each with a knowledge
 * count and a weight.
 */
package com.example.pklibrary.bean

class PreviewTemplateBean(
    var lawId: String? = "",
    var list: List<ChildBean> = listOf()
) {
    var isShowChild: Boolean = false

    /**
     * Maps the lawId code to a display name; a null or unknown code yields an empty string.
     */
    fun getLawName(): String {
        return when (lawId) {
            "MF" -> "民法"
            "MS" -> "民诉"
            "XF" -> "刑法"
            "XS" -> "刑诉"
            "LLF" -> "理论法"
            "SGF" -> "三国法"
            "SJF" -> "商经法"
            "XZF" -> "行政法"
            else -> ""
        }
    }

    class ChildBean(
        var knowCount: Int = 0,
        var weight: Int = 0,
    )
}
