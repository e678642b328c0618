/*
 * Maps the feedback type radio buttons to the code stored on the activity's feedback object: the
 * four buttons give suggestion, complaint, failure and other. An id matching none of them, such as
 * -1 when the check is cleared, leaves the previous code unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.example.pklibrary.R;
import com.example.pklibrary.activity.FeedBackActivity;

public final class FeedBackTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedBackActivity activity;

    public FeedBackTypeListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FeedBackActivity activity = this.activity;
        if (checkedId == R.id.afb_rb_1) {
            activity.getFeedBack().setCode("suggestion");
        } else if (checkedId == R.id.afb_rb_2) {
            activity.getFeedBack().setCode("complaint");
        } else if (checkedId == R.id.afb_rb_3) {
            activity.getFeedBack().setCode("failure");
        } else if (checkedId == R.id.afb_rb_4) {
            activity.getFeedBack().setCode("other");
        }
    }
}
