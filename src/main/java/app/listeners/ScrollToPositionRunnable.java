/*
 * Runs a deferred page change on one of two activities that contain a `ViewPager2`. The `kind`
 * value decides which activity and binding the runnable expects. For the home screen the jump is
 * immediate and skipped if the views are gone. For the knowledge points screen the scroll is
 * animated and the binding must exist.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabPagerBinding2;
import app.binding.TabPagerBinding3;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.KnowledgePointsActivity;
import com.example.pklibrary.base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final int kind;
    public final BaseActivity activity;
    /**
     * The target page index, passed unchanged to `setCurrentItem`. It is not checked against the
     * pager's item count here.
     */
    public final int position;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseActivity activity0 = (HomeActivity) this.activity;
                int pos0 = this.position;
                Intrinsics.checkNotNullParameter(activity0, "this$0");
                ViewBinding viewBinding0 = activity0.binding;
                // A null binding means the activity's views no longer exist. The runnable then
                // does nothing instead of failing.
                if (viewBinding0 != null) {
                    ViewPager2 viewPager20 = ((TabPagerBinding2) viewBinding0).pager;
                    if (viewPager20 != null) {
                        // The `false` argument jumps straight to the page with no scroll
                        // animation.
                        viewPager20.setCurrentItem(pos0, false);
                        break;
                    }
                }
                break;
            default:
                BaseActivity activity1 = (KnowledgePointsActivity) this.activity;
                int pos1 = this.position;
                KnowledgePointsActivity.Companion argsBuilder1 = KnowledgePointsActivity.Companion;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                ViewBinding viewBinding1 = activity1.binding;
                // Unlike the home branch, this one asserts a non-null binding and passes `true`,
                // so the page change is animated.
                Intrinsics.checkNotNull(viewBinding1);
                ((TabPagerBinding3) viewBinding1).viewPager.setCurrentItem(pos1, true);
                break;
        }
    }

    public ScrollToPositionRunnable(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }
}
