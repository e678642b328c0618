package com.example.pklibrary.bean

/**
 * @description 接收后台消息请求参数
 */
class PushMessageEntity {

    /** 消息链接*/
    var activityLink:String ?= null

    /** 消息内容*/
    var  content:String ?= null

    /** 登录设备ID*/
    var  loginDeviceId:String ?= null

    /** 消息ID*/
    var messageId:String ?= null

    /** 消息类型*/
    var type:String ?= null

}
