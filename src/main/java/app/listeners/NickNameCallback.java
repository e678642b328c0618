/*
 * Receives a new nickname from an input dialog. Null or empty input is rejected with a toast.
 * Otherwise the loading indicator is shown, the name is wrapped in a MineRequestInfoEntity, and it
 * is posted as JSON to the user-info update path. UploadNameCallback, which holds the model and
 * the new name, handles the reply.
 */
package app.listeners;

import app.api.UploadNameCallback;
import app.api.UserModel;
import app.callback.InputCallback;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.bean.MineRequestInfoEntity;

import okhttp3.Call;

import org.jetbrains.annotations.Nullable;

public final class NickNameCallback implements InputCallback {
    public final UserActivity activity;

    public NickNameCallback(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onInput(@Nullable String str) {
        int length;
        // length works as a flag, not a size: 1 for null or empty input, 0 otherwise. A name of
        // only spaces passes this check.
        if (str != null && str.length() != 0) {
            length = 0;
        } else {
            length = 1;
        }
        if (length != 0) {
            this.activity.showToast("新名字不能为空");
            return;
        }
        this.activity.showLoading();
        BaseViewModel viewModel = UserActivity.getViewModel(this.activity);
        UserModel model = (UserModel) viewModel.model;
        MineRequestInfoEntity entity = new MineRequestInfoEntity();
        entity.setNcName(str);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/pk/user/update/userinfo");
        builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(MineRequestInfoEntity.class), entity));
        Call call = builder.build();
        // Unlike the other model-backed calls, this call is enqueued directly, with a callback
        // that carries both the model and the submitted name.
        call.enqueue(new UploadNameCallback(model, str));
    }
}
