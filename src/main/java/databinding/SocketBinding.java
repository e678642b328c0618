/*
 * Holds the socket console screen's seven views. inflate builds activity_socket without a parent
 * and fills every field straight from findViewById on the new root. There is no bind method, so a
 * binding only comes from inflating. SocketConnectTask and SocketTask read the host, port and
 * message text from these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.R;

/**
 * Binding of activity_socket, the socket test console: host, port and text inputs, the connect
 * and send buttons and the log.
 */
public final class SocketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView messageText;

  public SocketBinding(@NonNull LinearLayout rootView, @NonNull EditText ipEdit,
      @NonNull EditText portEdit, @NonNull EditText messageEdit, @NonNull Button connectButton,
      @NonNull Button sendButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.ipEdit = ipEdit;
    this.portEdit = portEdit;
    this.messageEdit = messageEdit;
    this.connectButton = connectButton;
    this.sendButton = sendButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the layout file are not applied and
    // the view is not attached; the caller adds it, for example as the content view.
    View root = inflater.inflate(R.layout.activity_socket, null, false);
    // Ids pair with fields by constructor position: socket_host to ipEdit, socket_port to
    // portEdit, socket_text to messageEdit, socket_connect and socket_send to the buttons, and
    // msgText to messageText.
    return new SocketBinding((LinearLayout) root, root.findViewById(R.id.socket_host),
        root.findViewById(R.id.socket_port), root.findViewById(R.id.socket_text),
        root.findViewById(R.id.socket_connect), root.findViewById(R.id.socket_send),
        root.findViewById(R.id.msgText));
  }
}
