/*
 * Downloads an update APK named after the app into an external files directory, then opens the
 * system installer for it. onStartCommand resolves the target paths into PathHolder and, when
 * storage is usable, starts a DownloadThread. That thread splits the file into five byte ranges
 * fetched by parallel DownloadSegment threads. It polls them once a second and posts byte totals
 * to progressHandler, which updates a progress notification and at 100 percent starts the install
 * intent. Failures post a toast and stop the service through the same handler.
 */
package com.example.pklibrary.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import download.DownloadSegment
import app.ui.PathHolder
import app.ui.StoragePaths
import app.ui.showDownloadComplete
import app.ui.showProgress
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.sql.DriverManager

class UpdateService2 : Service() {
    var downloadUrl: String? = null

    var appName: String? = null

    var channelId = "com.houdask.app.update"

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    @SuppressLint("HandlerLeak")
    var progressHandler = object : Handler() {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun handleMessage(msg: Message) {
            val size = msg.data.getFloat("size")
            val progress = msg.data.getFloat("progress")
            // Truncated percent: 1,500,000 of 3,000,000 bytes gives 50, and 2,999,999 gives 99, so
            // only a full byte count reaches 100.
            val x = (progress / size * 100).toInt()

            showProgress(this@UpdateService2,appName!!,"正在下载",channelId, x)
            if (x == 100) {
                call()
            }
        }
    }

    // 这个里面就简单的弹出去Intent安装
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun call() {

        // Builds a VIEW intent for the APK stored in PathHolder.updateFile by onStartCommand.
        Toast.makeText(this@UpdateService2, "下载完成", Toast.LENGTH_SHORT).show()
        val updateFile = PathHolder.updateFile
        val uri = Uri.fromFile(updateFile)
        val intent = Intent("android.intent.action.VIEW")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(this, Utils.getApp().getPackageName() + ".fileprovider", updateFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        try {
            // API 31 requires an explicit mutability flag, so FLAG_IMMUTABLE is used there; older
            // versions update any existing matching PendingIntent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            }else{
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            showDownloadComplete(this,appName!!,channelId,pendingIntent)
        }catch (e : Exception){
            // If the completion notification can't be built, the progress notification is left at
            // 100 percent instead.
            showProgress(this, appName!!,"下载完成",channelId, 100)
        }
    }

    /**
     * Runs the download off the main thread, since network calls there are not allowed.
     */
    inner class DownloadThread constructor(val url: String?,
                                           val targetFile: File // 文件保存的路径
    ) : Thread() {

        var segmentSize: Int = 0
        val threadCount = 5

        override fun run() {
            val dowload = arrayOfNulls<DownloadSegment>(threadCount)

            try {
                //1. 使用URL 指定下载路径
                val downloadPath = URL(url)

                //2. 获取要下载的文件大小
                val urlConnection = downloadPath.openConnection()
                // Returns -1 when the server sends no length, which takes the failure branch.
                val contentLength = urlConnection.contentLength

                // 下载是否可用
                if (contentLength <= 0) {
                    println("读取文件失败")
                    downloadFailed()
                } else {
                    //4. 每个线程需要下载的大小
                    segmentSize = if (contentLength % threadCount == 0) {
                        contentLength / threadCount
                    } else {
                        contentLength / threadCount + 1
                    }

                    //5. 开始创建线程来下载
                    for (i in 0 until threadCount) {
                        // Each segment gets the shared URL, target file and segment size, plus its
                        // 1-based number from 1 to 5.
                        dowload[i] = DownloadSegment(downloadPath, targetFile, segmentSize, i + 1)

                        dowload[i]!!.name = "Thread:$i"
                        dowload[i]!!.start()
                    }

                    var isFinish = false
                    var totalProgress: Int // 将下载的进度发生给handler

                    // Each pass sums all segments' downloaded counts afresh and sends one progress
                    // message, including a final one after every segment has finished.
                    while (!isFinish) {
                        totalProgress = 0
                        isFinish = true // 假定全部线程下载完成

                        for (i in 0 until threadCount) {
                            totalProgress += dowload[i]!!.downloaded
                            if (!dowload[i]!!.finished) {
                                // 只要任何一个线程，还没有执行完成，则循环继续
                                isFinish = false
                            }
                        }

                        val finishedRatio = totalProgress / contentLength

                        // 将下载进度发送给handler,更新主界面显示效果
                        val message = Message()
                        message.data.putFloat("size", contentLength.toFloat())
                        message.data.putFloat("progress", totalProgress.toFloat())
                        progressHandler.sendMessage(message)
                        // An interrupt during this sleep lands in the InterruptedException handler
                        // below and reports failure.
                        sleep(1000)
                    }// end while
                    // A segment that failed stops early, so fewer bytes than the file holds arrived.
                    if (dowload.sumOf { it!!.downloaded } < contentLength) downloadFailed()

                }

            } catch (e: MalformedURLException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                downloadFailed()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadFailed()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                downloadFailed()
            }

        }
    }

    /**
     * Posting to progressHandler moves the toast and stopSelf onto the main thread even when
     * DownloadThread calls this.
     */
    private fun downloadFailed() {
        progressHandler.post {
            Toast.makeText(this@UpdateService2, "下载失败", Toast.LENGTH_SHORT).show()
            stopSelf()
        }
    }

    /**
     * 开始启动服务
     * @param intent
     * @param flags
     * @param startId
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // appName must be present: the notification code dereferences it with !!.
        this.appName = intent.getStringExtra("Key_App_Name")
        downloadUrl = intent.getStringExtra("Key_Down_Url")

        val fileName = appName


        // 检查sdcard是否可以使用
        val hasSDCard = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

        if (hasSDCard) {
            // sdcard为可以使用的情况 创建目录
             PathHolder.enabled = true
            //目录

            var cachePath : String
            // Below API 30 the directory is built from StoragePaths.externalFilesDir plus an
            // optional subfolder; from API 30 the app's own external files directory for dirName
            // is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                val dirName = StoragePaths.updateDirName
                if (TextUtils.isEmpty(dirName)){
                    cachePath = StoragePaths.externalFilesDir
                }else{
                    cachePath = StoragePaths.externalFilesDir + "/" + dirName
                }
            }else{
                val dirName = StoragePaths.updateDirName
                cachePath  = PkApplication.instance!!.getExternalFilesDir(dirName)!!.absolutePath
            }
            val cacheDir2 = File("$cachePath/")

            //真正存放文件的地方

            val downloadFile = File(cacheDir2.toString() + "/" + fileName + ".apk")

            // Stored so that call() can find the finished APK after the download thread has ended.
            PathHolder.cacheDir = cacheDir2
            PathHolder.updateFile = downloadFile

            // 检查父讲是否存在
            if (!cacheDir2.exists()) {
                cacheDir2.mkdirs()
            }
            // If creating the file fails, enabled is cleared, so no download starts and the
            // storage toast is shown instead.
            if (!downloadFile.exists()) {
                try {
                    downloadFile.createNewFile()
                } catch (e: IOException) {
                    PathHolder.enabled = false
                    DriverManager.println("################################################")
                    e.printStackTrace()
                    DriverManager.println("################################################")
                }

            }

        } else {
            PathHolder.enabled = false
        }
        if (PathHolder.enabled) {
            DownloadThread(downloadUrl, PathHolder.updateFile).start()
        } else {
            Toast.makeText(this, R.string.insert_card, Toast.LENGTH_SHORT).show()
            // 直接结束服务
            stopSelf()
        }

        // If the process is killed, the service isn't restarted, so an interrupted download isn't
        // resumed.
        return START_NOT_STICKY
    }


}
