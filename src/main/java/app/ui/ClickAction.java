/*
 * One click listener whose behaviour is chosen by an integer kind: kind 0 dismisses a dialog, and
 * any other kind starts a socket connection task for an activity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.example.pktest.SocketActivity;
import socket.SocketConnectTask;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target's type must match the kind, because each branch casts it; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            default: {
                SocketActivity activity = (SocketActivity) this.target;
                int socketPort = SocketActivity.DEFAULT;
                // The connect task runs on a new thread, so the click handler returns at once.
                new Thread(new SocketConnectTask(activity))
                        .start();

            }
        }
    }

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
