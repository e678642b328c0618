/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each new value straight to the
 * function. Kind 0, kind 1 and any other value all run the same null check and call, so kind never
 * changes behaviour.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards observed values to the wrapped function.
public final class TemplateObserver implements Observer {

    public final int kind;

    /**
     * Checked for null only when a value arrives, so building with null succeeds and the first
     * change throws.
     */
    public final Function1 function;

    public TemplateObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        Function1 function1 = function;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The value is forwarded as is, null included, and any exception from the function
                // propagates to the caller of onChanged.
                function1.invoke(obj);
                break;
            case 1:
                QxglActivity.Companion companion2 = QxglActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                break;
            default:
                TemplateListActivity.Companion companion3 = TemplateListActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                break;
        }
    }
}
