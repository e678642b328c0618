/*
 * Runnable that applies a VideoActivity's layout for the orientation carried in a Configuration.
 * In landscape it hides the content area, title and list, calls setFullViewVisibility with GONE on
 * the video view, stretches the overlay to match its parent and sets the window's full-screen
 * flag. Portrait reverses each step: it clears the flag, wraps the overlay height and makes those
 * views visible again. Any other orientation value changes nothing. The binding is re-read for
 * every view and each access is null-guarded, so a missing binding or view skips only that step.
 */
package app.listeners;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pklibrary.activity.VideoActivity;
import com.example.pklibrary.weight.CustomVideoView;

import app.binding.VideoDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationChangeTask implements Runnable {
    
    public final Configuration config;
    public final VideoActivity activity;
    
    public final void run() {
        Configuration newConfig = config;
        VideoActivity this$0 = activity;
        VideoActivity.Companion companion = VideoActivity.Companion;
        Intrinsics.checkNotNullParameter(newConfig, "$newConfig");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int orientation = newConfig.orientation;
        // Used by the landscape path; it stays null when the binding or overlay is absent, which
        // skips the height change.
        ViewGroup.LayoutParams layoutParams = null;
        // Used only by the portrait path, where it stays null if the binding is absent.
        ConstraintLayout layout = null;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            VideoDetailBinding binding2 = (VideoDetailBinding)this$0.binding;
            View contentView = binding2 != null ? binding2.contentLayout : null;
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            VideoDetailBinding binding3 = (VideoDetailBinding)this$0.binding;
            View titleView = binding3 != null ? binding3.titleText : null;
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            VideoDetailBinding binding4 = (VideoDetailBinding)this$0.binding;
            View listView = binding4 != null ? binding4.recyclerView : null;
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
            VideoDetailBinding binding5 = (VideoDetailBinding)this$0.binding;
            if (binding5 != null) {
                CustomVideoView videoView = binding5.videoView;
                if (videoView != null) {
                    videoView.setFullViewVisibility(View.GONE);
                }
            }
            VideoDetailBinding binding6 = (VideoDetailBinding)this$0.binding;
            if (binding6 != null) {
                View overlayLayout = binding6.overlayLayout;
                if (overlayLayout != null) {
                    layoutParams = overlayLayout.getLayoutParams();
                }
            }
            if (layoutParams != null) {
                // MATCH_PARENT lets the overlay take its parent's full height while the other
                // views are gone.
                layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // FLAG_FULLSCREEN hides the status bar for the landscape layout.
            this$0.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The flag is cleared before the views are restored, the reverse of the landscape
            // order.
            this$0.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            VideoDetailBinding binding7 = (VideoDetailBinding)this$0.binding;
            View overlayLayout;
            ViewGroup.LayoutParams layoutParams3;
            if (binding7 != null && (overlayLayout = binding7.overlayLayout) != null) {
                layoutParams3 = overlayLayout.getLayoutParams();
            } else {
                layoutParams3 = null;
            }
            if (layoutParams3 != null) {
                // WRAP_CONTENT returns the overlay to its content height for the portrait layout.
                layoutParams3.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            VideoDetailBinding binding8 = (VideoDetailBinding)this$0.binding;
            if (binding8 != null) {
                CustomVideoView videoView = binding8.videoView;
                if (videoView != null) {
                    videoView.setFullViewVisibility(View.VISIBLE);
                }
            }
            VideoDetailBinding binding9 = (VideoDetailBinding)this$0.binding;
            View listView = binding9 != null ? binding9.recyclerView : null;
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            VideoDetailBinding binding10 = (VideoDetailBinding)this$0.binding;
            View titleView = binding10 != null ? binding10.titleText : null;
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
            VideoDetailBinding binding11 = (VideoDetailBinding)this$0.binding;
            if (binding11 != null) {
                layout = binding11.contentLayout;
            }
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public OrientationChangeTask(Configuration config,VideoActivity activity) {
        this.config = config;
        this.activity = activity;
    }
}
