/*
 * Posted to the main looper by ToastUtil.showToastOnMainThread to show a toast requested from
 * another thread. It repeats showToast's steps: cancel the toast held in ToastUtil.currentToast,
 * make a new one, and store it there so the next request can cancel it.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用于在主线程中显示 Toast 的 Runnable
 */
public final class ToastRunnable implements Runnable {

    public final Context context;
    public final String message;
    public final int duration;

    public ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String message = this.message;
        int duration = this.duration;
        // context must be non-null even when message is null and nothing is shown.
        Intrinsics.checkNotNullParameter(context, "$context");

        Toast previous = ToastUtil.currentToast;
        if (previous != null) {
            previous.getView();
        }

        // A null message shows nothing and leaves the current toast running.
        if (message != null) {
            Toast toast = ToastUtil.currentToast;
            if (toast != null) {
                toast.cancel();
            }

            // The toast is created here on the main thread, not on the thread that posted the
            // runnable.
            Toast newToastInstance = Toast.makeText(context, message, duration);
            ToastUtil.currentToast = newToastInstance;
            Intrinsics.checkNotNull(newToastInstance);
            newToastInstance.show();
        }
    }
}
