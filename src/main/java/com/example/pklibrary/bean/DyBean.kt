/*
 * Holds five nullable string fields, each defaulting to an empty string.
 */
package com.example.pklibrary.bean

class DyBean(
    var type: String? = "",
    var detailsLink: String? = "",
    var roleId: String? = "",
    var roleType: String? = "",
    var param: String? = "",
)
