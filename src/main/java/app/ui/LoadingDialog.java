/*
 * Wraps an AlertDialog that shows an inflated loading layout. create must run first, with an
 * Activity context, because show and dismiss do nothing while the dialog is null. show and dismiss
 * may be called from any thread; off the main thread they post the dialog call to the main looper.
 * Back presses are routed to BackKeyDismissListener, which calls back into dismiss.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.example.pklibrary.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingDialog {
    @Nullable
    public AlertDialog dialog;
    @Nullable
    public LinearLayout container;
    @Nullable
    public View loadingParent;
    /**
     * When set, dismiss resets the container so that it shows the loading view alone.
     */
    @Nullable
    public View contentView = null;

    public final void dismiss() {
        // Putting the loading view back before closing means the next show starts with it.
        // removeAllViews runs first so that loadingParent is detached before it is re-added.
        View content = contentView;
        if (content != null) {
            LinearLayout parent = container;
            if (parent != null) {
                parent.removeAllViews();
            }

            parent = container;
            if (parent != null) {
                parent.addView(loadingParent);
            }
        }

        AlertDialog current = dialog;
        if (current != null && current.isShowing()) {
            // The isShowing check runs on the caller's thread, while the dismiss itself is posted
            // to the main thread when the caller is elsewhere.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AppCompatDialog shown = dialog;
                if (shown != null) {
                    shown.dismiss();
                }
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    AppCompatDialog shown = dialog;
                    if (shown != null) {
                        shown.dismiss();
                    }
                });
            }
        }

    }


    public final void create(@NotNull Context context) {
        // Casting the context to Activity means a plain non-Activity Context throws
        // ClassCastException here.
        container = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.loading, null);
        assert container != null;
        loadingParent = container.findViewById(R.id.loading_parent);
        AlertDialog created = new AlertDialog.Builder(context, R.style.loadingDialogStyle).create();
        dialog = created;
        if (created != null) {
            Window window = created.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        assert dialog != null;

        // Because the dialog is not cancelable, back presses and outside taps do not close it by
        // themselves; the key listener decides instead.
        dialog.setCancelable(false);

        assert dialog != null;

        dialog.setCanceledOnTouchOutside(false);

        assert dialog != null;
        dialog.setView(container);

        assert dialog != null;
        dialog.setOnKeyListener(new BackKeyDismissListener(context, this));
    }

    public final void show() {
        AppCompatDialog current = dialog;
        if (current != null && !current.isShowing()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AppCompatDialog pending = dialog;
                if (pending != null) {
                    pending.show();
                }
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    AppCompatDialog pending = dialog;
                    if (pending != null) {
                        pending.show();
                    }
                });
            }
        }

    }
}
