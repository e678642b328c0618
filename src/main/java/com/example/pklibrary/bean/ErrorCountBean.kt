/*
 * Pairs a PK type and name with a count that defaults to zero.
 */
package com.example.pklibrary.bean

class ErrorCountBean {
    var pkType: String = ""

    var pkName: String = ""

    var count: Int = 0
}
