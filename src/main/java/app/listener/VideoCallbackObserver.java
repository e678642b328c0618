package app.listener;

import androidx.lifecycle.Observer;

import com.example.pklibrary.fragment.VideoListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each LiveData value unchanged to the wrapped function.
 */
public final class VideoCallbackObserver implements Observer {

    public final Function1 callback;

    public VideoCallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // This read only touches the fragment class; the value is unused.
        int firstPage = VideoListFragment.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
