/*
 * Carries the same ten fields as MineTokenBean but does not implement Serializable.
 */
package com.example.pklibrary.bean

class MineTokenEntity {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var bucketName: String? = null
    var dir: String? = null
    var domain: String? = null
    var endpoint: String? = null
    var ossType: String? = null
    var stsEndpoint: String? = null
    /**
     * Unset expiration reads as 0.
     */
    var expiration: Long = 0
    var securityToken: String? = null
}
