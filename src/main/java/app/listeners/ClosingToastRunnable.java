package app.listeners;

import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.base.BaseActivity;

public final class ClosingToastRunnable implements Runnable {
    public final FightingActivity activity;

    public ClosingToastRunnable(FightingActivity fightingActivity) {
        this.activity = fightingActivity;
    }

    @Override
    public final void run() {
        // Must run on the UI thread, since it shows a loading indicator on the activity.
        BaseActivity activity = this.activity;
        // Shows the loading dialog while the fight screen is closing; the closing text is already
        // on the screen (showWaiting).
        activity.showLoading();
    }
}
