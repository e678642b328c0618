package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.ForumFragment;
import com.example.pklibrary.activity.SearchActivity;
import com.example.pklibrary.activity.TemplateModeActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind chooses what target must be: a ForumFragment, TemplateModeActivity, UserActivity,
        // or for any other kind a Function1.
        switch (this.kind) {
            case 0:
                ForumFragment fragment = (ForumFragment) this.target;
                // 12 is the defaults bitmask passed to launch, so the trailing
                // options take their default values.
                BaseFragment.launch(fragment, SearchActivity.class, null, false, false, 12, null);
                break;
            case 1:
                TemplateModeActivity templateModeActivity = (TemplateModeActivity) this.target;
                Bundle bundle = new Bundle();
                // Passes on the current template type so the create screen opens with the same
                // type.
                bundle.putString("type", templateModeActivity.getMode());
                BaseActivity.launch(templateModeActivity, CreateTemplateActivity.class, bundle, false, false, 12, null);
                break;
            case 2:
                UserActivity userActivity = (UserActivity) this.target;
                // The selection is handled by YearSelectCallback for this activity.
                DialogUtil.INSTANCE.showRadioDialog(userActivity, "\u9009\u62e9\u6cd5\u8003\u65f6\u95f4", UserActivity.yearOptions, new YearSelectCallback(userActivity));
                break;
            default:
                Function1 callback = (Function1) this.target;
                // Forwards the clicked view to the callback.
                callback.invoke(view);
                break;
        }
    }
}
