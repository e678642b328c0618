/*
 * Sends a device id to the downline-message path. The id is wrapped in a LoginJustentity, written
 * as JSON under "data", and the request goes to enqueueByString with an empty second argument.
 */
package app.api;

import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.LoginJustentity;
import com.squareup.moshi.JsonAdapter;

import app.net.ApiClient;

import org.jetbrains.annotations.NotNull;

public final class DownlineMessageApi extends BaseModel
{
    public final void sendDownlineMessage(@NotNull String deviceId)
    {
        LoginJustentity parameter = new LoginJustentity();
        parameter.setDeviceId(deviceId);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/pk/login/sendDownlineMessage");
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        // An adapter for Object makes Moshi serialize by the value's runtime class.
        JsonAdapter adapter = JsonUtils.moshi.adapter(Object.class);
        builder.addParam("data", JsonUtils.toJson(adapter, parameter));
        enqueueByString(builder.build(), "");
    }
}
