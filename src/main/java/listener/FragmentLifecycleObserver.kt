package listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.example.pklibrary.PkApplication
import com.example.pklibrary.fragment.KnowledgeLawFragment

/**
 * KnowledgeLawFragment's observer on its parent's view lifecycle: each time the parent resumes
 * (back on the home tab), a logged-in user's laws are loaded again so their progress is current.
 */
class FragmentLifecycleObserver(private val fragment: KnowledgeLawFragment) : LifecycleEventObserver {
    /**
     * Added to the parent's view lifecycle, so ON_RESUME follows each return to that screen.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A logged-out user gets no reload, even on resume.
        if (event == Lifecycle.Event.ON_RESUME && PkApplication.isLoggedIn) {
            fragment.model.loadKnowledgeLaws()
        }
    }
}
