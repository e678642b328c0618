/*
 * Bridges LiveData updates either to a Kotlin Function1 or to a TemplateListActivity, chosen by a
 * kind fixed at construction. For the function kinds the value is forwarded unchanged. The
 * activity kind ignores the value: it hides the loading indicator and asks the view model to
 * reload the template list.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.viewmodel.TemplateViewModel;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.base.BaseActivity;

public final class ActivityObserver implements Observer {
    public final int kind;
    /**
     * Holds either a Function1 or a TemplateListActivity, and the constructor does not check
     * which, so a kind that does not match the object fails with a ClassCastException at the first
     * onChanged.
     */
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 8 treat target as a Function1 and pass the value on; any other kind requires
        // target to be a TemplateListActivity.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                break;
            case 1:
                ((Function1) this.target).invoke(obj);
                break;
            case 2:
                ((Function1) this.target).invoke(obj);
                break;
            case 3:
                ((Function1) this.target).invoke(obj);
                break;
            case 4:
                ((Function1) this.target).invoke(obj);
                break;
            case 5:
                ((Function1) this.target).invoke(obj);
                break;
            case 6:
                ((Function1) this.target).invoke(obj);
                break;
            case 7:
                ((Function1) this.target).invoke(obj);
                break;
            case 8:
                ((Function1) this.target).invoke(obj);
                break;
            default:
                BaseActivity this$0 = (TemplateListActivity) this.target;
                this$0.hideLoading();
                ((TemplateViewModel) this$0.getViewModel()).loadTemplateList();
                break;
        }
    }
}
