/*
 * One click listener dispatches nine actions for unrelated screens and fragments. The int given at
 * construction picks the branch, and the untyped target is cast to the class that branch expects.
 * Some branches act locally: they finish a screen, show a dialog or toast, launch a screen or
 * reload a video list. The phone-bind and template-delete branches build an ApiClient call and
 * enqueue it on the screen's view-model model under a string tag that names the reply. Nothing
 * checks the type against the target, so a wrong pairing throws ClassCastException when the view
 * is clicked.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.api.LoginModel;
import app.api.TemplateModel;
import app.base.BaseViewModel;
import app.listener.LogoutTask;
import app.net.ApiClient;
import app.viewmodel.LoginViewModel;
import app.viewmodel.TemplateViewModel;
import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.PkResultActivity;
import com.example.pklibrary.activity.SingleVideoActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.activity.TemplateModeActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.fragment.VideoListFragment;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GenericClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object because the branches cast it to different activities and fragments.
     */
    public final Object target;

    public GenericClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    //绑定手机
                    BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) target;
                    // Both the phone number and the SMS code must be non-empty; otherwise the
                    // click does nothing, without a toast or loading indicator.
                    if (bindPhoneActivity.getPhone().length() != 0 && bindPhoneActivity.getSmsCode().length() != 0) {
                        bindPhoneActivity.showLoading();
                        BaseViewModel viewModel = (LoginViewModel) bindPhoneActivity.getViewModel();
                        String phone = bindPhoneActivity.getPhone();
                        String code = bindPhoneActivity.getSmsCode();
                        BaseModel model = (LoginModel) viewModel.model;
                        // The JSON is built by hand. JSONObject.quote escapes the values and wraps
                        // them in quotes, so phone 123 and code 456 give {"mobile": "123","code":
                        // "456"}. Unlike the SMS code request, this call carries no signature or
                        // timestamp.
                        String data = "{\"mobile\": " + JSONObject.quote(phone) + ",\"code\": " + JSONObject.quote(code) + "}";
                        ApiClient.Builder builder = new ApiClient.Builder();
                        builder.path("api/sys/pk/anon/user/bind/phone2");
                        builder.addParam("data", data);
                        model.enqueueRequest("bindPhone", builder.build(), UserInfoBean.class);
                    }
                    return;
                }
            case 1:
                {
                    // 右上角分享
                    FightingActivity fightingActivity = (FightingActivity) target;
                    // The dialog offers two options, cancel and confirm, and ShareListener
                    // receives the chosen option.
                    DialogUtil.INSTANCE.showRadioDialog(fightingActivity, "您确定分享到微信吗?",
                            CollectionsKt.listOf(new String[]{"取消", "确定"}), new FightingActivity.ShareListener(fightingActivity));
                    return;
                }
            case 2:
                {
                    InformationActivity informationActivity = (InformationActivity) target;
                    informationActivity.onOptionChecked(false);
                    return;
                }
            case 3:
                {
                    //退出
                    SingleVideoActivity singleVideoActivity = (SingleVideoActivity) target;
                    singleVideoActivity.finish();
                    return;
                }
            case 4:
                {
                    StudyActivity studyActivity = (StudyActivity) target;
                    // Switching on a String throws if getPracticeUnlock returns null. "0" shows
                    // the lock notice, "1" opens practice, "2" and "3" both break out to the
                    // shared completed toast, and any other value does nothing.
                    switch (studyActivity.getPracticeUnlock()) {
                        case "0":
                            studyActivity.showLocked();
                            return;
                        case "1":
                            {
                                HomeBean.CurrentLearn currentLearn = studyActivity.currentLearn;
                                // A level id of "50" with hasQuestion "0" means there are no
                                // questions, so only a toast is shown. If currentLearn is null
                                // this test is false, and the checkNotNull below throws.
                                if (Intrinsics.areEqual(currentLearn != null ? currentLearn.getLevelId() : null, "50") && Intrinsics.areEqual(studyActivity.getHasQuestion(), "0")) {
                                    studyActivity.showToast("暂无题目，先看看其它知识点吧");
                                    return;
                                }
                                HomeBean.CurrentLearn learn = studyActivity.currentLearn;
                                Intrinsics.checkNotNull(learn);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("jsonData", learn);
                                // The type "1" travels with the learning item to
                                // ObjectQuestionActivity, next to the same "jsonData" key that the
                                // study kind screen uses.
                                bundle.putString("type", "1");
                                BaseActivity.launch(studyActivity, ObjectQuestionActivity.class, bundle, false, false, 12, null);
                                return;
                            }
                        case "2":
                            break;
                        case "3":
                            break;
                        default:
                            return;
                    }
                    studyActivity.showToast("已完成");
                    return;
                }
            case 5:
                {
                    TemplateListActivity templateListActivity = (TemplateListActivity) target;
                    TemplateListActivity.TemplateAdapter adapter = templateListActivity.getAdapter();
                    // 编辑模式下删除选中的模版，否则进入模版选择
                    if (adapter != null && adapter.isEditing()) {
                        String ids = adapter.getSelectedIdsString();
                        // An empty selection string means no template is ticked, so the user gets
                        // a toast and no request is sent.
                        if (ids.length() == 0) {
                            templateListActivity.showToast("请先选择要删除的模版");
                        } else {
                            templateListActivity.showLoading();
                            BaseModel model = (TemplateModel) ((TemplateViewModel) templateListActivity.getViewModel()).model;
                            ApiClient.Builder builder = new ApiClient.Builder();
                            builder.path("api/doufa/userTemplate/deleteTemplate");
                            builder.addParam("ids", ids);
                            // The selected ids go as one string parameter, and the reply is read
                            // as a plain Object under the tag "deleteTemplates".
                            model.enqueueRequest("deleteTemplates", builder.build(), Object.class);
                        }
                    } else {
                        BaseActivity.launch(templateListActivity, TemplateModeActivity.class, null, false, false, 12, null);
                    }
                    return;
                }
            case 6:
                {
                    // PK记录
                    UserActivity userActivity = (UserActivity) target;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "PK记录");
                    BaseActivity.launch(userActivity, PkResultActivity.class, bundle, false, false, 12, null);
                    return;
                }
            case 7:
                {
                    //退出确认
                    MineFragment mineFragment = (MineFragment) target;
                    // LogoutTask holds the fragment and is passed as the dialog's button callback;
                    // this branch does not log out by itself.
                    DialogUtil.INSTANCE.showTwoButtonDialog(mineFragment.requireContext(), "您确定退出当前用户登录吗?",
                            "取消", "确定", new LogoutTask(mineFragment));
                    return;
                }
            default:
                {
                    // 展示列表
                    ((VideoListFragment) target).loadVideoList();
                    return;
                }
        }
    }
}
