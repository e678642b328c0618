/*
 * Runnable with two jobs chosen by kind. Kind 0 brings a knowledge point's row on screen, then
 * marks it and its child as the scroll target through a posted ScrollOffsetTask. Any other kind
 * opens the fighting screen with a given bundle. The fragment and the data must match the casts
 * for the kind.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentKnowledgePointsBinding;

import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;

public final class ScrollToOffsetTask implements Runnable {

    public final int kind;

    public final BaseFragment fragment;
    public final Object data;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseFragment pointsFragment = (KnowledgePointsFragment) this.fragment;
                int[] position = (int[]) this.data;
                FragmentKnowledgePointsBinding binding = (FragmentKnowledgePointsBinding) pointsFragment.binding;
                if (binding != null) {
                    RecyclerView list = binding.recyclerView;
                    if (list != null) {
                        // The row is the adapter offset plus the group index in position[0]; the
                        // adapter must already exist, since it is read without a null check.
                        list.scrollToPosition(((KnowledgePointsFragment) pointsFragment).pointAdapter.getOffset() + position[0]);
                    }
                }
                // The binding is read again, so the post below still needs a live list.
                FragmentKnowledgePointsBinding currentBinding = (FragmentKnowledgePointsBinding) pointsFragment.binding;
                if (currentBinding != null) {
                    View list = currentBinding.recyclerView;
                    if (list != null) {
                        // The post queues the marking behind messages already on the view's queue,
                        // so it runs after this method returns rather than during the scroll call;
                        // the same int pair is handed on.
                        list.post(new ScrollOffsetTask(pointsFragment, position, 0));
                    }
                }
                return;
            }
            default: {
                ReloadableFragment reloadableFragment = (ReloadableFragment) this.fragment;
                Bundle bundle = (Bundle) this.data;
                // The bundle is passed unchanged to FightingActivity.
                BaseFragment.launch(reloadableFragment, FightingActivity.class, bundle, false, false, 12, null);
                return;
            }
        }
    }

    public ScrollToOffsetTask(BaseFragment fragment, Object obj, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = obj;
    }
}
