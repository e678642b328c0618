/*
 * Runnable that scrolls the knowledge points list down to the child row picked in an expanded
 * item, then clears the adapter's pending target.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentKnowledgePointsBinding;

import com.example.pklibrary.fragment.KnowledgePointsFragment;

public final class KnowledgePointsScrollTask implements Runnable {

    public final KnowledgePointsFragment.PointsAdapter.PointViewHolder holder;

    public final KnowledgePointsFragment.PointsAdapter owner;

    public final KnowledgePointsFragment fragment;

    @Override
    public final void run() {
        // scroll down to the selected child row inside the expanded item
        int offset = this.holder.binding.childList.getHeight() / this.holder.childAdapter.getItemCount() * this.owner.targetChildIndex;
        FragmentKnowledgePointsBinding binding = (FragmentKnowledgePointsBinding) this.fragment.binding;
        if (binding != null) {
            RecyclerView list = binding.recyclerView;
            if (list != null) {
                list.scrollBy(0, offset);
            }
        }
        // Both targets reset to -1 after the scroll, even when the list was gone and nothing
        // scrolled.
        this.owner.targetChildIndex = -1;
        this.owner.targetPosition = -1;
    }

    public KnowledgePointsScrollTask(KnowledgePointsFragment.PointsAdapter.PointViewHolder pointViewHolder, KnowledgePointsFragment.PointsAdapter pointsAdapter, KnowledgePointsFragment knowledgePointsFragment) {
        this.holder = pointViewHolder;
        this.owner = pointsAdapter;
        this.fragment = knowledgePointsFragment;
    }
}
