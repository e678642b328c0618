/*
 * LiveData observer that passes each new value to the Kotlin Function1 it was built with. Its
 * three branches, 0, 1 and the default, each check that the handler is non-null and invoke it with
 * the value, so the branch chosen does not change the outcome.
 */
package app.listeners;

import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.TemplateListActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements androidx.lifecycle.Observer {
    
    public final int branch;
    /**
     * Must be non-null. It is checked on every change rather than at construction, so a null
     * handler fails only when the first value arrives.
     */
    public final Function1 handler;
    @Override()
    public final void onChanged(Object changedValue) {
        switch (this.branch) {
            case 0:
                int tmp0 = QxglActivity.DEFAULT_CODE;
                Function1 tmp4 = handler;
                Intrinsics.checkNotNullParameter(tmp4, "$tmp0");
                tmp4.invoke(changedValue);
                break;
            case 1:
                StudyActivity.NavigationIntentHelper factory = StudyActivity.NavigationIntentHelper;
                Function1 tmp2 = handler;
                Intrinsics.checkNotNullParameter(tmp2, "$tmp0");
                tmp2.invoke(changedValue);
                break;
            default:
                int tmp03 = TemplateListActivity.INITIAL_VALUE;
                Function1 tmp3 = handler;
                Intrinsics.checkNotNullParameter(tmp3, "$tmp0");
                tmp3.invoke(changedValue);
                break;
        }
    }
    
    public StateObserver(Function1 handler,int branch) {
        this.branch = branch;
        this.handler = handler;
    }
}
