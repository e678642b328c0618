/*
 * One click handler for five fragments, chosen by the type code given at construction. Codes 0 and
 * 1 reload data in a forum pager and a CS fragment, 2 opens the class list for the home screen's
 * current learning item, 3 collapses the expanded knowledge point and hides its header, and any
 * other value opens the statistics screen from the mine fragment. The stored fragment is cast to
 * the class for its code on every click, so code and fragment must agree or the click throws
 * ClassCastException.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.analytics.EventTracker;
import app.binding.FragmentKnowledgePointsBinding;

import app.viewmodel.HomeViewModel;

import com.example.pklibrary.activity.ClassListActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.KnowledgePointAdapterBean;
import com.example.pklibrary.fragment.CSFragment;
import com.example.pklibrary.fragment.ForumPagerFragment;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;
import com.example.pklibrary.fragment.MineFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and must match the runtime class of fragment.
     */
    public final int type;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ForumPagerFragment this$0 = (ForumPagerFragment) fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ForumPagerFragment.Companion companion = ForumPagerFragment.Companion;
                // Delegates entirely to the fragment's loadData3.
                this$0.loadData3();
                return;
            }
            case 1: {
                final CSFragment cSFragment = (CSFragment) fragment;
                final CSFragment.Companion companion1 = CSFragment.Companion;
                Intrinsics.checkNotNullParameter(cSFragment, "this$0");
                cSFragment.loadData2();
                return;
            }
            case 2: {
                HomeFragment home;
                BaseFragment homeFragment = fragment;
                home = (HomeFragment) homeFragment;
                boolean shouldRefresh = HomeFragment.shouldRefresh;
                Intrinsics.checkNotNullParameter(home, "this$0");
                HomeViewModel model = (HomeViewModel) home.getModel();
                // The LiveData value is null until home data arrives; each step of the chain below
                // tolerates null.
                HomeBean homeBean = (HomeBean) model.getHomeDataLive().getValue();
                String lawId = null;
                if (homeBean != null) {
                    HomeBean.CurrentLearn currentLearn = homeBean.getCurrentLearn();
                    if (currentLearn != null) {
                        lawId = currentLearn.getLawId();
                    }
                }
                // The event is logged even when lawId is missing, with a null or empty label.
                EventTracker.INSTANCE.trackEvent("home", "home_learning_class", lawId);
                // Null and empty ids both end in a toast instead of a launch.
                if (lawId == null || lawId.length() == 0) {
                    home.showToast("暂时无法使用课堂");
                    return;
                } else {
                    ClassListActivity.Companion companion2 = ClassListActivity.Companion;
                    Intrinsics.checkNotNullParameter(lawId, "lawId");
                    Bundle bundle = new Bundle();
                    // The id travels under the key lawId.
                    bundle.putString("lawId", lawId);
                    BaseFragment.launch(home, ClassListActivity.class, bundle, false, false, 12, null);
                    return;
                }
            }
            case 3: {
                KnowledgePointsFragment fragment = (KnowledgePointsFragment) this.fragment;
                KnowledgePointsFragment.Companion companion2 = KnowledgePointsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // currentPosition is -1 when nothing is expanded, so a negative value makes the
                // click do nothing.
                int i = fragment.currentPosition;
                if (i >= 0) {
                    KnowledgePointsFragment.PointsAdapter pointsAdapter = fragment.pointAdapter;
                    if (pointsAdapter != null) {
                        Object item = pointsAdapter.adapterData.get(i);
                        Intrinsics.checkNotNullExpressionValue(item, "adapterData[position]");
                        ((KnowledgePointAdapterBean) item).setShowChild(false);
                        // Data index i maps to adapter row getOffset() + i, e.g. offset 1 and
                        // index 4 refresh row 5; the FALSE payload asks for a partial rebind.
                        pointsAdapter.notifyItemChanged(pointsAdapter.getOffset() + i, Boolean.FALSE);
                    }
                    final RelativeLayout relativeLayout;
                    FragmentKnowledgePointsBinding fragmentKnowledgePointsBinding = (FragmentKnowledgePointsBinding) fragment.binding;
                    if (fragmentKnowledgePointsBinding != null) {
                        relativeLayout = fragmentKnowledgePointsBinding.headerLayout;
                    } else {
                        relativeLayout = null;
                    }
                    if (relativeLayout != null) {
                        // 8 is View.GONE, so the header also stops taking layout space.
                        relativeLayout.setVisibility(8);
                    }
                    // Resetting to -1 marks that no item is expanded, so a second click does
                    // nothing.
                    fragment.currentPosition = -1;
                }
                return;
            }
            default: {
                MineFragment fragment2 = (MineFragment) this.fragment;
                int zero = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                EventTracker.INSTANCE.trackEvent("my", "my_statistics");
                // No bundle is passed; the statistics screen opens without arguments.
                BaseFragment.launch(fragment2, StatisticsActivity.class, null, false, false, 12, null);

                return;
            }
        }
    }
}
