/*
 * Handles the mode and pass-rate dialogs of the user screen. UserChoiceCallback compares the
 * chosen text with the options list. The second option sets mode "2" with pass rate 0 and saves at
 * once. The first option sets mode "1" and opens a radio dialog whose answer goes to
 * CorrectRateCallback, which stores the rate and saves. Any other answer clears the mode without
 * saving.
 */
package app.listeners;

import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.utils.DialogUtil;
import com.example.pklibrary.viewmodel.UserActivityViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.callback.InputCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserChoiceCallback implements InputCallback {
    public final UserActivity activity;
    /**
     * Must hold at least two entries, because onInput reads indexes 1 and 0 on each call.
     */
    public final ArrayList<String> options;

    public static final class CorrectRateCallback implements InputCallback {
        public final UserActivity activity;

        public CorrectRateCallback(UserActivity userActivity) {
            this.activity = userActivity;
        }

        @Override
        public final void onInput(@Nullable String str) {
            this.activity.showLoading();
            this.activity.passRate = str;
            UserActivityViewModel viewModel = UserActivity.getViewModel(this.activity);
            String mode = this.activity.mode;
            Intrinsics.checkNotNull(mode);
            // The chosen text must be a decimal integer such as "80", or parseInt throws
            // NumberFormatException; a null choice saves 100.
            viewModel.updateMode(mode, str != null ? Integer.parseInt(str) : 100);
        }
    }

    public UserChoiceCallback(ArrayList<String> arrayList, UserActivity userActivity) {
        this.options = arrayList;
        this.activity = userActivity;
    }

    @Override
    public final void onInput(@Nullable String str) {
        String choice = str;
        // Index 1 is checked first, so if both options held the same text, mode "2" would win.
        if (Intrinsics.areEqual(choice, this.options.get(1))) {
            this.activity.mode = "2";
            this.activity.passRate = "0";
            this.activity.showLoading();
            UserActivityViewModel viewModel = UserActivity.getViewModel(this.activity);
            String mode = this.activity.mode;
            Intrinsics.checkNotNull(mode);
            viewModel.updateMode(mode, 0);
        } else if (Intrinsics.areEqual(choice, this.options.get(0))) {
            this.activity.mode = "1";
            DialogUtil.INSTANCE.showRadioDialog(this.activity, "选择通关正确率", UserActivity.percentOptions, new CorrectRateCallback(this.activity));
        } else {
            // Clearing the mode shows no loading and calls updateMode with nothing.
            this.activity.mode = "";
        }
    }
}
