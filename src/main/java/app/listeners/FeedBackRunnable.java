/*
 * Refreshes every item of the feedback activity's image adapter when run. Adapter notifications
 * belong on the main thread, so it must be run there.
 */
package app.listeners;

import com.example.pklibrary.activity.FeedBackActivity;

public final class FeedBackRunnable implements Runnable {
    public final FeedBackActivity activity;

    public FeedBackRunnable(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final void run() {
        this.activity.getImageAdapter().notifyDataSetChanged();
    }
}
