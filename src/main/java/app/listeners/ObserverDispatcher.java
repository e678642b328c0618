/*
 * Shared LiveData observer for three screens. Whatever the type, each change is passed unchanged
 * to the stored Kotlin function after a null check on that function. The type only picks which of
 * three identical static forwarders runs, so it does not change the result.
 */
package app.listeners;

import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.ScheduleActivity;
import com.example.pklibrary.fragment.ShopFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    public final int type;
    public final Function1 callback;

    public ObserverDispatcher(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 and type 1 have their own forwarders; every other value, negative ones included,
        // uses the third.
        switch (type) {
            case 0:
                onChanged$lambda$0(this.callback, obj);
                return;
            case 1:
                onChanged$lambda$1(this.callback, obj);
                return;
            default:
                onChanged$lambda$2(this.callback, obj);
                return;
        }
    }

    private static final void onChanged$lambda$0(Function1 function1, Object obj) {
        ObjectQuestionActivity.Companion companion = ObjectQuestionActivity.Companion;
        // Throws before delivering anything if the function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The value goes through as received, null included, and the function's return value is
        // ignored.
        function1.invoke(obj);
    }

    private static final void onChanged$lambda$1(Function1 function1, Object obj) {
        int  DEFAULT_VALUE = ScheduleActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void onChanged$lambda$2(Function1 function1, Object obj) {
        int unsetValue = ShopFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
