package app.socket;

/**
 * What app.net.SocketClient reports about its websocket. Calls come on OkHttp's thread, not the
 * main thread.
 */
public interface SocketCallback {

    /**
     * Calls arrive off the main thread; post UI work there.
     */
    void onOpen();

    /**
     * One text frame as received.
     */
    void onMessage(String text);

    void onClosed(int code, String reason);

    void onFailure(Exception e);
}
