/*
 * Lifecycle observer that refreshes the knowledge points list each time its owner reaches
 * ON_RESUME; it ignores other events.
 */
package app.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.pklibrary.fragment.KnowledgePointsFragment;

public final class KnowledgePointsResumeObserver implements LifecycleEventObserver {

    public final KnowledgePointsFragment fragment;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            try {
                this.fragment.refreshPoints();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public KnowledgePointsResumeObserver(KnowledgePointsFragment knowledgePointsFragment) {
        this.fragment = knowledgePointsFragment;
    }
}
