/*
 * Handles the OkHttp response of a StudyModel request. The body text is decoded as
 * BaseResultBean<List<PointYearsBean>>, and the outcome goes to the owner's ErrorCallback under
 * "getTipsData". Every path through onResponse also sends a "showTipBtn" flag, which is TRUE only
 * when the code is "1" and the message is "show", and FALSE otherwise. Code "1" counts as success.
 * A missing body, bad JSON, another code or a thrown exception each becomes one onError call,
 * carrying either a fixed message or the server's message.
 */
package app.api;

import android.text.TextUtils;

import app.ui.JsonUtils;

import com.squareup.moshi.Types;

import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.PointYearsBean;
import com.squareup.moshi.JsonAdapter;

import callback.ErrorCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TipsCallback implements Callback
{
    /**
     * Its callback field is read again before every report, so a null callback simply skips that
     * report.
     */
    public final StudyModel owner;
    /**
     * Key for the data result and for errors; the tip-button flag uses "showTipBtn" instead.
     */
    public final String tipsKey;

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response)
    {
        try
        {
            String tag;
            ResponseBody body = response.body();
            if (body != null)
            {
                // string() reads and consumes the whole body; an IOException here goes to the
                // outer catch and is reported as a network failure.
                tag = body.string();
            }
            else
            {
                tag = null;
            }
            String message = "\nurl:" + call.request().url() + " \n json:" + tag;
            System.out.println(message);
            boolean isEmpty = tag == null;
            // Null and zero-length text count as empty; text made only of whitespace does not, and
            // goes on to parsing.
            if (!isEmpty && tag.length() != 0)
            {
                isEmpty = false;
            }
            else
            {
                isEmpty = true;
            }
            if (isEmpty)
            {
                // Empty response: an error with no code and a fixed message is sent, then the tip
                // button is hidden.
                ErrorCallback callback = owner.callback;
                if (callback != null)
                {
                    callback.onError(this.tipsKey, null, "服务器开小差啦，请稍候再试");
                }
                ErrorCallback callback1 = owner.callback;
                if (callback1 != null)
                {
                    callback1.onSuccess("showTipBtn", Boolean.FALSE);
                }
            }
            else
            {
                Type dataType = BaseResultBean.class;
                Type dataItemType = PointYearsBean.class;
                Type itemType = List.class;
                Type subType = Types.newParameterizedType(itemType, dataItemType);
                // Builds BaseResultBean<List<PointYearsBean>> so Moshi decodes the data field as a
                // typed list.
                ParameterizedType type = Types.newParameterizedType(dataType, subType);
                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                JsonAdapter adapter = JsonUtils.moshi.adapter(type);
                Object result;
                try
                {
                    // Malformed JSON is logged and turned into null, as is the JSON literal null,
                    // so both are reported below as a data error rather than a network failure.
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
                        callback.onError(this.tipsKey, null, "数据错误，请重试");
                    }
                    ErrorCallback callback1 = owner.callback;
                    if (callback1 != null)
                    {
                        callback1.onSuccess("showTipBtn", Boolean.FALSE);
                    }
                }
                // A result code of "1" means success
                else if (TextUtils.equals(baseResultBean.getCode(), "1"))
                {
                    ErrorCallback callback = owner.callback;
                    if (callback != null)
                    {
                        // The decoded data is reported before the flag, so a listener sees the
                        // tips first.
                        callback.onSuccess(this.tipsKey, baseResultBean.getData());
                    }
                    // The message "show" turns the tip button on
                    if (TextUtils.equals(baseResultBean.getMessage(), "show"))
                    {
                        ErrorCallback callback1 = owner.callback;
                        if (callback1 != null)
                        {
                            callback1.onSuccess("showTipBtn", Boolean.TRUE);
                        }

                    }
                    else
                    {
                        ErrorCallback callback1 = owner.callback;
                        if (callback1 != null)
                        {
                            callback1.onSuccess("showTipBtn", Boolean.FALSE);
                        }

                    }
                }
                else
                {
                    ErrorCallback callback = owner.callback;
                    if (callback != null)
                    {
                        // Any other code, null included, is forwarded together with the server's
                        // message.
                        callback.onError(this.tipsKey, baseResultBean.getCode(), baseResultBean.getMessage());
                    }
                    ErrorCallback callback1 = owner.callback;
                    if (callback1 != null)
                    {
                        callback1.onSuccess("showTipBtn", Boolean.FALSE);
                    }

                }
            }

        }
        catch (Exception e)
        {
            // Reached when reading the body or one of the callbacks throws; an exception thrown by
            // the two reports in this block escapes onResponse.
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ErrorCallback callback = owner.callback;
            if (callback != null)
            {
                callback.onError(this.tipsKey, null, "网络故障，请稍候再试");
            }
            ErrorCallback callback1 = owner.callback;
            if (callback1 != null)
            {
                callback1.onSuccess("showTipBtn", Boolean.FALSE);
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
            // Unlike onResponse, a failed call only reports the error and sends no tip-button
            // flag.
            ErrorCallback callback = owner.callback;
            if (callback != null)
            {
                callback.onError(this.tipsKey, null, "网络故障，请稍候再试");
            }
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            call.cancel();
        }
        catch (Exception e1)
        {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
            // Reports again if anything above threw, so when call.cancel() fails after the first
            // report, the same error is sent twice.
            ErrorCallback callback = owner.callback;
            if (callback != null)
            {
                callback.onError(this.tipsKey, null, "网络故障，请稍候再试");
            }
        }
    }

    /**
     * Only the owner is passed in; the key is always "getTipsData".
     */
    public TipsCallback(StudyModel owner)
    {
        this.owner = owner;
        this.tipsKey = "getTipsData";
    }
}
