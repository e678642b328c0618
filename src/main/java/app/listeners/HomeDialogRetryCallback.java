/*
 * Dialog callback for the home screen whose confirm calls requestStoragePermission on the activity
 * and whose cancel does nothing.
 */
package app.listeners;

import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.utils.DialogUtil;

public final class HomeDialogRetryCallback implements DialogUtil.DialogCallback {
    public final HomeActivity activity;

    public HomeDialogRetryCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.requestStoragePermission();
    }

    @Override
    public final void cancel() {
    }
}
