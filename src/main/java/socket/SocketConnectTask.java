package socket;

import com.example.pktest.SocketActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Connect step of the socket test console, run off the UI thread: listens on PORT (the screen
 * shows this device's Wi-Fi address for the peer), accepts one peer and logs every line it sends
 * until it disconnects. The peer is kept in client for the send step.
 */
public final class SocketConnectTask implements Runnable {

    public static final int PORT = 8888;

    public static volatile Socket client;

    public final SocketActivity activity;

    public SocketConnectTask(SocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try (ServerSocket server = new ServerSocket(PORT)) {
            activity.appendLog("listening on port " + server.getLocalPort());
            Socket peer = server.accept();
            client = peer;
            activity.appendLog("connected: " + peer.getInetAddress().getHostAddress());
            BufferedReader reader = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                activity.appendLog(line);
            }
            activity.appendLog("disconnected");
        } catch (IOException e) {
            activity.appendLog(String.valueOf(e));
        }
    }
}
