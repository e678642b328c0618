/*
 * Click listener that reports playback speed 1.25 to the speed callback and then dismisses its
 * dialog, so the callback runs while the dialog is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.example.pklibrary.utils.DialogUtil;

public final class Speed125Listener implements View.OnClickListener {
    public final DialogUtil.SpeedChangeCallback listener;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        DialogUtil.SpeedChangeCallback listener = this.listener;
        Dialog dialog = this.dialog;
        listener.onSpeedSelected(1.25f);
        dialog.dismiss();
    }

    public Speed125Listener(DialogUtil.SpeedChangeCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
