/*
 * Receives the pass-rate choice from a selection dialog, stores it on the fragment, and sends it
 * with the current study mode to the settings view model while a loading state shows.
 */
package app.listener;

import com.example.pklibrary.fragment.MineFragment;

import org.jetbrains.annotations.Nullable;

import app.callback.InputCallback;
import app.viewmodel.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AccuracySelectionListener implements InputCallback {

    public final MineFragment fragment;

    @Override
    public final void onInput(@Nullable String str) {
        this.fragment.showLoading();
        MineFragment mineFragment = this.fragment;
        // The raw string is kept on the fragment, but the update below needs an int: "80" becomes
        // 80, a null choice becomes 100, and a non-numeric string throws NumberFormatException.
        mineFragment.setPassRate(str);
        SettingsViewModel viewModel = MineFragment.Companion.getViewModel(mineFragment);
        String type = this.fragment.getStudyMode();
        // The study mode must already be set, as ProgressSelectionListener does with "1" before
        // opening this dialog; a null mode throws here.
        Intrinsics.checkNotNull(type);
        viewModel.updateMode(type, str != null ? Integer.parseInt(str) : 100);
    }

    public AccuracySelectionListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
