/*
 * Observer that passes each LiveData value to a Kotlin function. The type code chooses between two
 * branches; both end by invoking the function with the value, the second after reading a static
 * login flag.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.LoginActivity;

import kotlin.jvm.functions.Function1;

public final class ObserverForwarder implements Observer {
    public final int type;
    /**
     * Called once per change with the value as it arrives.
     */
    public final Function1 function;

    public ObserverForwarder(Function1 function1, int type) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                onChanged0(function, obj);
                break;
            default:
                onChanged1(function, obj);
                break;
        }
    }

    private void onChanged0(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private void onChanged1(Function1 function, Object obj) {
        int i = LoginActivity.defaultFlag;
        function.invoke(obj);
    }
}
