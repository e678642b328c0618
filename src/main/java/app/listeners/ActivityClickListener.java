/*
 * Dispatches clicks for seven activity screens from one listener class; kind, fixed at
 * construction, picks the branch, and activity is cast to that branch's concrete type. Most
 * branches show a loading indicator and then hand the work to the activity's view model, while
 * others finish the activity or launch another screen with a Bundle. Kinds 0 to 5 have their own
 * branches, and every other value is treated as the user screen, which opens a web page.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.api.AiAnswerModel;
import app.binding.EditRowBinding;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;
import app.viewmodel.AiAnswerViewModel;
import app.viewmodel.KnowledgeAnalysisViewModel;
import app.viewmodel.PreviewTemplateViewModel;
import app.viewmodel.StudyViewModel;
import com.example.pklibrary.activity.AiAnswerDetailsActivity;
import com.example.pklibrary.activity.ChartActivity;
import com.example.pklibrary.activity.JhActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.MediaVideoActivity;
import com.example.pklibrary.activity.PreviewTemplateActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.TemplateModeActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.TemplateAddBean;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

// Click handlers of several activities; kind selects which one runs.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector; any value outside 0 to 5 runs the default branch.
     */
    public final int kind;
    /**
     * Declared as BaseActivity, but each branch casts it to one concrete activity, so a mismatched
     * pairing throws ClassCastException on click.
     */
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AiAnswerDetailsActivity this$0 = (AiAnswerDetailsActivity) activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // showLoading runs before the answer id is checked, so a null id throws while the
                // indicator is already showing.
                this$0.showLoading();
                KnowledgeAnalysisViewModel viewModel = (KnowledgeAnalysisViewModel) this$0.getViewModel();
                String questionId = this$0.getAnswerId();
                Intrinsics.checkNotNull(questionId);
                viewModel.fetchAiData(questionId);
                return;
            }
            case 1: {
                BaseActivity this$0 = (JhActivity) activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                CharSequence text = ((EditRowBinding) binding).input.getText();
                // Null or empty input shows a toast and sends nothing; text made only of
                // whitespace counts as non-empty and is sent.
                if (text == null || text.length() == 0) {
                    this$0.showToast("\u6fc0\u6d3b\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    this$0.showLoading();
                    BaseViewModel viewModel = (AiAnswerViewModel) this$0.getViewModel();
                    String code = text.toString();
                    Intrinsics.checkNotNullParameter(code, "code");
                    BaseModel model = (AiAnswerModel) viewModel.model;
                    // Throws if the view model has no model, before any request is built.
                    Objects.requireNonNull(model);
                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.path("api/doufa/jhm/jhmLog/jh");
                    builder.addParam("cpjhm", code);
                    // The code goes out as parameter "cpjhm" and is queued under the tag
                    // "jh_activation_code", with AiAnswerDetailsBean as the response class.
                    model.enqueueRequest("jh_activation_code", builder.build(), AiAnswerDetailsBean.class);
                }
                return;
            }
            case 2: {
                Activity this$0 = (MediaVideoActivity) activity;
                MediaVideoActivity.Companion companion = MediaVideoActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes the video screen.
                this$0.finish();
                return;
            }
            case 3: {
                PreviewTemplateActivity this$0 = (PreviewTemplateActivity) activity;
                PreviewTemplateActivity.Companion companion = PreviewTemplateActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // showLoading runs before templateBean is checked, so a missing bean throws while
                // the indicator is showing.
                this$0.showLoading();
                PreviewTemplateViewModel viewModel = (PreviewTemplateViewModel) this$0.getViewModel();
                TemplateAddBean templateBean = this$0.templateBean;
                Intrinsics.checkNotNull(templateBean);
                viewModel.addTemplate(templateBean);
                return;
            }
            case 4: {
                StudyActivity this$0 = (StudyActivity) activity;
                StudyActivity.NavigationIntentHelper companion = StudyActivity.NavigationIntentHelper;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Collection collection = (Collection) ((StudyViewModel) this$0.getViewModel()).getTipsListLive().getValue();
                // Nothing happens when the tips list is null or empty; otherwise it is serialized
                // to JSON under "json" and the learn name is added under "title".
                if (collection != null && !collection.isEmpty()) {
                    Object data = ((StudyViewModel) this$0.getViewModel()).getTipsListLive().getValue();
                    Intrinsics.checkNotNull(data);
                    List list = (List) data;
                    JsonUtils jsonUtils = JsonUtils.INSTANCE;
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("json", JsonUtils.toJson(JsonUtils.moshi.adapter(List.class), list)));
                    HomeBean.CurrentLearn currentLearn = this$0.currentLearn;
                    // A null currentLearn stores a null title instead of leaving the key out.
                    bundle.putString("title", currentLearn != null ? currentLearn.getZhishiName() : null);
                    BaseActivity.launch(this$0, ChartActivity.class, bundle, false, false, 12, null);
                }
                return;
            }
            case 5: {
                TemplateModeActivity this$0 = (TemplateModeActivity) activity;
                TemplateModeActivity.Companion companion = TemplateModeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // false is passed to setMode, which selects mode "2".
                this$0.setMode(false);
                return;
            }
            default: {
                // Opens JsWebViewActivity on a fixed page address passed under the key "url".
                UserActivity this$0 = (UserActivity) activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.lawapp.example/site/resources/app/pkUser.html");
                BaseActivity.launch(this$0, JsWebViewActivity.class, bundle, false, false, 12, null);
                return;
            }
        }
    }
}
