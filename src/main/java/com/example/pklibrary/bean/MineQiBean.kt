/*
 * Read-only holder of four nullable values; setters are private, so outside code cannot assign
 * them.
 */
package com.example.pklibrary.bean

class MineQiBean {
    var bucket:String? = null
        get() = field
        private set
    var fsize:Long? = null
        get() = field
        private set
    var hash:String? = null
        get() = field
        private set
    var key:String? = null
        get() = field
        private set
}
