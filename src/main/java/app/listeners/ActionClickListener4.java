/*
 * Click listener shared by two unrelated screens, with its behaviour picked by the kind passed to
 * the constructor. Kind 0 treats the two objects as a feedback activity and an image view holder,
 * and asks for camera and storage permissions before a photo callback continues. Any other kind
 * treats them as a guide item and a Context: it parses the item's details link into a mini program
 * description and launches that mini program. The untyped fields are cast on every click, so the
 * objects given to the constructor must match the kind or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.GuideBean;
import com.example.pklibrary.bean.MediaXiaoCeBean;
import com.squareup.moshi.JsonAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.JsonUtils;
import app.ui.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * For kind 0 this is the FeedBackActivity and second is the image view holder; for every other
     * kind this is the GuideBean and second is the Context.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public ActionClickListener4(Object obj, Object otherObj, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = otherObj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FeedBackActivity activity = (FeedBackActivity) this.first;
                FeedBackActivity.ImageAdapter.ImageViewHolder viewHolder =
                        (FeedBackActivity.ImageAdapter.ImageViewHolder) this.second;
                // The rationale text, both permissions and a callback carrying the tapped view
                // holder all go to the shared BaseActivity helper.
                BaseActivity.requestPermissions(activity, activity, null,
                        "为了能正常上传图片，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        new PhotoPermissionCallback(activity, viewHolder), 1, null);
                return;
            }
            default: {
                GuideBean bean = (GuideBean) this.first;
                Context context = (Context) this.second;
                // The details link holds the mini program description as JSON.
                String detailsLink = bean.getDetailsLink();
                JsonAdapter jsonAdapter = JsonUtils.moshi.adapter(MediaXiaoCeBean.class);
                Object result;
                // Malformed or non-JSON details are caught and turned into null, so they end in
                // the same error toast as details that parse to null.
                try {
                    result = jsonAdapter.fromJson(detailsLink);
                } catch (Exception e) {
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                    result = null;
                }
                MediaXiaoCeBean xiaoCeBean = (MediaXiaoCeBean) result;
                // Missing details stop here with a toast, and no request is built.
                if (xiaoCeBean == null) {
                    ToastUtil.showToast(context, "参数异常");
                    return;
                }
                Intrinsics.checkNotNull(xiaoCeBean);
                String appletId = xiaoCeBean.getAppletId();
                String appletLink = xiaoCeBean.getAppletLink();
                // The applet id is required, but the link is optional: with an empty link req.path
                // is left unset.
                if (TextUtils.isEmpty(appletId)) {
                    ToastUtil.showToast(context, "参数异常");
                } else {
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = appletId;
                    if (!TextUtils.isEmpty(appletLink)) {
                        req.path = appletLink;
                    }
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }
                return;
            }
        }
    }
}
