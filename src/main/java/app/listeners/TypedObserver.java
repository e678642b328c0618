/*
 * Adapts a Kotlin Function1 to a LiveData Observer, tagged with a kind that selects a switch
 * branch. Every branch, including the default used for kinds other than 0 to 5, invokes the
 * callback once with the changed value and returns. The kind therefore does not change what the
 * callback receives. The observer holds no other state.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.CollectQuestionListActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QuestionActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.ObjectQuestionFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TypedObserver implements Observer {
    /**
     * Values 0 through 5 pick their own cases, and anything else uses the default.
     */
    public final int kind;
    public final Function1 callback;

    public TypedObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                Function1 function1 = this.callback;
                int i = CollectQuestionListActivity.INITIAL_VALUE;
                // The value is passed through without a cast or null check, so the callback must
                // accept whatever the observed LiveData emits.
                function1.invoke(obj);
                return;
            }
            case 1: {
                Function1 function1 = this.callback;
                ObjectQuestionActivity.Companion companion = ObjectQuestionActivity.Companion;
                function1.invoke(obj);
                return;
            }
            case 2: {
                Function1 function1 = this.callback;
                function1.invoke(obj);
                return;
            }
            case 3: {
                Function1 function1 = this.callback;
                int i = ResetPasswordActivity.NO_ID;
                function1.invoke(obj);
                return;
            }
            case 4: {
                Function1 function1 = this.callback;
                ArrayList<String> arrayList = UserActivity.yearOptions;
                function1.invoke(obj);
                return;
            }
            case 5: {
                Function1 function1 = this.callback;
                boolean refresh = HomeFragment.shouldRefresh;
                function1.invoke(obj);
                return;
            }
            default: {
                Function1 function1 = this.callback;
                ObjectQuestionFragment.Companion companion = ObjectQuestionFragment.Companion;
                function1.invoke(obj);
                return;
            }
        }
    }
}
