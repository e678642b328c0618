/*
 * Inflates the activity_ctb layout without a parent and wraps its root LinearLayout in a binding
 * whose getRoot returns it. Inflation first checks that the layout holds a view with ID ac_fl and
 * throws if it does not, but the binding stores only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.pklibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCtbBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityCtbBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCtbBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached to anything and gets no layout params from a
        // container.
        View rootView = inflater.inflate(R.layout.activity_ctb, null, false);
        int id = R.id.ac_fl;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityCtbBinding((LinearLayout) rootView);
    }
}
