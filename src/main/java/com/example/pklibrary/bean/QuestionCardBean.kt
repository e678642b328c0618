/*
 * Answer-card cell giving a question index and whether it holds an answer.
 */
package com.example.pklibrary.bean

class QuestionCardBean(var index: Int, var hasUserAnswer: Boolean?)
