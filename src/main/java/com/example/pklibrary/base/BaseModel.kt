/*
 * Base for data models that send OkHttp calls asynchronously and turn each response into callback
 * results. The body is parsed with Moshi as a BaseResultBean wrapping one item or a list of items.
 * A code of "1" goes to onSuccess with the data, and every other outcome goes to onError. Each
 * call is kept in callArray from enqueue until its callback has finished. The tag given with a
 * request is passed back unchanged so the callback can tell requests apart. Callbacks run on
 * OkHttp's callback thread, not the main thread.
 */
package com.example.pklibrary.base

import android.text.TextUtils
import android.util.SparseArray
import androidx.core.util.remove
import callback.ErrorCallback
import com.example.pklibrary.bean.BaseResultBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.squareup.moshi.Types
import app.ui.JsonUtils
import java.io.IOException
import java.lang.reflect.Type

abstract class BaseModel {
    /**
     * Keyed by call.hashCode() and created on first use.
     */
    private val callArray : SparseArray<Call> by lazy { SparseArray() }
    /**
     * true stores the call. false removes the entry only if its key still maps to this call.
     */
    private fun trackCall(track: Boolean, call: Call) {
        val index = call.hashCode()
        if (track) {
            callArray.put(index,call)
        }else{
            callArray.remove(index,call)
        }
    }
    /**
     * Receives every result. While it is null, results are dropped.
     */
    @JvmField
    var callback: ErrorCallback? = null

    /**
     * Parses the body as BaseResultBean<T> with T given by clz. For example, with clz =
     * String::class.java, a bean with code "1" calls onSuccess(tag, data) with a String, while
     * code "0" calls onError(tag, "0", message).
     */
    fun <T> enqueueRequest(
         tag:  String?,
         call: Call,
         clz: Class<T>
    ) {


        // Tracked before enqueue, so the entry exists before any callback can remove it.
        trackCall(true,call)

        call
            .enqueue(object : Callback {

                // On network failure, onError gets a null code and a fixed message; then the call
                // is cancelled and untracked.
                override fun onFailure(call: Call, e: IOException) {
                    println(
                        "\nurl:" + call.request().url
                            .toString() + " \n e:" + e.printStackTrace()
                    )
                    try {

                        // 回调
                        callback?.onError(tag,null,"网络故障，请稍候再试")

                        println("################################################")
                        e.printStackTrace()
                        println("################################################")

                        call.cancel()
                    }catch (e: Exception){
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        callback?.onError(tag, null, "网络故障，请稍候再试")
                    }

                    trackCall(false,call)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // string() reads and consumes the body, so it is read only once and the
                        // text is reused for logging and parsing.
                        val json = response.body?.string()
                        println(
                            "\nurl:" + call.request().url
                                .toString() + " \n json:" + json
                        )
                        // A null or empty body is reported with a null code and is not parsed.
                        if (json.isNullOrEmpty()){
                            // json为空
                            callback?.onError(tag, null, "服务器开小差啦，请稍候再试")
                        }else {

                            // Builds the runtime type BaseResultBean<clz>, because T is erased and
                            // Moshi needs the full generic type.
                            val type: Type = Types.newParameterizedType(BaseResultBean::class.java, clz)
                            val baseResultBeanAdapter =
                                JsonUtils.moshi.adapter<BaseResultBean<T>>(type)

                            // Parse errors become null, so they are reported as a data error
                            // rather than a network error.
                            val bean: BaseResultBean<T>? = try {
                                baseResultBeanAdapter.fromJson(json)
                            } catch (e: Exception) {
                                println("################################################")
                                e.printStackTrace()
                                println("################################################")
                                null
                            }
                            if (bean == null) {
                                // 解析失败
                                callback?.onError(tag,null,"数据错误")
                            } else {

                                // TextUtils.equals treats a null code as not matching, so a
                                // missing code goes to onError with a null code.
                                if (TextUtils.equals(bean.code, "1")) {
                                    // 成功回调
                                    callback?.onSuccess(tag,bean.data)
                                }else {
                                    // 失败回调
                                    callback?.onError(tag,bean.code,bean.message)
                                }
                            }
                        }
                    }catch (e: Exception){
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        // Any other exception, including one thrown from onSuccess or onError,
                        // ends here with a null code and the same message as onFailure.
                        callback?.onError(tag, null, "网络故障，请稍候再试")
                    }
                    // Runs after every response path, whether it succeeded or not.
                    trackCall(false,call)
                }
            })
    }

    /**
     * Same flow as enqueueRequest, but data is parsed as a list of clz, and a parse failure uses
     * its own message.
     */
    fun <T> enqueueListRequest(
        tag: String?,
        call: Call,
        clz: Class<T>
    ) {


        trackCall(true,call)

        val responseCallback: Callback = object : Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        println(
                            "\nurl:" + call.request().url
                                .toString() + " \n e:" + e.printStackTrace()
                        )
                        try {

                            // 回调
                            callback?.onError(tag,null,"网络故障，请稍候再试")

                            println("################################################")
                            e.printStackTrace()
                            println("################################################")

                            call.cancel()
                        }catch (e: Exception){
                            println("################################################")
                            e.printStackTrace()
                            println("################################################")
                            callback?.onError(tag,null,"网络故障，请稍候再试")
                        }

                        trackCall(false,call)
                    }

                    override fun onResponse(call: Call, response: Response) {

                        try {
                            val json = response.body?.string()
                            println(
                                "\nurl:" + call.request().url
                                    .toString() + " \n json:" + json
                            )
                            if (json.isNullOrEmpty()){
                                // json为空
                                callback?.onError(tag,null,"服务器开小差啦，请稍候再试")
                            }else {

                                // MutableList::class.java is java.util.List, which gives
                                // BaseResultBean<List<clz>>.
                                val type = Types.newParameterizedType(
                                    BaseResultBean::class.java,
                                    Types.newParameterizedType(MutableList::class.java, clz)
                                )
                                val listAdapter = JsonUtils.moshi.adapter<BaseResultBean<List<T>>>(type)
                                val bean: BaseResultBean<List<T>>? = try {
                                    listAdapter.fromJson(json)
                                }catch (e: Exception){
                                    println("################################################")
                                    e.printStackTrace()
                                    println("################################################")
                                    null
                                }

                                if (bean == null) {
                                    // 解析失败
                                    callback?.onError(tag,null,"数据错误，请重试")
                                } else {

                                    if (TextUtils.equals(bean.code, "1")) {
                                        // 成功回调
                                        callback?.onSuccess(tag,bean.data)
                                    }else {
                                        // 失败回调
                                        callback?.onError(tag,bean.code,bean.message)
                                    }
                                }
                            }
                        }catch (e: Exception){
                            println("################################################")
                            e.printStackTrace()
                            println("################################################")
                            callback?.onError(tag,null,"网络故障，请稍候再试")
                        }
                        trackCall(false,call)
                    }
                }
        call.enqueue(responseCallback)
    }

   /**
    * A member extension, so it can be called only inside BaseModel and its subclasses. It asks for
    * a String payload, and data that Moshi cannot read as a String becomes a data error.
    */
   fun Call.enqueueByString(tag:  String? = null){
       this@BaseModel.enqueueRequest(tag, this, String::class.java)
   }

}
