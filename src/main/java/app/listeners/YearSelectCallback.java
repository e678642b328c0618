/*
 * Receives a year chosen from the year list on the user screen. The choice is shown in the bound
 * text view and then sent to the add-year path, tagged "addYear". The first option in
 * UserActivity.yearOptions is sent as "-1" instead of its text.
 */
package app.listeners;

import android.widget.TextView;

import app.api.UserModel;
import app.binding.MineBinding;
import app.callback.InputCallback;
import app.net.ApiClient;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class YearSelectCallback implements InputCallback {
    public final UserActivity activity;

    public YearSelectCallback(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onInput(@Nullable String str) {
        MineBinding mineBinding;
        TextView yearView;
        BaseActivity baseActivity = this.activity;
        ArrayList<String> arrayList = UserActivity.yearOptions;
        mineBinding = (MineBinding) baseActivity.binding;
        // If the binding is null, only the text update is skipped; the request is still sent.
        if (mineBinding != null) {
            yearView = mineBinding.mineTvQk;
        } else
            yearView = null;
        if (yearView != null) {
            // A null choice throws here, but only when the text view exists.
            Intrinsics.checkNotNull(str);
            yearView.setText(str);
        }
        // 第一个选项表示未选择年份
        if (Intrinsics.areEqual(str, UserActivity.yearOptions.get(0))) {
            // Picking the first option shows its text on screen but sends year=-1, so the label
            // and the stored value differ.
            str = "-1";
        }
        BaseModel model = (UserModel) UserActivity.getViewModel(this.activity).model;
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.addParam("year", str);
        builder.path("api/doufa/pkUserYear/addYear");
        // The call is enqueued through the user model as a string response under the tag
        // "addYear".
        model.enqueueByString(builder.build(), "addYear");
    }
}
