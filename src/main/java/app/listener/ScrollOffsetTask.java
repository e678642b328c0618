/*
 * Runnable with two jobs chosen by kind. Kind 0 marks a knowledge point and its child as the
 * adapter's scroll target and rebinds that row. Any other kind opens the product screen for a
 * product id. The data field holds an int pair in kind 0 and a String otherwise.
 */
package app.listener;

import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;

public final class ScrollOffsetTask implements Runnable {

    public final int kind;

    public final BaseFragment fragment;
    public final Object data;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                KnowledgePointsFragment pointsFragment = (KnowledgePointsFragment) this.fragment;
                // position[0] is the group index within the data and position[1] is the child
                // index.
                int[] position = (int[]) this.data;
                KnowledgePointsFragment.PointsAdapter adapter = pointsFragment.pointAdapter;
                // When there is no adapter yet, nothing is marked.
                if (adapter != null) {
                    int group = position[0];
                    int child = position[1];
                    // The group index is shifted by the adapter offset to get the row: offset 1
                    // and group 3 give row 4, stored as targetPosition. The payload Boolean.FALSE
                    // asks for a partial rebind of that row.
                    int target = adapter.targetPosition = adapter.getOffset() + group;
                    adapter.targetChildIndex = child;
                    adapter.notifyItemChanged(target, Boolean.FALSE);
                }
                return;
            }
            default: {
                ReloadableFragment reloadableFragment = (ReloadableFragment) this.fragment;
                String productId = (String) this.data;
                // The product id goes into the activity's own argument bundle.
                BaseFragment.launch(reloadableFragment, ProductActivity.class, ProductActivity.Companion.createArguments(productId), false, false, 12, null);
                return;
            }
        }
    }

    public ScrollOffsetTask(BaseFragment fragment, Object obj, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = obj;
    }
}
