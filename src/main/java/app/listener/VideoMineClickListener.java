/*
 * Click handler for two screens chosen by a type code: 0 asks the video list fragment's view model
 * to load the video menu, and any other value logs an analytics event on the mine fragment and
 * passes a fixed page address to openWebPage.
 */
package app.listener;

import android.view.View;

import app.analytics.EventTracker;
import app.viewmodel.ForumViewModel;

import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.fragment.VideoListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMineClickListener implements View.OnClickListener {

    /**
     * 0 selects the video branch; every other value treats the fragment as MineFragment, and a
     * mismatch throws ClassCastException.
     */
    public final int type;
    public final BaseFragment fragment;

    public VideoMineClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                VideoListFragment fragment = ((VideoListFragment) this.fragment);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int firstPage = VideoListFragment.FIRST_PAGE;
                ((ForumViewModel) fragment.getModel()).loadVideoMenu();
            }
            default -> {
                MineFragment fragment2 = ((MineFragment) this.fragment);
                int zero = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                EventTracker.INSTANCE.trackEvent("my", "my_style");
                fragment2.openWebPage("http://192.168.1.100/site/hd/resources/app/pk/year10.html");
            }
        }
    }
}
