/*
 * Passes each LiveData change unchanged to a stored Kotlin callback; the type code picks a home or
 * mine branch, but both do the same null check and call.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMineObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> callback;
    /**
     * 0 selects the first branch; any other value falls to the default.
     */
    public final int type;

    public HomeMineObserver(Function1<? super T, Unit> callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(T obj) {
        switch (type) {
            case 0:
                boolean shouldRefresh = HomeFragment.shouldRefresh;
                // Throws if the callback is null, before it would be called.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                int zero = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
