/*
 * Holds one order record in mutable properties; role, price, money and status fields are typed,
 * and most other fields are untyped Any.
 */
package com.example.pklibrary.bean

/**
 * Every parameter has a default, so it can be called with no arguments; each Any field starts as a
 * new non-null object.
 */
class OrderBean(
    var createDate: Long=0L,
    var id:Any=Any(),
    var infoCode: Any= Any(),
    var infoUserCode: Any= Any(),
    var outTradeNo:Any= Any(),
    var page: Any= Any(),
    var payTime: Any= Any(),
    var payment:Any= Any(),
    var pkUserId: Any= Any(),
    var remarks:Any= Any(),
    var roleId: String="",
    var roleName: String="",
    var rolePrice: Double=0.0,
    var sfMoney: Double=0.0,
    var status: String="",
    var syncInfoFlag:Any= Any(),
    var tid: String="",
    var tradeNum:Any= Any(),
    var updateDate:Any= Any(),
    var userMobile:Any= Any(),
    var yfMoney:Any= Any(),
    var yhMoney:Any= Any(),
)
