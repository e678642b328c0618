/*
 * Observer that passes each LiveData value unchanged to a Kotlin function. The type code (0, 1 or
 * any other) only changes which static value is read first. Every branch ends by passing the value
 * to the function.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.activity.ForumFragment;
import com.example.pklibrary.activity.StatisticsActivity;

import kotlin.jvm.functions.Function1;

public final class ErrorListObserverForwarder implements Observer {
    public final int type;
    /**
     * Receives each observed value, once per onChanged call.
     */
    public final Function1 function;

    public ErrorListObserverForwarder(Function1 function1, int type) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                onChanged0(function, obj);
                break;
            case 1:
                onChanged1(function, obj);
                break;
            default:
                onChanged2(function, obj);
                break;
        }
    }

    private void onChanged0(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private void onChanged1(Function1 function, Object obj) {
        int i = ForumFragment.Companion.getInitialTab();
        function.invoke(obj);
    }

    private void onChanged2(Function1 function, Object obj) {
        int i = StatisticsActivity.DEFAULT_INDEX;
        function.invoke(obj);
    }
}
