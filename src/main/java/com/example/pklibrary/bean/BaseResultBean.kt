/*
 * Generic response wrapper with nullable message, code and two payload slots of type T, data and
 * resultRntity.
 */
package com.example.pklibrary.bean

class BaseResultBean<T> {
    var message: String? = null
    var code: String? = null
    var data: T? = null

    var resultRntity: T? = null

    override fun toString(): String {
        return "BaseResultBean(message=$message, code=$code, data=$data, resultRntity=$resultRntity)"
    }
}
