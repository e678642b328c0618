/*
 * Click listener that dismisses its dialog first and then, 200 ms later, runs a CloseTask built
 * with the callback and kind 1.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.listeners.CloseTask;
import com.example.pklibrary.utils.DialogUtil;

public final class DelayedDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogUtil.DialogCallback clickListener;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        DialogUtil.DialogCallback callback = this.clickListener;
        dialog.dismiss();
        // The Handler binds to the current thread's Looper, so the click must arrive on a Looper
        // thread such as the main thread.
        new Handler().postDelayed(new CloseTask(callback, 1), 200);
    }

    public DelayedDismissListener(Dialog dialog, DialogUtil.DialogCallback clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }
}
