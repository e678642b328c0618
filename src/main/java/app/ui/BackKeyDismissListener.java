/*
 * Handles key events on the loading dialog: a back press closes only the dialog when the host is
 * HomeActivity, and finishes the host activity in any other case.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.pklibrary.activity.HomeActivity;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final Context context;
    public final LoadingDialog loadingDialog;

    public BackKeyDismissListener(Context context, LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK, and requiring a repeat count of zero ignores the
        // auto-repeats sent while the key is held.
        if (i == 4 && keyEvent.getRepeatCount() == 0) {
            Context current = this.context;
            if (current instanceof HomeActivity) {
                loadingDialog.dismiss();
            } else {
                // The cast assumes that any context which is not HomeActivity is an Activity.
                Activity activity = (Activity) current;
                activity.finish();
            }
        }

        return false;
    }


}
