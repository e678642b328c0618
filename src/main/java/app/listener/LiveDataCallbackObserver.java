package app.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda to a LiveData Observer, passing each emitted value straight through.
 */
public final class LiveDataCallbackObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object o) {
        this.callback.invoke(o);
    }

    public LiveDataCallbackObserver(Function1 function1) {
        this.callback = function1;
    }
}
