/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each value delivered to onChanged goes
 * straight to the stored callback.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ActivityLiveDataObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ActivityLiveDataObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch makes the same call, so kind does not change behaviour, and any value
        // outside 0 to 3 still reaches the callback through default.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            case 2:
                this.callback.invoke(obj);
                break;
            case 3:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
