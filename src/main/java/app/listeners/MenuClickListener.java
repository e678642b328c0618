/*
 * Routes clicks for screens across the app: actionId picks one of nine handlers, and each handler
 * casts target to the class it needs (home, login, question card, study, user or video activity,
 * home or mine fragment, or the custom video view). Most handlers only switch a tab, flip a flag,
 * set a result or launch another screen. Case 6 does the most: from app-wide flags in
 * PkApplication and the home view model, it chooses between login, a template request, a renewal
 * dialog and a new-template prompt. A mismatched actionId and target type throws
 * ClassCastException at the cast.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.analytics.EventTracker;
import app.binding.HomeBinding;
import app.binding.PlayerControlBinding;
import app.binding.VideoDetailBinding;
import app.ui.NoopCallback;
import app.ui.PreferenceStore;
import app.viewmodel.HomeViewModel;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.activity.AiAnsweringActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.QuestionCardActivity;
import com.example.pklibrary.activity.RadarChartActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.activity.SpeedListener;
import com.example.pklibrary.activity.VideoActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;
import com.example.pklibrary.weight.CustomVideoView;
import com.jcodeing.kmedia.APlayer;

import app.net.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Values 0 through 7 pick a fixed handler; any other value treats target as a CustomVideoView.
     */
    public final int actionId;
    /**
     * Typed as Object because the handlers need activities, fragments and a view.
     */
    public final Object target;

    public MenuClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                com.example.pklibrary.activity.HomeActivity this_0 = (com.example.pklibrary.activity.HomeActivity) target; {
                    Intrinsics.checkNotNullParameter(this_0, "this$0");
                    // The event is recorded before the switch to tab index 2.
                    EventTracker.INSTANCE.trackEvent("home", "home_navigation_shop");
                    this_0.switchTab(2, false);
                    return;
                }
            case 1:
                LoginActivity this_1 = (LoginActivity) target; {
                    boolean z2 = false;
                    Intrinsics.checkNotNullParameter(this_1, "this$0");
                    if (!this_1.getPasswordHidden()) {
                        z2 = true;
                    }
                    // Flips the password between hidden and shown, then redraws the input.
                    this_1.setPasswordHidden(z2);
                    this_1.updatePasswordVisibility();
                    return;
                }
            case 2:
                QuestionCardActivity this_2 = (QuestionCardActivity) target; {
                    Intrinsics.checkNotNullParameter(this_2, "this$0");
                    // Result code 1022 is set before finish so that it is delivered to the screen
                    // that started this one.
                    this_2.setResult(1022);
                    this_2.finish();
                    return;
                }
            case 3:
                com.example.pklibrary.activity.StudyKindActivity this_3 = (com.example.pklibrary.activity.StudyKindActivity) target; {
                    Intrinsics.checkNotNullParameter(this_3, "this$0");
                    com.example.pklibrary.activity.StudyKindActivity studyActivity = this_3;
                    studyActivity.learnKind = 5;
                    HomeBean.CurrentLearn currentLearn = studyActivity.currentLearn;
                    // currentLearn may be null here, in which case the "keyword" extra is null.
                    String zhishiName = currentLearn != null ? currentLearn.getZhishiName() : null;
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", zhishiName);
                    bundle.putString("title", "知道");
                    BaseActivity.launch(studyActivity, AiAnsweringActivity.class, bundle, false, false, 12, null);
                    return;
                }
            case 4:
                UserActivity this_4 = (UserActivity) target; {
                    Intrinsics.checkNotNullParameter(this_4, "this$0");
                    BaseActivity.launch(this_4, ResetPasswordActivity.class, null, false, false, 12, null);
                    return;
                }
            case 5:
                VideoActivity this_5 = (VideoActivity) target; {
                    Intrinsics.checkNotNullParameter(this_5, "this$0");
                    ViewBinding viewBinding = this_5.binding;
                    // binding must be non-null and a VideoDetailBinding. The dialog gets the
                    // current speed, and SpeedListener receives the choice.
                    Intrinsics.checkNotNull(viewBinding);
                    CustomVideoView customVideoView = ((VideoDetailBinding) viewBinding).videoView;
                    DialogUtil.INSTANCE.showMediaSpeedDialog(this_5, customVideoView.getSpeed(), new SpeedListener(this_5));
                    return;
                }
            case 6:
                HomeFragment this_6 = (HomeFragment) target; {
                    Intrinsics.checkNotNullParameter(this_6, "this$0");
                    // Without login, the static shouldRefresh flag is set before LoginActivity
                    // opens, and none of the other branches run.
                    if (!PkApplication.isLoggedIn) {
                        HomeFragment.shouldRefresh = true;
                        BaseFragment.launch(this_6, LoginActivity.class, null, false, false, 12, null);
                    } else {
                        ViewBinding viewBinding2 = this_6.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        // Only when oldPriceText shows exactly this fixed prompt string is the
                        // template request sent.
                        if (Intrinsics.areEqual("请选择模板，选择模板后才能生成对应的知识点练习~", ((HomeBinding) viewBinding2).oldPriceText.getText())) {
                            // Builds a POST with an empty form body to the sysTemplate path.
                            // NoopCallback takes the response, and TemplateListActivity opens
                            // right after the enqueue without waiting.
                            Request.Builder requestBuilder = new Request.Builder();
                            FormBody.Builder formBuilder = new FormBody.Builder();
                            System.out.println("HttpUtil.Builder 初始化" + (0 + 1) + (char) 27425);
                            StringBuilder sb = new StringBuilder();
                            sb.append("http://quiz.example/");
                            sb.append("api/doufa/userTemplate/sysTemplate");
                            requestBuilder.url(sb.toString());
                            OkHttpClient httpClient = ApiClient.client;
                            // ApiClient.client must already be set. If it is null, sneakyThrow
                            // raises a checked Exception and the view-hiding code below is
                            // skipped.
                            if (httpClient != null) {
                                requestBuilder.method("POST", formBuilder.build());
                                httpClient.newCall(requestBuilder.build()).enqueue(new NoopCallback());
                                BaseFragment.launch(this_6, TemplateListActivity.class, null, false, false, 12, null);
                            } else {
                                throw sneakyThrow(new Exception("the HttpClient is not init"));
                            }
                        } else if (PkApplication.isReady) {
                            // isReady is cleared before the renewal dialog shows, so further
                            // clicks skip this branch until something sets it true again.
                            PkApplication.isReady = false;
                            DialogUtil.INSTANCE.showTwoButtonDialog(this_6.requireContext(), "确定续费您购买的课程吗?", "再想想", "前往购买", new HomeFragment.RenewDialogCallback(this_6));
                        } else {
                            // A null LiveData value does not equal TRUE, so in that case nothing
                            // happens.
                            Boolean d = ((HomeViewModel) this_6.getModel()).getNewTemplateCheckedLive().getValue();
                            Boolean bool = Boolean.TRUE;
                            if (Intrinsics.areEqual(d, bool)) {
                                // Users with no permissions get the latest points at once (templates
                                // dropped with type "1"); others
                                // are asked first.
                                if (PreferenceStore.INSTANCE.getUserPermissions(this_6.requireContext()).length() == 0) {
                                    ((HomeViewModel) this_6.getModel()).deleteAllTemplates("1");
                                } else {
                                    DialogUtil.INSTANCE.showTwoButtonDialog(this_6.requireContext(), "已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点", "取消", "确定", new HomeFragment.NewTemplateDialogCallback(this_6));
                                }
                            }
                        }
                    }
                    // Runs after every branch that does not throw, including the login branch. It
                    // hides the clicked view (8 is View.GONE) and, when the binding exists, the
                    // badge frame too.
                    view.setVisibility(8);
                    Object obj = this_6.binding;
                    HomeBinding homeBinding = (HomeBinding) obj;
                    FrameLayout frameLayout = homeBinding != null ? homeBinding.badgeFrame : null;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);
                    }
                    return;
                }
            case 7:
                MineFragment this_8 = (MineFragment) target; {
                    Intrinsics.checkNotNullParameter(this_8, "this$0");
                    BaseFragment.launch(this_8, RadarChartActivity.class, null, false, false, 12, null);
                    return;
                }
            default:
                // Reached for every actionId above 7. With no player, only the control images
                // change.
                CustomVideoView this_9 = (CustomVideoView) target; {
                    Intrinsics.checkNotNullParameter(this_9, "this$0");
                    APlayer aPlayer = this_9.player;
                    if (aPlayer != null) {
                        // play() resumes at a pending seek position when one is set; otherwise it
                        // starts playback.
                        aPlayer.play();
                    }
                    PlayerControlBinding playerControlBinding = this_9.controls;
                    Intrinsics.checkNotNull(playerControlBinding);
                    // controls must be non-null: the pause image becomes GONE (8) and the preview
                    // image VISIBLE (0).
                    playerControlBinding.pauseImage.setVisibility(8);
                    PlayerControlBinding playerControlBinding2 = this_9.controls;
                    Intrinsics.checkNotNull(playerControlBinding2);
                    playerControlBinding2.previewImage.setVisibility(0);
                    return;
                }
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased at runtime, so the original checked exception propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
