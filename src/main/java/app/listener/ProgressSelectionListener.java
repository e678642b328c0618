package app.listener;

import android.content.Context;

import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.dialog.InputCallback;
import app.viewmodel.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the first filter dialog: option 1 loads records at once with type "2"; option 0 sets
 * type "1" and asks for an accuracy next; anything else clears the type.
 */
public final class ProgressSelectionListener implements InputCallback {

    public final ArrayList<String> options;

    public final MineFragment fragment;

    @Override
    public final void onInput(@Nullable String str) {
        if (Intrinsics.areEqual(str, this.options.get(1))) {
            MineFragment mineFragment = this.fragment;
            mineFragment.filterType = "2";
            mineFragment.accuracy = "0";
            mineFragment.showLoading();
            SettingsViewModel viewModel = MineFragment.viewModelOf(this.fragment);
            String type = this.fragment.filterType;
            Intrinsics.checkNotNull(type);
            viewModel.loadRecords(type, 0);
        } else if (Intrinsics.areEqual(str, this.options.get(0))) {
            MineFragment mineFragment = this.fragment;
            mineFragment.filterType = "1";
            Context context = mineFragment.requireContext();
            MineFragment owner = this.fragment;
            DialogUtil.showSelectDialog(context, "\u9009\u62e9\u901a\u5173\u6b63\u786e\u7387", owner.accuracyOptions, new AccuracySelectionListener(owner));
        } else {
            this.fragment.filterType = "";
        }
    }

    public ProgressSelectionListener(ArrayList<String> arrayList, MineFragment mineFragment) {
        this.options = arrayList;
        this.fragment = mineFragment;
    }
}
