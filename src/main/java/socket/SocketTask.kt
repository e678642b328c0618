package socket

import com.example.pktest.SocketActivity

/**
 * Send of the socket test console: writes the typed text as one line to the connection that
 * SocketConnectTask opened, and logs it. Built on the main thread, run on its own thread.
 */
class SocketTask(private val activity: SocketActivity) : Runnable {

    /**
     * Taken at construction, on the main thread; run only sends this copy.
     */
    private val text = activity.binding?.messageEdit?.text?.toString() ?: ""

    override fun run() {
        val connection = SocketConnectTask.socket
        // With no connection, or a closed one, it only logs and sends nothing.
        if (connection == null || connection.isClosed) {
            activity.appendLog("未连接")
            return
        }
        try {
            val out = connection.getOutputStream()
            // The newline ends the line, as a line reader on the other side expects, one line per
            // send.
            out.write((text + "\n").toByteArray(Charsets.UTF_8))
            out.flush()
            activity.appendLog("发送: $text")
        } catch (e: Exception) {
            activity.appendLog("发送失败: ${e.message}")
        }
    }
}
