/*
 * Dialog callback for the home screen: confirming asks the activity for storage permission, and
 * cancelling does nothing.
 */
package app.listeners;

import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.utils.DialogUtil;

public final class HomeDialogCallback implements DialogUtil.DialogCallback {
    public final HomeActivity activity;

    public HomeDialogCallback(HomeActivity homeActivity) {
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
