/*
 * Runnable that sets the image activity's requested screen orientation from the image view's
 * width. The activity's binding must be set when this runs, or checkNotNull throws.
 */
package app.listeners;

import androidx.viewbinding.ViewBinding;

import app.binding.ImageRowBinding;
import com.example.pklibrary.databinding.ActivityImageBinding;
import com.example.pklibrary.activity.ImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationRunnable2 implements Runnable {
    public final ImageActivity activity;

    public OrientationRunnable2(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public final void run() {
        ImageActivity imageActivity = this.activity;
        ImageActivity.Companion companion = ImageActivity.Companion;
        ViewBinding viewBinding = imageActivity.binding;
        Intrinsics.checkNotNull(viewBinding);
        int width = ((ActivityImageBinding) viewBinding).aiIv.getWidth();
        ViewBinding viewBinding2 = imageActivity.binding;
        Intrinsics.checkNotNull(viewBinding2);
        int i = 0;
        // For setRequestedOrientation, 0 is landscape and 1 is portrait. Portrait is chosen only
        // when the first width read is greater than the second.
        if (width > ((ActivityImageBinding) viewBinding2).aiIv.getWidth()) {
            i = 1;
        }
        imageActivity.setRequestedOrientation(i);
    }
}
