/*
 * Shows the device's Wi-Fi IP in ipEdit at startup and passes send and connect clicks to
 * ClickDispatcher and ClickAction along with this activity. appendLog collects lines in logBuffer
 * and schedules a UiTask on the UI thread. The binding is released in onDestroy, so it is null
 * after that.
 */
package com.example.pktest

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import databinding.SocketBinding
import app.listeners.UiTask
import app.listeners.ClickDispatcher
import app.ui.ClickAction

class SocketActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT = 0
        // 未填写端口时连接的端口
        const val socketPort = 8888
    }

    var logBuffer = StringBuilder() //日志
    var binding : SocketBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocketBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.sendButton.setOnClickListener(ClickDispatcher(this, 5))
        binding!!.connectButton.setOnClickListener(ClickAction(this, 1))
        // 获取连接管理器
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // 获取当前活动的网络信息
        val activeNetworkInfo = connMgr.activeNetworkInfo
        // 判断网络是否连接
        val isWifiConn = activeNetworkInfo != null && activeNetworkInfo.isAvailable
        if (isWifiConn) {
           var result: String?
            try {
                val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                //获取32位整型IP地址
                val ipAddress = wifiInfo.ipAddress
                //将32位整型IP地址转换为点分格式
                result = (ipAddress and 0xFF).toString() + "." + (ipAddress shr 8 and 0xFF) + "." + (ipAddress shr 16 and 0xFF) + "." + (ipAddress shr 24 and 0xFF)
            } catch (e: Exception) {
                // On failure the error text and exception message are shown in the IP field in
                // place of an address.
                result = "获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n${e.message}"
            }
            binding!!.ipEdit.text = Editable.Factory().newEditable(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any binding!! use after this point throws.
        binding = null
    }

    /**
     * A newline is added only between entries, so "a" then "b" gives "a\nb" with no leading
     * newline. The UI update goes through runOnUiThread, so this can be called from any thread.
     */
    fun appendLog(line: String) {
        if (logBuffer.isNotEmpty()) logBuffer.append("\n")
        logBuffer.append(line)
        runOnUiThread(UiTask(this, 2))
    }


}
