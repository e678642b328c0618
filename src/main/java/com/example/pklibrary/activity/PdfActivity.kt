/*
 * Shows a PDF named by the intent extras. parseIntent reads the url, title and zhishiId keys that
 * createArguments writes, and initView uses them to set the title and an optional right-hand
 * action that opens FeedBackActivity. initView then downloads the file. It makes an HTTP GET on
 * the IO dispatcher in the view model's scope and saves the body under the cache directory. It
 * then switches to the main dispatcher to show any error, hide the loading indicator and open the
 * saved file in pdfView.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import app.binding.PdfBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.BlankViewModel
import app.net.ServerSetting
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PdfActivity : BaseActivity<ViewBinding, BlankViewModel>() {
    var pageTitle: String? = null
    var url: String? = null
    var zhishiId: String? = null
    /**
     * An extra missing from the intent leaves its field null. initView treats a null or empty url
     * as an error and a null zhishiId as no feedback action.
     */
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        url = intent.getStringExtra("url")
        pageTitle = intent.getStringExtra("title")
        zhishiId = intent.getStringExtra("zhishiId")
    }

    override fun getViewModelClass(): Class<BlankViewModel> = BlankViewModel::class.java

    override fun createBinding() = PdfBinding.inflate(layoutInflater)


    override fun initModel() {

    }

    override fun initView() {
        // The feedback action is added only when a zhishiId was passed, and it forwards that id
        // with code set to handout.
        zhishiId?.let { id ->
            setRightText("反馈") {
                val extras = Bundle()
                extras.putString("code", "handout")
                extras.putString("zhishiId", id)
                openActivity(FeedBackActivity::class.java, extras)
            }
        }
        pageTitle?.let { setTitleText(it) }
        // Returns before loading is shown or a path is built, so the url!! calls below never see a
        // null or empty url.
        if (url.isNullOrEmpty()) {
            showErrorView("PDF地址错误，请稍候重试", null)
            return
        }
        showLoading()
        // The name is pdf plus the url's suffix from its last dot. For example, a url ending in
        // /docs/a.pdf gives <cacheDir>/pdf.pdf. Every document shares this one path, and each
        // download overwrites it.
        val path = "${cacheDir.absolutePath}${File.separator}pdf${
            url!!.substring(
                url!!.lastIndexOf("."),
                url!!.length
            )
        }"
        viewModel.viewModelScope.launch {
            // Copied into a non-null local, because the local URL declared inside the try shadows
            // the url field.
            val fileUrl = url!!
            withContext(Dispatchers.IO) {
                var errorMsg: String? = null
                try {
                    val url = URL(ServerSetting.address(fileUrl))
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connect()
                    // Any status other than 200 is reported through errorMsg rather than thrown.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = BufferedInputStream(connection.inputStream)
                        val outputStream = FileOutputStream(path)
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // Copies in 1024-byte chunks until read returns -1 at end of stream. Only
                        // bytesRead bytes are written each time, because the last chunk is usually
                        // partial.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        outputStream.close()
                        inputStream.close()
                        connection.disconnect()
                        println("文件下载成功，保存路径：$path")
                    } else {
                        errorMsg = "无法下载文件，HTTP状态码：${connection.responseCode}"
                    }
                } catch (e: IOException) {
                    // Only IOException is caught, and its message becomes the text of the error
                    // view.
                    errorMsg = "文件下载过程中发生错误：${e.message}"
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                } finally {
                    // The viewer is loaded from the save path even when the download failed
                    withContext(Dispatchers.Main) {
                        // errorMsg is non-null only when the status was not 200 or an IOException
                        // was thrown.
                        errorMsg?.let {
                            println(it)
                            showErrorView(it, null)
                        }
                        hideLoading()
                        (binding!! as PdfBinding).pdfView.fromFile(File(path))
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .scrollHandle(DefaultScrollHandle(this@PdfActivity))
                            .spacing(10)
                            .load()
                    }
                }
            }
        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Builds the extras that parseIntent reads, so the keys here must match it. title and
         * zhishiId may be null.
         */
        fun createArguments(url: String, title: String?, zhishiId: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putString("zhishiId", zhishiId)
            return bundle
        }

        /**
         * With no zhishiId, initView adds no feedback action.
         */
        fun createArgumentsWithoutId(url: String, title: String?): Bundle {
            return createArguments(url, title, null)
        }
    }
}
