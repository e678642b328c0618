/*
 * Sends a login request. The body is serialized with Moshi, using the type argument read from
 * LoginRequestType's generic superclass. The request is built with the token as its path and the
 * JSON as the "data" parameter, and is then enqueued so the reply is parsed as UserInfoBean.
 */
package app.api

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.RequestLoginBean
import com.example.pklibrary.bean.UserInfoBean
import app.net.ApiClient
import app.ui.MoshiHolder
import java.lang.reflect.ParameterizedType

/**
 * 文件名 LoginModel
 *
 */

class LoginModel : BaseModel() {

    fun postLogin(
        action: String,
        token: String,
        body: RequestLoginBean
    ) {
        var json = ""
        try {
            // If serialization throws, the stack trace is printed and json stays empty, so the
            // request still goes out with an empty "data" value.
            json = MoshiHolder.moshi.adapter<RequestLoginBean>((LoginRequestType::class.java.genericSuperclass as ParameterizedType).actualTypeArguments.first()).toJson(body)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        val builder = ApiClient.Builder()
        builder.path(token)
        builder.addParam("data", json)
        enqueueRequest(
            action, //接口名、方法名、动作
            builder.build(),
            UserInfoBean::class.java //用户实体类
        )
    }
}
