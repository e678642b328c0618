/*
 * Wraps an OkHttp WebSocket. SocketListener forwards open, message, closing, closed and failure
 * events to a SocketCallback. HeartBeatTask sends "HeartBit" every 5 seconds once the socket
 * opens. cancel closes the socket with code 4001, clears it and stops the timer. send, cancel and
 * the heartbeat all act on the webSocket field, which this class only clears, so the code that
 * opens the connection must store it there.
 */
package app.net;

import java.util.Timer;
import java.util.TimerTask;

import app.socket.SocketCallback;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class SocketClient {

    public String url;
    public WebSocket webSocket;
    /**
     * Stays null until the first onOpen that has a listener; cancel sets it back to null.
     */
    public Timer heartBeatTimer;
    public final HeartBeatTask heartBeatTask = new HeartBeatTask();
    /**
     * Receives every event SocketListener forwards. While it is null, events are only printed and
     * no heartbeat starts.
     */
    public SocketCallback listener;

    public final class HeartBeatTask extends TimerTask {
        public HeartBeatTask() {
        }

        @Override
        public void run() {
            System.out.println((Object) "asda --> HeartBit");
            // The field is read on each tick, so once cancel nulls it the task sends nothing.
            WebSocket realWebSocket = SocketClient.this.webSocket;
            if (realWebSocket != null) {
                realWebSocket.send("HeartBit");
            }
        }
    }

    public SocketClient(String str) {
        this.url = str;
    }

    public final boolean cancel() {
        synchronized (this) {
            synchronized (this) {
                System.out.println((Object) "asda --> WebSocket --> cancel");
                WebSocket realWebSocket = this.webSocket;
                // Returns true when no socket is held, meaning it is already closed. A close
                // started here returns false.
                if (realWebSocket == null) {
                    System.out.println((Object) "asda --> WebSocket --> 已经关闭");
                    return true;
                }
                // 4001 lies in the 4000–4999 range that the WebSocket standard leaves for
                // applications.
                realWebSocket.close(4001, "主动关闭");
                this.webSocket = null;
                Timer timer = this.heartBeatTimer;
                if (timer != null) {
                    // A cancelled Timer drops its tasks and cannot schedule again, so the field is
                    // cleared and onOpen creates a new Timer.
                    timer.cancel();
                    this.heartBeatTimer = null;
                }
                System.out.println((Object) "asda --> WebSocket --> 开始关闭");
            }
            return false;

        }
    }

    public final void send(String str) {
        System.out.println((Object) ("asda --> WebSocket --> msg = " + str));
        // Requires webSocket to be set; after cancel it is null and this call throws
        // NullPointerException.
        this.webSocket.send(str);
    }

    public final class SocketListener extends WebSocketListener {
        public SocketListener() {
        }

        @Override
        public final void onClosed(WebSocket webSocket, int code, String reason) {
            System.out.println((Object) ("onClosed --> webSocket:" + webSocket.toString() + ",code:" + code + ",reason:" + reason));
            // cancel drops the connection at once and discards queued messages, instead of
            // finishing the close handshake.
            webSocket.cancel();
            SocketCallback socketCallback = SocketClient.this.listener;
            if (socketCallback != null) {
                socketCallback.onClosed(code, reason);
            }
        }

        /**
         * onClosed and onClosing both call onClosed on the listener, so one close can report to it twice.
         */
        @Override
        public final void onClosing(WebSocket webSocket, int code, String reason) {
            System.out.println((Object) ("onClosing --> webSocket:" + webSocket.toString() + ",code:" + code + ",reason:" + reason));
            webSocket.cancel();
            SocketCallback socketCallback = SocketClient.this.listener;
            if (socketCallback != null) {
                socketCallback.onClosed(code, reason);
            }
        }


        @Override
        public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
            System.out.println((Object) ("onFailure --> webSocket:" + webSocket.toString() + ",t:" + th + ",response:" + response));
            SocketCallback socketCallback = SocketClient.this.listener;
            if (socketCallback != null) {
                socketCallback.onFailure((Exception) th);
            }
        }

        /**
         * Text frames (the duel's JSON messages) go to the listener as they are.
         */
        @Override
        public final void onMessage(WebSocket webSocket, String text) {
            SocketCallback socketCallback = SocketClient.this.listener;
            if (socketCallback != null) {
                socketCallback.onMessage(text);
            }
        }

        @Override
        public final void onOpen(WebSocket webSocket, Response response) {
            System.out.println((Object) "asda --> webSocket:onOpen");
            System.out.println((Object) ("onOpen --> webSocket:" + webSocket.toString() + ",response:" + response));
            SocketCallback socketCallback = SocketClient.this.listener;
            if (socketCallback != null) {
                socketCallback.onOpen();
                // The heartbeat starts only when a listener is set. A Timer is created if none
                // exists, and the task first runs at once, then every 5000 ms.
                if (SocketClient.this.heartBeatTimer == null) {
                    SocketClient.this.heartBeatTimer = new Timer();
                }
                SocketClient.this.heartBeatTimer.schedule(SocketClient.this.heartBeatTask, 0L, 5000L);
            }
        }
    }
}
