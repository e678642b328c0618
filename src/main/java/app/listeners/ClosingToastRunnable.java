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
        // Shows the fixed loading text while the fight screen is closing.
        activity.showLoading("\u6b63\u5728\u5173\u95ed\uff0c\u8bf7\u7a0d\u5019");
    }
}
