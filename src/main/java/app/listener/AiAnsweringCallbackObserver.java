/*
 * Adapts a Kotlin single-argument function into a LiveData Observer and passes each emitted value
 * straight to it.
 */
package app.listener;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiAnsweringCallbackObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> callback;

    @Override
    public final void onChanged(T o) {
        this.callback.invoke(o);
    }

    public AiAnsweringCallbackObserver(Function1<? super T, Unit> function1) {
        this.callback = function1;
    }
}
