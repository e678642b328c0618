/*
 * Holds one weight entry whose two scores are kept as numeric strings and stepped by one within
 * minValue..maxValue, inclusive. add and sub move weightScore, while addMc and subMc move
 * eachScore. Each returns whether the step happened and leaves the score unchanged otherwise.
 */
package com.example.pklibrary.bean

import java.io.Serializable

/**
 * @description ai测评创建配置
 */
data class TemplateWeightBean(
    var weightName: String = "",
    var weightScore: String = "0",
    var eachScore: String = "0",
    var minValue: Int = 0,
    var maxValue: Int = 10
) : Serializable {
    @Synchronized
    fun add(): Boolean {

        synchronized(weightScore) {
            // toInt throws NumberFormatException if weightScore is not an integer string. With
            // weightScore "10" and maxValue 10, num is 11, so nothing changes and it returns
            // false.
            val num = weightScore.toInt() + 1
            if (num <= maxValue) {
                weightScore = num.toString()
                return true
            }
            return false
        }
    }

    @Synchronized
    fun addMc(): Boolean {

        synchronized(eachScore) {
            val num = eachScore.toInt() + 1
            if (num <= maxValue) {
                eachScore = num.toString()
                return true
            }
            return false
        }
    }

    @Synchronized
    fun sub(): Boolean {
        synchronized(weightScore) {
            val num = weightScore.toInt() - 1
            // With minValue 0 and weightScore "0", num is -1, so sub refuses and returns false.
            if (num >= minValue) {
                weightScore = num.toString()
                return true
            }
            return false
        }
    }

    @Synchronized
    fun subMc(): Boolean {

        synchronized(eachScore) {
            val num = eachScore.toInt() - 1
            if (num >= minValue) {
                eachScore = num.toString()
                return true
            }
            return false
        }
    }
}
