package app.socket;

/**
 * Events of the PK websocket that app.net.SocketClient passes on.
 */
public interface SocketCallback {

    void onOpen();

    void onClosed(int code, String reason);

    void onFailure(Exception e);
}
