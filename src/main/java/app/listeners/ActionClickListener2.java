/*
 * Routes one View.OnClickListener to one of eleven click behaviours chosen by the kind fixed at
 * construction, each casting target to the screen or dialog it expects. Kinds 0 to 9 act on a
 * particular activity or fragment, and the default branch dismisses a Dialog, so every other kind
 * value is treated as a dialog. If kind and the target's type do not match, the cast fails with
 * ClassCastException when the click arrives, not when the listener is built. Each branch only
 * reads or changes state owned by its own target, such as bindings, view models or flags, and then
 * returns.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import databinding.ActivitySearchBinding;
import app.binding.InputRowBinding;
import app.binding.FormBinding2;
import app.ui.ActivityHelper;
import app.ui.JsonUtils;
import app.viewmodel.HomeViewModel;
import app.viewmodel.QuestionViewModel;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.CreateTemplateActivity.PreviewDialogCallback;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.JhActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QuestionCardActivity;
import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.SearchActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.TemplateAddBean;
import com.example.pklibrary.enum_.LoginType;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;
import app.analytics.EventTracker;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

// Click handlers of several screens; kind selects which one runs.
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Branch selector; it is final, so one listener instance always runs the same branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, e.g. kind 1
     * needs a HomeActivity and any unlisted kind a Dialog.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CreateTemplateActivity activity = (CreateTemplateActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing happens when isFastClick returns true.
                if (!ActivityHelper.isFastClick(activity, true)) {
                    TemplateAddBean bean = activity.buildTemplateBean();
                    // A null bean from buildTemplateBean means no confirmation dialog is shown at
                    // all.
                    if (bean != null) {
                        StringBuilder builder = new StringBuilder("\u786e\u5b9a");
                        String type = activity.templateType;
                        // templateType must be set before this click; if it is still null,
                        // Intrinsics throws UninitializedPropertyAccessException and the following
                        // throw is never reached.
                        if (type == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("type");
                            throw null;
                        }
                        // The message wording depends only on whether templateType equals "1"; any
                        // other value picks the second wording. PreviewDialogCallback receives
                        // both the activity and this bean.
                        DialogUtil.INSTANCE.showTwoButtonDialog(activity,
                                builder.append(Intrinsics.areEqual(type, "1") ? "\u6279\u6b21" : "\u5e74\u4efd")
                                        .append("\u8bbe\u7f6e\u5b8c\u6210\u5e76\u67e5\u770b\u9884\u89c8\u5417?").toString(),
                                "\u518d\u60f3\u60f3", "\u524d\u5f80\u67e5\u770b",
                                new PreviewDialogCallback(activity, bean));
                    }
                }
                return;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is tracked before switching to tab index 4.
                EventTracker.INSTANCE.trackEvent("home", "home_navigation_my");
                activity.switchTab(4, false);
                return;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                LoginActivity.Companion companion = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The login type is set first, then the form is reshaped: three views hidden, two
                // shown, the first input cleared and given the SMS code hint.
                activity.loginType = LoginType.SMS_CODE;
                ViewBinding binding = activity.binding;
                // A null binding throws here, and the cast assumes the activity's binding is a
                // FormBinding2.
                Intrinsics.checkNotNull(binding);
                FormBinding2 loginBinding = (FormBinding2) binding;
                loginBinding.footerText.setVisibility(View.GONE);
                loginBinding.labelTwo.setVisibility(View.GONE);
                loginBinding.iconImage.setVisibility(View.GONE);
                loginBinding.noteText.setVisibility(View.VISIBLE);
                loginBinding.titleText.setVisibility(View.VISIBLE);
                // Clearing the text lets the new hint show, since a TextView displays its hint
                // only while empty.
                loginBinding.inputOne.setText("");
                loginBinding.inputOne.setHint(R.string.login_sms_code);
                // Only when the password is currently shown is it hidden and the visibility
                // refreshed; if it is already hidden nothing changes.
                if (!activity.getPasswordHidden()) {
                    activity.setPasswordHidden(true);
                    activity.updatePasswordVisibility();
                }
                return;
            }
            case 3: {
                BaseActivity activity = (ObjectQuestionActivity) target;
                ObjectQuestionActivity.Companion companion = ObjectQuestionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null question list throws before the Bundle is built; otherwise the list is
                // serialized with a Moshi adapter for raw List and stored under the key "list".
                List<QuestionDataBean> list = ((QuestionViewModel) activity.getViewModel()).getQuestionList();
                Intrinsics.checkNotNullParameter(list, "list");
                Bundle bundle = new Bundle();
                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                bundle.putString("list", JsonUtils.toJson(JsonUtils.moshi.adapter(List.class), list));
                BaseActivity.launch(activity, QuestionCardActivity.class, bundle, false, false, 12, null);
                return;
            }
            case 4: {
                QxglActivity activity = (QxglActivity) target;
                QxglActivity.Companion companion = QxglActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getForm().setFlag("close");
                activity.submitPhone();
                return;
            }
            case 5: {
                BaseActivity activity = (SearchActivity) target;
                SearchActivity.Companion companion = SearchActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySearchBinding binding = (ActivitySearchBinding) activity.binding;
                // A null binding or a null search view is skipped without error instead of
                // throwing.
                if (binding != null) {
                    TextView searchText = binding.asTvSearch;
                    if (searchText != null) {
                        searchText.setText("");
                    }
                }
                return;
            }
            case 6: {
                StudyKindActivity activity = (StudyKindActivity) target;
                StudyKindActivity.Companion companion = StudyKindActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The learn name is appended as is; when currentLearn is null the ternary yields a
                // null String and StringBuilder appends the four characters "null".
                StringBuilder builder = new StringBuilder().append("https://www.baidu.com/s?ie=UTF-8&wd=");
                HomeBean.CurrentLearn currentLearn = activity.currentLearn;
                activity.openWebPage(builder.append(currentLearn != null ? currentLearn.getZhishiName() : null).toString(), true);
                return;
            }
            case 7: {
                UserActivity activity = (UserActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The same list instance is given to the dialog and to UserChoiceCallback, so both
                // see identical labels in identical order.
                ArrayList modes = CollectionsKt.arrayListOf(new String[]{"\u901a\u5173\u6a21\u5f0f", "\u81ea\u7531\u6a21\u5f0f"});
                DialogUtil.INSTANCE.showRadioDialog(activity, "\u9009\u62e9\u6a21\u5f0f", modes, new UserChoiceCallback(modes, activity));
                return;
            }
            case 8: {
                BaseFragment fragment = (HomeFragment) target;
                HomeFragment.Companion companion = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing opens while a new template is flagged as checked or before any home data
                // exists. A null flag counts as not checked.
                if (!Intrinsics.areEqual(((HomeViewModel) fragment.getModel()).getNewTemplateCheckedLive().getValue(), Boolean.TRUE)
                        && ((HomeViewModel) fragment.getModel()).getHomeDataLive().getValue() != null) {
                    // The value is read again after the check; checkNotNull throws if it has
                    // become null.
                    Object value = ((HomeViewModel) fragment.getModel()).getHomeDataLive().getValue();
                    Intrinsics.checkNotNull(value);
                    // getCurrentLearn's result is used without a null check, so home data without
                    // a current learn entry fails at getZhishiId with a NullPointerException.
                    HomeBean.CurrentLearn currentLearn = ((HomeBean) value).getCurrentLearn();
                    EventTracker.INSTANCE.trackEvent("home", "home_learning_study", currentLearn.getZhishiId());
                    // The same currentLearn supplies both the tracked event id and the
                    // StudyActivity arguments.
                    BaseFragment.launch(fragment, StudyActivity.class, StudyActivity.NavigationIntentHelper.buildArgs(currentLearn), false, false, 12,
                            null);
                }
                return;
            }
            case 9: {
                MineFragment fragment = (MineFragment) target;
                MineFragment.Companion companion = MineFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens JhActivity without arguments.
                BaseFragment.launch(fragment, JhActivity.class, null, false, false, 12, null);
                return;
            }
            default: {
                // Every kind other than 0 to 9, negatives included, lands here and requires target
                // to be a Dialog.
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }

}
