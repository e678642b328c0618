/*
 * Wraps a Kotlin Function1 as a LiveData Observer; whichever kind is given, each change is handed
 * to the function as it arrives.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.activity.HomeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards observed values to the wrapped function.
public final class NavigationObserver2 implements Observer {

    public final int kind;

    /**
     * Checked only inside onChanged, so a null function fails at the first emitted value, not at
     * construction.
     */
    public final Function1 function;

    public NavigationObserver2(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The observed value goes through unchanged, null included.
                function.invoke(obj);
                break;
            case 1:
                FightingActivity.Companion companion2 = FightingActivity.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            default:

                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
        }
    }
}
