/*
 * Adapts a Kotlin function to a LiveData Observer: each change is passed unchanged to the callback
 * given at construction.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.example.pklibrary.fragment.HandoutListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HandoutObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> callback;

    public HandoutObserver(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T obj) {
        HandoutListFragment.Factory factory = HandoutListFragment.Factory;
        // Throws if the callback is null, before it would be called.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
