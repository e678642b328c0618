/*
 * Holds a LinearLayout root with a ConstraintLayout container, a CustomVideoView, an
 * AppCompatImageView closeImage, an ImageView coverImage and a TextView titleText. getRoot returns
 * the LinearLayout, not the container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pklibrary.weight.CustomVideoView;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomVideoView videoView;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * References are stored as passed, with no lookups or null checks. The final fields tie the
     * binding to these views, so a different tree needs a new binding.
     */
    public VideoPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout container, @NonNull CustomVideoView videoView,
            @NonNull AppCompatImageView closeImage, @NonNull ImageView coverImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.videoView = videoView;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
