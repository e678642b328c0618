/*
 * Mutable holder for one question: four options, each with a matching id field, plus answers,
 * resolution, difficulty and score, all nullable strings.
 */
package com.example.pklibrary.bean

class ObjectiveQuestionBean {
    var id: String? = null
    var qtype: String? = null
    var optionA: String? = null
    var optionB: String? = null
    var optionC: String? = null
    var optionD: String? = null
    var stuffId: String? = null
    var stuff: String? = null
    var type: String? = null
    var content: String? = null
    var questionResolution: String? = null
    /**
     * Answers are stored as strings; nothing here compares them.
     */
    var correctAnswer: String? = null
    var userAnswer: String? = null
    var optionAZhiShiDianId: String? = null
    var optionBZhiShiDianId: String? = null
    var optionCZhiShiDianId: String? = null
    var optionDZhiShiDianId: String? = null
    var difficulty: String? = null
    var ly: String? = null
    /**
     * sort and answerTime are non-null Ints defaulting to 0.
     */
    var sort: Int = 0
    var answerTime: Int = 0
    var score: String? = null
    var isCollection: Boolean = false
    var isSgin: Boolean = false
}
