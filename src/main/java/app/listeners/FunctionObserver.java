/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value to the callback
 * unchanged and doing nothing else with it.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ScheduleActivity;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = ScheduleActivity.UNSET_VALUE;
        function1.invoke(obj);
    }
}
