/*
 * LiveData observer that forwards every changed value unchanged to a Kotlin Function1 supplied at
 * construction. Each of the four branches does the same thing: it checks the handler is non-null
 * and invokes it. The branch therefore only reflects which screen the observer was built for, and
 * the handler call is the same in every case.
 */
package app.listeners;

import com.example.pklibrary.activity.CancelAccountActivity;
import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.PkResultActivity;
import com.example.pklibrary.activity.StatisticsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver2 implements androidx.lifecycle.Observer {
    
    public final int branch;
    /**
     * Receives each emitted value, including null; a null handler throws from the check when the
     * first change arrives.
     */
    public final Function1 handler;
    
    @Override()
    public final void onChanged(Object changedValue) {
        // Values 0, 1, 2 and any other value all end in the same handler call.
        switch (this.branch) {
            case 0:
                int tmp0 = CancelAccountActivity.DEFAULT_VALUE;
                Function1 tmp5 = handler;
                Intrinsics.checkNotNullParameter(tmp5, "$tmp0");
                tmp5.invoke(changedValue);
                break;
            case 1:
                Function1 tmp3 = handler;
                Intrinsics.checkNotNullParameter(tmp3, "$tmp0");
                tmp3.invoke(changedValue);
                break;
            case 2:
                int tmp02 = PkResultActivity.INITIAL_PAGE;
                Function1 tmp4 = handler;
                Intrinsics.checkNotNullParameter(tmp4, "$tmp0");
                tmp4.invoke(changedValue);
                break;
            default:
                int tmp03 = StatisticsActivity.DEFAULT_INDEX;
                Function1 tmp1 = handler;
                Intrinsics.checkNotNullParameter(tmp1, "$tmp0");
                tmp1.invoke(changedValue);
                break;
        }
    }
    
    public ResultObserver2(Function1 handler,int branch) {
        this.branch = branch;
        this.handler = handler;
    }
}
