package com.example.pklibrary.bean

/**
 * The Any-typed fields default to a bare Any(), never null, so their real shape is decided by the
 * parser filling them.
 */
class ProductInformationBean(
    var createDate: Any = Any(),
    var dxTemplate: Any = Any(),//模版参数
    var id: String = "",
    var imageUrl: String = "",
    var productImg: String = "",//模版图片
    var infoCplb: String = "",//产品类别配置
    var infoPxcpId: String = "",//课程ID
    var infoPxcpName: String = "",//模版名称（课程名称）
    var infoYear:Any = Any(),//所属年份
    var infoZxfx:String = "",//自选辅修
    var name: String = "",
    var page: Any = Any(),//排序
    var price: Int = 0 ,//原价
    var remarks: String = "",//说明
    var tmUrl: String = "",//题目链接
    var updateDate: Any = Any(),//更新日期
    var useable:String = "",//是否有效
    var yhPrice: Double = 0.0,//优惠价
)
