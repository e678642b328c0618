/*
 * Handles clicks for ten different screens and one video view, all through a single listener
 * class. The constructor stores a target object and a `kind` number. `onClick` uses `kind` to
 * choose a branch, casts the target to the type that branch expects, and then acts on it. A branch
 * may check login state, start a network request through the target's model, change widget
 * visibility, open another screen or pause playback. Any checked exception thrown in a branch is
 * caught at the end and rethrown without being wrapped.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.analytics.EventTracker;
import app.api.LearnModel;
import app.api.TemplateModel;
import app.binding.FormBinding2;
import app.binding.PlayerControlBinding;
import app.listener.ProgressSelectionListener;
import app.net.ApiClient;
import app.ui.ActivityHelper;
import app.ui.JsonUtils;
import app.ui.PreferenceStore;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.LearnViewModel;
import app.viewmodel.TemplateWeightViewModel;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.KnowledgePointsActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ArticleDetailsBean;
import com.example.pklibrary.bean.DyBean;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.TemplateAddBean;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pklibrary.enum_.LoginType;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.fragment.ShopFragment;
import com.example.pklibrary.utils.DialogUtil;
import com.example.pklibrary.utils.WxUtil;
import com.example.pklibrary.weight.CustomVideoView;
import com.jcodeing.kmedia.APlayer;

import java.util.ArrayList;
import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The `kind` value must match the target's real type. A mismatched pair fails with a
 * `ClassCastException` as soon as the view is clicked.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch. Values 0 to 9 have their own cases, and any other value falls to the
     * video view branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on: an activity, a fragment or a `CustomVideoView`,
     * depending on `kind`.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The whole switch sits inside this try because branch 5 throws a checked `Exception`,
        // which `onClick` cannot declare.
        try {
            HomeBean.CurrentLearn currentLearn = null;
            switch (this.kind) {
                case 0:
                    ArticleDetailsActivity activity1 = (ArticleDetailsActivity) this.target;
                    ArticleDetailsActivity.Companion companion1 = ArticleDetailsActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity1, "this$0");
                    PkApplication.Companion modeChecker = PkApplication.Companion;
                    // A logged-out user gets a toast asking them to log in and is sent to
                    // `LoginActivity`. The like is not sent.
                    if (!PkApplication.isLoggedIn) {
                        activity1.showToast("请先登录后再进行操作");
                        BaseActivity.launch(activity1, LoginActivity.class, null, false, false, 12, null);
                        break;
                    } else {
                        ArticleViewModel articleViewModel1 = (ArticleViewModel) activity1.getViewModel();
                        Object details = ((ArticleViewModel) activity1.getViewModel()).articleDetailsObservable.getValue();
                        // Nothing is done if the article details have not loaded yet.
                        if (details == null) {
                            break;
                        }
                        // The like state is flipped locally before the request is queued, so the
                        // screen changes without waiting for the server.
                        activity1.toggleLike();
                        Intrinsics.checkNotNull(details);
                        String id = ((ArticleDetailsBean) details).getId();
                        Intrinsics.checkNotNullParameter(id, "id");
                        // The id is read from the loaded details, so the request targets the
                        // article currently on screen.
                        articleViewModel1.toggleCommentLike("1", id);
                        break;
                    }
                case 1:
                    CreateTemplateActivity activity2 = (CreateTemplateActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity2, "this$0");
                    // Clicks that the helper judges too fast are ignored. This stops the same
                    // template from being submitted twice.
                    if (!ActivityHelper.isFastClick(activity2, true)) {
                        // A null bean means no template could be built from the form, so no
                        // request is made and no loading indicator is shown.
                        TemplateAddBean templateAdd = activity2.buildTemplateBean();
                        if (templateAdd != null) {
                            // The loading indicator is shown before the request is queued. Hiding
                            // it is left to whatever handles the "addTemplate" result.
                            activity2.showLoading();
                            BaseModel templateModel = (TemplateModel) ((TemplateWeightViewModel) activity2.getViewModel()).model;
                            Objects.requireNonNull(templateModel);
                            ApiClient.Builder requestBuilder = new ApiClient.Builder();
                            requestBuilder.path("api/doufa/userTemplate/templateAdd");
                            JsonUtils jsonUtils = JsonUtils.INSTANCE;
                            // The whole template bean is serialised to JSON with the shared Moshi
                            // adapter and sent as one "data" parameter.
                            requestBuilder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(Object.class), templateAdd));
                            templateModel.enqueueRequest("addTemplate", requestBuilder.build(), Object.class);
                            break;
                        }
                    }
                    break;
                case 2:
                    HomeActivity activity3 = (HomeActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity3, "this$0");
                    // The analytics event is recorded before the tab changes, so it is logged even
                    // if switching the tab fails.
                    EventTracker.INSTANCE.trackEvent("home", "home_navigation_share");
                    // Switches the home screen to tab index 3. The second argument is passed
                    // through to `switchTab`.
                    activity3.switchTab(3, true);
                    break;
                case 3:
                    LoginActivity activity4 = (LoginActivity) this.target;
                    int variant = LoginActivity.defaultFlag;
                    Intrinsics.checkNotNullParameter(activity4, "this$0");
                    // Switches the login form to account mode. The three views below become
                    // visible (0 is `View.VISIBLE`) and the next two are removed (8 is
                    // `View.GONE`).
                    activity4.loginType = LoginType.ACCOUNTS;
                    // `binding` is asserted non-null before every use, so this branch needs the
                    // activity's views to exist already.
                    ViewBinding viewBinding1 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding1);
                    ((FormBinding2) viewBinding1).footerText.setVisibility(0);
                    ViewBinding viewBinding2 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FormBinding2) viewBinding2).labelTwo.setVisibility(0);
                    ViewBinding viewBinding3 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FormBinding2) viewBinding3).iconImage.setVisibility(0);
                    ViewBinding viewBinding4 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((FormBinding2) viewBinding4).noteText.setVisibility(8);
                    ViewBinding viewBinding5 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    ((FormBinding2) viewBinding5).titleText.setVisibility(8);
                    ViewBinding viewBinding6 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    ((FormBinding2) viewBinding6).inputOne.setText("");
                    // The input is cleared and its hint is changed, so the same field is reused
                    // for the password in account mode.
                    ViewBinding viewBinding7 = activity4.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    ((FormBinding2) viewBinding7).inputOne.setHint(R.string.login_pw);
                    // The `accountLoaded` flag lets `initAccountLogin` run only on the first
                    // switch. Later clicks only reset the form.
                    if (!activity4.accountLoaded) {
                        activity4.accountLoaded = true;
                        activity4.initAccountLogin();
                        break;
                    }
                    break;
                case 4:
                    ComponentActivity activity5 = (ObjectQuestionActivity) this.target;
                    ObjectQuestionActivity.Companion companion5 = ObjectQuestionActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity5, "this$0");
                    activity5.onBackPressed();
                    break;
                case 5:
                    StudyKindActivity activity6 = (StudyKindActivity) this.target;
                    int i5 = StudyKindActivity.NONE;
                    Intrinsics.checkNotNullParameter(activity6, "this$0");
                    // `learnKind` is set to 6 before the request, so the result handler can tell
                    // which kind was asked for.
                    activity6.learnKind = 6;
                    activity6.showLoading();
                    BaseModel learnModel = (LearnModel) ((LearnViewModel) activity6.getViewModel()).model;
                    Objects.requireNonNull(learnModel);
                    // This request is built directly with OkHttp, with a POST method and an empty
                    // form body.
                    Request.Builder requestBuilderImpl = new Request.Builder();
                    FormBody.Builder requestBodyBuilder = new FormBody.Builder();
                    System.out.println((Object) ("HttpUtil.Builder 初始化" + (0 + 1) + (char) 27425));
                    StringBuilder urlBuilder = new StringBuilder();
                    // The base URL is fixed here, so this request bypasses
                    // ApiClient.Builder.
                    urlBuilder.append("http://api.duel.example/");
                    urlBuilder.append("api/doufa/aiclass/homepage/anon/dy");
                    requestBuilderImpl.url(urlBuilder.toString());
                    // `ApiClient.client` must be set up before this click. Otherwise the exception
                    // below is thrown and then rethrown by the catch at the end.
                    OkHttpClient httpClient = ApiClient.client;
                    if (httpClient == null) {
                        throw new Exception("the HttpClient is not init");
                    }
                    Objects.requireNonNull(requestBodyBuilder);
                    requestBuilderImpl.method("POST", requestBodyBuilder.build());
                    // The finished call is handed to the model under the key "getDyData", and the
                    // response is parsed as a `DyBean`.
                    learnModel.enqueueRequest("getDyData", httpClient.newCall(requestBuilderImpl.build()), DyBean.class);
                    break;
                case 6:
                    UserActivity userActivity = (UserActivity) this.target;
                    ArrayList<String> activeYears = UserActivity.yearOptions;
                    Intrinsics.checkNotNullParameter(userActivity, "this$0");
                    UserInfoBean userInfo = PreferenceStore.INSTANCE.getUserInfo(userActivity);
                    // A missing user info object gives a null id, which `TextUtils.isEmpty` treats
                    // as empty. That case goes straight to Wx login.
                    if (!TextUtils.isEmpty(userInfo != null ? userInfo.getWechatId() : null)) {
                        // A user already bound to a Wx account must first confirm in a two-button
                        // dialog. `WxDialogCallback` handles the choice.
                        DialogUtil.INSTANCE.showTwoButtonDialog(userActivity, "更换微信后\n将无法使用当前微信登录", "取消", "更换微信", new WxDialogCallback(userActivity));
                        break;
                    } else {
                        WxUtil.INSTANCE.loginWeChat(userActivity);
                        break;
                    }
                case 7:
                    BaseFragment fragment1 = (HomeFragment) this.target;
                    boolean bool = HomeFragment.shouldRefresh;
                    Intrinsics.checkNotNullParameter(fragment1, "this$0");
                    // The check passes when the flag is null or false. It fails only when the flag
                    // is exactly `Boolean.TRUE`, and then the click does nothing.
                    if (!Intrinsics.areEqual(((HomeViewModel) fragment1.getModel()).getNewTemplateCheckedLive().getValue(), Boolean.TRUE)) {
                        HomeBean homeBean = (HomeBean) ((HomeViewModel) fragment1.getModel()).getHomeDataLive().getValue();
                        if (homeBean != null) {
                            currentLearn = homeBean.getCurrentLearn();
                        }
                        // With no home data, or no current learning item in it, the user gets a
                        // toast saying the server connection failed.
                        if (currentLearn == null) {
                            fragment1.showToast("服务器连接失败，请稍候再来");
                        } else if (currentLearn.getLawId().length() != 0) {
                            BaseFragment.launch(fragment1, KnowledgePointsActivity.class,
                                    KnowledgePointsActivity.Companion.createBundle(currentLearn.getLawId()), false, false, 12, null);
                        }
                    }
                    break;
                case 8:
                    MineFragment fragment2 = (MineFragment) this.target;
                    int i8 = MineFragment.ZERO;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    // The same list is given to both the dialog and `ProgressSelectionListener`,
                    // so an index chosen in the dialog maps back to these two labels.
                    ArrayList modes = CollectionsKt.arrayListOf(new String[]{"通关模式", "自由模式"});
                    DialogUtil.INSTANCE.showRadioDialog(fragment2.requireContext(), "选择模式", modes, new ProgressSelectionListener(modes, fragment2));
                    break;
                case 9:
                    ShopFragment fragment3 = (ShopFragment) this.target;
                    int i9 = ShopFragment.INITIAL_PAGE;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    // Shows the loading indicator, then reloads the shop data with `true` passed
                    // to `loadData`.
                    fragment3.showLoading();
                    fragment3.loadData(true);
                    break;
                default:
                    CustomVideoView videoView = (CustomVideoView) this.target;
                    int i10 = CustomVideoView.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(videoView, "this$0");
                    // The player may be null, for example before any media is attached. In that
                    // case only the controls below change.
                    APlayer aPlayer = videoView.player;
                    if (aPlayer != null) {
                        aPlayer.pause();
                    }
                    PlayerControlBinding playerControlBinding = videoView.controls;
                    Intrinsics.checkNotNull(playerControlBinding);
                    // Shows the pause image and hides the preview image. The `controls` binding is
                    // asserted non-null, so it must already be inflated.
                    playerControlBinding.pauseImage.setVisibility(0);
                    PlayerControlBinding playerControlBinding2 = videoView.controls;
                    Intrinsics.checkNotNull(playerControlBinding2);
                    playerControlBinding2.previewImage.setVisibility(8);
                    break;
            }
        } catch (Throwable ex) {
            // The helper throws `ex` itself, whether checked or not, so callers see the original
            // exception rather than a wrapper.
            throw rethrowUnchecked(ex);
        }
    }

    /**
     * The argument order is target first, then kind. This differs from the field order.
     */
    public ActionClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With `T` inferred as an unchecked type at the call site, the compiler accepts throwing a
     * checked throwable here. The cast does nothing at runtime, and the declared return type is
     * never produced.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
