/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it; a kind code is
 * also stored with it.
 */
package app.listener;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassListResultObserver<T> implements Observer<T> {

    public final int kind;

    public final Function1<? super T, Unit> callback;

    @Override
    public final void onChanged(T o) {
        // Kind 0 and every other kind take the same path, so the value is forwarded whatever kind
        // was given.
        switch (this.kind) {
            case 0:
                this.callback.invoke(o);
                return;
            default:
                this.callback.invoke(o);
                return;
        }
    }

    public ClassListResultObserver(Function1<? super T, Unit> function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }
}
