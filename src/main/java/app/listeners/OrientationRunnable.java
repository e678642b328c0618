/*
 * Applies a new screen orientation to the single-video screen. Landscape hides the surrounding
 * container and the player's full-view control and then goes full screen. Portrait undoes each of
 * those steps in reverse order. The runnable reads the activity's binding, which may be null, and
 * skips any view it cannot reach.
 */
package app.listeners;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import app.binding.VideoPlayerBinding;
import com.example.pklibrary.activity.SingleVideoActivity;
import com.example.pklibrary.weight.CustomVideoView;

public final class OrientationRunnable implements Runnable {
    public final Configuration newConfig;
    public final SingleVideoActivity activity;

    public OrientationRunnable(Configuration newConfig, SingleVideoActivity activity) {
        this.newConfig = newConfig;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Configuration newConfig = this.newConfig;
        SingleVideoActivity activity = this.activity;
        SingleVideoActivity.Companion companion = SingleVideoActivity.Companion;
        int orientation = newConfig.orientation;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT; any
        // other value, such as ORIENTATION_UNDEFINED, leaves the screen as it is.
        if (orientation == 2) {
            // 0 is SCREEN_ORIENTATION_LANDSCAPE, which locks the activity to landscape.
            activity.setRequestedOrientation(0);
            VideoPlayerBinding binding = (VideoPlayerBinding) activity.binding;
            View container = binding != null ? binding.container : null;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            VideoPlayerBinding binding2 = (VideoPlayerBinding) activity.binding;
            if (binding2 != null) {
                CustomVideoView videoView = binding2.videoView;
                if (videoView != null) {
                    // 8 has the same value as View.GONE.
                    videoView.setFullViewVisibility(8);
                }
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            VideoPlayerBinding binding3 = (VideoPlayerBinding) activity.binding;
            if (binding3 != null) {
                CustomVideoView videoView2 = binding3.videoView;
                if (videoView2 != null) {
                    videoView2.setFullViewVisibility(View.VISIBLE);
                }
            }
            VideoPlayerBinding binding4 = (VideoPlayerBinding) activity.binding;
            View container = binding4 != null ? binding4.container : null;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases the landscape lock so the
            // system chooses the orientation again.
            activity.setRequestedOrientation(-1);
        }
    }
}
