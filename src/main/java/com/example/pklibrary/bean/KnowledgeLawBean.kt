/*
 * Mutable holder for one law entry: name, id, image URL, overall percentage text, four optional
 * level percentages and a selected string.
 */
package com.example.pklibrary.bean

class KnowledgeLawBean(
    var allPercent: String = "",
    var imgUrl: String = "",
    var lawId: String = "",
    var lawName: String = "",
    var percentLevel0: Double? = null,
    var percentLevel1: Double? = null,
    var percentLevel2: Double? = null,
    var percentLevel3: Double? = null,
    var selected: String = "",
)
