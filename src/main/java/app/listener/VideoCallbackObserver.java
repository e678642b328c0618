/*
 * Adapts a Kotlin function to a LiveData Observer for the video list: each change is passed
 * unchanged to the stored callback.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.example.pklibrary.fragment.VideoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCallbackObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> callback;

    public VideoCallbackObserver(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T obj) {
        int firstPage = VideoListFragment.FIRST_PAGE;
        // Throws if the callback is null, before it would be called.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
