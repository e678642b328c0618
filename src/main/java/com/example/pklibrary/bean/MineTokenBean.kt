/*
 * Mutable, Java-serializable holder for access key, bucket, endpoint and token fields, all
 * nullable strings except expiration.
 */
package com.example.pklibrary.bean

import java.io.Serializable

class MineTokenBean : Serializable {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var bucketName: String? = null
    var dir: String? = null
    var domain: String? = null
    var endpoint: String? = null
    var ossType: String? = null
    var stsEndpoint: String? = null
    /**
     * Defaults to 0, not null.
     */
    var expiration: Long = 0
    var securityToken: String? = null
}
