/*
 * Shows one toast at a time by keeping the last one in currentToast and cancelling it before the
 * next is shown. showToastOnMainThread calls showToast directly when already on the main thread;
 * otherwise it posts a ToastRunnable there, which repeats the same steps.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toast 工具类
 */
public final class ToastUtil {

    @Nullable
    public static Toast currentToast;

    public static void showToast(Context context, String msg, int duration) {
        Toast previous = currentToast;
        if (previous != null) {
            previous.getView();
        }

        if (msg != null) {
            Toast cur = currentToast;
            if (cur != null) {
                cur.cancel();
            }

            Toast toast = Toast.makeText(context, msg, duration);
            currentToast = toast;
            Intrinsics.checkNotNull(toast);
            toast.show();
        }
    }

    public static void showToastOnMainThread(Context context, String msg, int duration) {
        // Comparing loopers tells whether the caller is on the main thread; myLooper returns null
        // on a thread that has no looper, which takes the posting branch.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            showToast(context, msg, duration);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ToastRunnable(context, msg, duration));
        }
    }

    public static void showToast(@NotNull Context context, @Nullable String msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is Toast.LENGTH_SHORT.
        showToastOnMainThread(context, msg, 0);
    }
}
