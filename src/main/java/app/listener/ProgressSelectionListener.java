/*
 * Handles the study-mode choice from a list dialog by comparing the chosen label with the two
 * options it was built with. The second option sets mode "2" with pass rate "0" and saves at once.
 * The first option sets mode "1" and opens a pass-rate dialog, whose AccuracySelectionListener
 * saves later. Anything else, including null, clears the mode.
 */
package app.listener;

import android.content.Context;

import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.callback.InputCallback;
import app.viewmodel.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSelectionListener implements InputCallback {

    public final ArrayList<String> options;

    public final MineFragment fragment;

    @Override
    public final void onInput(@Nullable String str) {
        // The options list needs at least two entries, since index 1 is read first. areEqual
        // accepts null, so a null choice fails both tests unless an option itself is null.
        if (Intrinsics.areEqual(str, this.options.get(1))) {
            MineFragment mineFragment = this.fragment;
            mineFragment.setStudyMode("2");
            mineFragment.setPassRate("0");
            mineFragment.showLoading();
            SettingsViewModel viewModel = MineFragment.Companion.getViewModel(this.fragment);
            String type = this.fragment.getStudyMode();
            Intrinsics.checkNotNull(type);
            // Pass rate 0 goes with mode "2", and the view model gets the same values just stored
            // on the fragment.
            viewModel.updateMode(type, 0);
        } else if (Intrinsics.areEqual(str, this.options.get(0))) {
            MineFragment mineFragment = this.fragment;
            mineFragment.setStudyMode("1");
            Context context = mineFragment.requireContext();
            MineFragment owner = this.fragment;
            // Nothing is saved at this point; updateMode runs only when a pass rate is picked in
            // this dialog.
            DialogUtil.INSTANCE.showRadioDialog(context, "\u9009\u62e9\u901a\u5173\u6b63\u786e\u7387", owner.getPassRates(), new AccuracySelectionListener(owner));
        } else {
            // Only the fragment field is cleared, and no update is sent.
            this.fragment.setStudyMode("");
        }
    }

    public ProgressSelectionListener(ArrayList<String> arrayList, MineFragment mineFragment) {
        this.options = arrayList;
        this.fragment = mineFragment;
    }
}
