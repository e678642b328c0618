/*
 * A LiveData observer that passes each changed value to the wrapped Function1. The type code picks
 * a switch branch, but all three branches make the same invoke call, so every type value behaves
 * the same.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer<Object> {

    public final Function1 function;
    public final int type;

    public ObserverWrapper(Function1 function, int i) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Function1 callback = this.function;
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.function;
                callback.invoke(obj);
                return;
            }
            default: {
                Function1 callback = this.function;
                callback.invoke(obj);
                return;
            }
        }
    }
}
