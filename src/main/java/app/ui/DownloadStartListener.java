/*
 * Click listener for a download prompt: when already downloading it shows a progress text and
 * leaves the dialog open; otherwise it dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.pklibrary.utils.DialogUtil;

public final class DownloadStartListener implements View.OnClickListener {
    public final boolean downloading;
    public final TextView statusView;
    public final Dialog dialog;
    public final DialogUtil.DialogCallback clickListener;

    @Override
    public final void onClick(View view) {
        boolean downloading = this.downloading;
        TextView statusView = this.statusView;
        Dialog dialog = this.dialog;
        DialogUtil.DialogCallback clickListener = this.clickListener;
        // The flag is fixed at construction, so a listener built with true writes the status text
        // on every click.
        if (downloading) {
            statusView.setText("正在下载...");
        } else {
            dialog.dismiss();
        }
        // onConfirm runs 200 ms later in both branches, so each click fires it again.
        new Handler().postDelayed(() -> clickListener.onConfirm(), 200);
    }

    public DownloadStartListener(boolean downloading, TextView statusView, Dialog dialog, DialogUtil.DialogCallback clickListener) {
        this.downloading = downloading;
        this.statusView = statusView;
        this.dialog = dialog;
        this.clickListener = clickListener;
    }
}
