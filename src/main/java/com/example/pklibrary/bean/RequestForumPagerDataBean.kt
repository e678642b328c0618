/*
 * Holds forum page query fields: type, keyword, pageNum and pageNo, with pageSize defaulting to
 * 20.
 */
package com.example.pklibrary.bean

class RequestForumPagerDataBean(var type: String = "",
                                var keyword: String = "",
                                var pageNum: Int = 0,
                                var pageNo: Int = 0,
                                var pageSize: Int = 20
)
