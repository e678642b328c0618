/*
 * When the dialog is dismissed, the adapter is detached from the bound panel's RecyclerView, so
 * the list no longer holds the adapter or its item views.
 */
package app.ui;

import android.content.DialogInterface;

import app.binding.RecyclerPanelBinding;

public final class BindingDismissListener implements DialogInterface.OnDismissListener {
    public final RecyclerPanelBinding binding;

    public BindingDismissListener(RecyclerPanelBinding b) {
        this.binding = b;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        binding.recyclerView.setAdapter(null);
    }
}
