/*
 * Dialog callback for the user screen: confirming starts a WeChat login through WxUtil with the
 * activity, and cancelling does nothing.
 */
package app.listeners;

import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.utils.DialogUtil;
import com.example.pklibrary.utils.WxUtil;

public final class WxDialogCallback implements DialogUtil.DialogCallback {
    public final UserActivity activity;

    public WxDialogCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        WxUtil.INSTANCE.loginWeChat(this.activity);
    }

    @Override
    public final void cancel() {
    }
}
