package socket

import com.example.pktest.SocketActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Connect of the socket test console: opens a plain TCP socket to the typed host and port (the
 * port defaults to SocketActivity.socketPort), then logs each line the other side sends until it
 * closes. Built on the main thread, run on its own thread.
 */
class SocketConnectTask(private val activity: SocketActivity) : Runnable {

    companion object {
        /**
         * The console's one connection, which SocketTask writes to; a new connect closes the old.
         */
        @JvmStatic
        @Volatile
        var socket: Socket? = null
    }

    /**
     * Read at construction, on the main thread, not in run, which works off the views.
     */
    private val host = activity.binding?.ipEdit?.text?.toString()?.trim() ?: ""
    /**
     * An empty or non-numeric port falls back to SocketActivity.socketPort.
     */
    private val port = activity.binding?.portEdit?.text?.toString()?.trim()?.toIntOrNull() ?: SocketActivity.socketPort

    override fun run() {
        try {
            // The old connection is closed first, so its reader leaves its blocking readLine.
            socket?.close()
            val connection = Socket()
            // Connecting times out after 5000 ms. Reading has no timeout, so the loop below waits
            // until the peer closes.
            connection.connect(InetSocketAddress(host, port), 5000)
            // Published only after connect succeeds, so SocketTask never gets an unconnected
            // socket.
            socket = connection
            activity.appendLog("已连接 $host:$port")
            val reader = BufferedReader(InputStreamReader(connection.getInputStream(), Charsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: break
                activity.appendLog("收到: $line")
            }
            activity.appendLog("连接已断开")
        } catch (e: Exception) {
            activity.appendLog("连接失败: ${e.message}")
        }
    }
}
