/*
 * Handles a tap on a home carousel page: it logs an analytics event with the tapped item's role
 * id, then acts on the item's type code. One code builds a detail page address from the role id,
 * another passes the item's details link as given to openWebPage, and a third parses the details
 * link as JSON into a mini-program description and launches a WeChat mini program through the
 * OpenSDK. Unknown codes do nothing. Exceptions inside the try block are printed and ignored, but
 * the analytics call before it is outside that guard.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.EventTracker;
import app.ui.JsonUtils;
import app.ui.ToastUtil;

import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.MediaXiaoCeBean;
import com.example.pklibrary.fragment.HomeFragment;
import com.squareup.moshi.JsonAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.listener.OnBannerListener;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselClickListener implements OnBannerListener {

    /**
     * Held as Object and cast to HomeFragment on each click, so any other object fails with
     * ClassCastException at click time.
     */
    public final Object owner;

    public CarouselClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void OnBannerClick(int position) {
        HomeFragment this$0 = (HomeFragment) owner;
        boolean shouldRefresh = HomeFragment.shouldRefresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This lookup sits outside the try, so a position beyond carouselList throws from the
        // click handler itself.
        EventTracker.INSTANCE.trackEvent("home", "home_carousel", this$0.carouselList.get(position).getRoleId());
        try {
            Object item = this$0.carouselList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "carouselList[it]");
            HomeBean.Carousel carousel = (HomeBean.Carousel) item;
            String type = carousel.getType();
            // A null type makes the string switch throw NullPointerException, which the outer
            // catch absorbs.
            switch (type) {
                case "NBTZ":
                    // An empty role id skips navigation; a null one throws and lands in the outer
                    // catch.
                    if (carousel.getRoleId().length() != 0) {
                        this$0.openWebPage("http://pk.example/site/hd/resources/app/pk/pk_detail.html?id=" + carousel.getRoleId());
                    }
                    return;
                case "WBTZ":
                    if (carousel.getDetailsLink().length() != 0) {
                        this$0.openWebPage(carousel.getDetailsLink());
                    }
                    return;
                case "XCXTZ":
                    JsonUtils jsonUtils = JsonUtils.INSTANCE;
                    String detailsLink = carousel.getDetailsLink();
                    JsonAdapter adapter = JsonUtils.moshi.adapter(MediaXiaoCeBean.class);
                    // Stays null if parsing fails, and checkNotNull below then throws into the
                    // outer catch.
                    Object parsed = null;
                    try {
                        parsed = adapter.fromJson(detailsLink);
                    } catch (Exception e) {
                            System.out.println((Object)
                                    "################################################");
                            e.printStackTrace();
                            System.out.println((Object)
                                    "################################################");
                    }
                    MediaXiaoCeBean xiaoCeBean = (MediaXiaoCeBean) parsed;
                    Context activity = this$0.requireContext();
                    Intrinsics.checkNotNull(xiaoCeBean);
                    String userName = xiaoCeBean.getAppletId();
                    String path = xiaoCeBean.getAppletLink();
                    // A missing applet id ends with an error toast instead of a request; the path
                    // is optional.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtil.showToast(activity, "参数异常");
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName;
                    if (!TextUtils.isEmpty(path)) {
                        req.path = path;
                    }
                    // 0 is the OpenSDK's release mini-program type.
                    req.miniprogramType = 0;
                    api.sendReq(req);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
