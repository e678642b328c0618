/*
 * Holds the settings for creating an evaluation template: three level counts stored as numeric
 * strings, a name, a veidoo value and its weight entries.
 */
package com.example.pklibrary.bean

import java.io.Serializable

/**
 * @description ai测评创建配置
 */
class TemplateAddBean(
    var level1: String = "0",
    var level2: String = "0",
    var level3: String = "0",

    var name: String = "",
    var veidoo: Int = 0,
    var aiUserTemplateDetails: List<TemplateWeightBean> = emptyList()
) : Serializable {
    /**
     * True only when level1 > level2 > level3, such as 5, 3, 1; the defaults 0, 0, 0 or any
     * non-integer string give false.
     */
    fun checkLevelSize(): Boolean {
        return try {
            val size1 = level1.toInt()
            val size2 = level2.toInt()
            val size3 = level3.toInt()
            (size3 + 1) <= size2 && size2 < size1
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            false
        }
    }
}
