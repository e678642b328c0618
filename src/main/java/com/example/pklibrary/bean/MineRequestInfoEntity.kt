/*
 * Mutable holder for two nullable strings, both null until assigned.
 */
package com.example.pklibrary.bean

class MineRequestInfoEntity {
    var ncName: String? = null
    var loadImage: String? = null
}
