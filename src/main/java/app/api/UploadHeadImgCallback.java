/*
 * Handles the OkHttp response of a UserModel head-image request. The body text is decoded as
 * BaseResultBean<String>, and the outcome goes to the owner's ErrorCallback under "upDataHeadImg".
 * On code "1", the value reported is the successData given to the constructor, not anything read
 * from the response. Empty text, bad JSON, any other code and thrown exceptions each become one
 * onError call, and no tip flag is ever sent.
 */
package app.api;

import android.text.TextUtils;

import app.ui.JsonUtils;

import com.squareup.moshi.Types;

import com.example.pklibrary.bean.BaseResultBean;
import com.squareup.moshi.JsonAdapter;

import callback.ErrorCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UploadHeadImgCallback implements Callback
{
    /**
     * Read for its callback field before every report; a null callback silently skips that report.
     */
    public final UserModel owner;
    public final String dataName;
    /**
     * Value handed to onSuccess on code "1"; the response's data field is not used.
     */
    public final String successData;

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response)
    {
        try
        {

            String tag;
            ResponseBody body = response.body();
            if (body != null)
            {
                // string() consumes the whole body; a read failure lands in the outer catch as a
                // network error.
                tag = body.string();
            }
            else
            {
                tag = null;
            }
            String message = "\nurl:" + call.request().url() + " \n json:" + tag;
            System.out.println(message);
            boolean isEmpty = tag == null;
            // Null or zero-length text counts as empty; whitespace-only text still goes on to
            // parsing.
            if (!isEmpty && tag.length() != 0)
            {
                isEmpty = false;
            }
            else
            {
                isEmpty = true;
            }
            // Empty response: an error with no code and a fixed message.
            if (isEmpty)
            {
                ErrorCallback callback = owner.callback;
                if (callback != null)
                {
                    callback.onError(this.dataName, null, "服务器开小差啦，请稍候再试");
                }
            }
            else
            {
                Type dataType = BaseResultBean.class;
                Type itemType = String.class;
                // Decodes as BaseResultBean<String>; only the code and message are used below.
                ParameterizedType type = Types.newParameterizedType(dataType, itemType);
                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                JsonAdapter adapter = JsonUtils.moshi.adapter(type);
                Object result;
                try
                {
                    // Malformed JSON and the JSON literal null both give null here, which is
                    // reported next as a data error rather than a network one.
                    result = adapter.fromJson(tag);
                }
                catch (Exception e)
                {
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                    result = null;
                }
                BaseResultBean baseResultBean = (BaseResultBean) result;

                if (baseResultBean == null)
                {
                    ErrorCallback callback = owner.callback;
                    if (callback != null)
                    {
                        callback.onError(this.dataName, null, "数据错误，请重试");
                    }
                }
                // A result code of "1" means success
                else if (TextUtils.equals(baseResultBean.getCode(), "1"))
                {
                    ErrorCallback callback = owner.callback;
                    if (callback != null)
                    {
                        callback.onSuccess(this.dataName, this.successData);
                    }
                }
                else
                {
                    ErrorCallback callback = owner.callback;
                    if (callback != null)
                    {
                        // Any code other than "1", null included, is passed on with the server's
                        // message.
                        callback.onError(this.dataName, baseResultBean.getCode(), baseResultBean.getMessage());
                    }
                }
            }

        }
        catch (Exception e)
        {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ErrorCallback callback = owner.callback;
            if (callback != null)
            {
                // The report is wrapped so that a callback which throws again cannot escape
                // onResponse.
                try
                {
                    callback.onError(this.dataName, null, "网络故障，请稍候再试");
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e)
    {
        String url = String.valueOf(call.request().url());
        e.printStackTrace();
        Unit unit = Unit.INSTANCE;
        String message = "\nurl:" + url + " \n e:" + unit;
        System.out.println(message);
        try
        {
            ErrorCallback callback = owner.callback;
            if (callback != null)
            {
                callback.onError(this.dataName, null, "网络故障，请稍候再试");
            }
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            // Cancels after reporting; if reporting or cancelling throws, the catch only logs, so
            // the error is never reported twice.
            call.cancel();
        }
        catch (Exception e1)
        {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
        }
    }

    /**
     * dataName is always "upDataHeadImg"; successData is whatever the caller passes, null
     * included.
     */
    public UploadHeadImgCallback(UserModel owner, String successData)
    {
        this.owner = owner;
        this.dataName = "upDataHeadImg";
        this.successData = successData;
    }
}
