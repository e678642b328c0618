/*
 * Wraps a Kotlin Function1 as a LiveData Observer, passing every value given to onChanged on to
 * that callback.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class NavigationObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public NavigationObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // All eight branches, cases 0 to 6 and default, make the same call, so kind has no effect
        // and even a kind outside 0 to 6 forwards the value.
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
            case 4:
                this.callback.invoke(obj);
                break;
            case 5:
                this.callback.invoke(obj);
                break;
            case 6:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
