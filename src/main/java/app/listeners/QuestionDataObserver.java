/*
 * LiveData observer that passes each value unchanged to the wrapped function. Kinds 0 to 2 and the
 * default all make the same call, so the kind given to the constructor does not change what
 * happens.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class QuestionDataObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public QuestionDataObserver(Function1 callback, int kind) {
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
            default:
                function1.invoke(obj);
                return;
        }
    }
}
