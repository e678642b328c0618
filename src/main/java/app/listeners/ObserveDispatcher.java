/*
 * LiveData observer that forwards each value it receives to the wrapped Kotlin function. The kind
 * selects a case, but every case, the default included, makes the same call. Behaviour therefore
 * does not depend on kind, and a kind outside 0 to 8 still reaches the callback through the
 * default.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Observer type, so values arrive as Object and the callback receives them
 * uncast.
 */
public final class ObserveDispatcher implements Observer {
    public final Function1 callback;
    public final int kind;

    public ObserveDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // Each kind belongs to a different screen; every one of them hands the value to the callback.
        switch (kind) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
