/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing every change to the wrapped function.
 * Each of the five branches checks the function for null and invokes it with the new value, so
 * kind does not alter what happens.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.example.pklibrary.activity.AiAnswerDetailsActivity;
import com.example.pklibrary.activity.ForumFragment;
import com.example.pklibrary.activity.PreviewTemplateActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.fragment.ClassListFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards observed values to the wrapped function.
public final class MultiLiveDataObserver implements Observer  {

    /**
     * Values 0 to 3 and any other value all forward the value the same way.
     */
    public final int kind;

    /**
     * A null function is accepted here but throws NullPointerException on the first change.
     */
    public final Function1 function;

    public MultiLiveDataObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AiAnswerDetailsActivity.Companion companion = AiAnswerDetailsActivity.Companion;

                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The value, null included, is passed on without filtering or casting.
                function.invoke(obj);
                return;
            case 1:
                ForumFragment.Companion companion2 = ForumFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 2:
                PreviewTemplateActivity.Companion companion3 = PreviewTemplateActivity.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 3:
                StatisticsActivity.Companion companion4 = StatisticsActivity.Companion;

                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                ClassListFragment.Companion companion5 = ClassListFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
