package app.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Both kinds forward the value to the callback unchanged; kind has no effect on the outcome.
 */
public final class ClassListResultObserver implements Observer {

    public final int kind;

    public final Function1 callback;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(o);
                return;
            default:
                this.callback.invoke(o);
                return;
        }
    }

    public ClassListResultObserver(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }
}
