/*
 * Reloads the video list on click without first changing currentMenu or pageNum, so the reload
 * uses the fragment's current category and page.
 */
package app.listener;

import android.view.View;

import com.example.pklibrary.fragment.VideoListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRefreshClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;

    public VideoRefreshClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment this$0 = fragment;
        // Throws if the fragment is null, before any reload.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int firstPage = VideoListFragment.FIRST_PAGE;
        this$0.loadVideoList();
    }
}
