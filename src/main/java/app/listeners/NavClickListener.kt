/*
 * Serves as one click listener for many screens: `action` selects a branch, and `target` is cast
 * to the activity or fragment that branch expects. The branches open screens with bundles, show
 * dialogs, advance or gate study content based on `currentLearn` fields and stored permissions,
 * and launch a WeChat mini program. A mismatched `target` throws `ClassCastException`. The `!!`
 * uses also throw when their values are null, except in branch 6, where a try/catch prints and
 * swallows the exception.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.analytics.EventTracker
import app.binding.VideoTabPagerBinding
import app.ui.ActivityHelper
import app.ui.PreferenceStore
import app.ui.ToastUtil
import com.example.pklibrary.activity.CtbActivity
import com.example.pklibrary.activity.InformationResultActivity
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.activity.KnowledgeLawActivity
import com.example.pklibrary.activity.KnowledgePointsActivity
import com.example.pklibrary.activity.LawsAndRegulationsActivity
import com.example.pklibrary.activity.MediaVideoActivity
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.activity.PdfActivity
import com.example.pklibrary.activity.SpeedChangeListener
import com.example.pklibrary.activity.StudyActivity
import com.example.pklibrary.activity.TemplateModeActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.bean.LawsAndRegulationsBean
import com.example.pklibrary.fragment.HandoutListFragment
import com.example.pklibrary.fragment.KnowledgePointsFragment
import com.example.pklibrary.fragment.MineFragment
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.viewmodel.MediaVideoViewModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// Click listener shared by several screens; [action] selects which handler runs on [target].
class NavClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as InformationResultActivity).apply {
                val current = currentLearn!!
                val bundle = Bundle()
                // The current learn item travels as a Serializable under "jsonData" with type "3".
                // `setResult(1001)` only sets the code returned to the caller and does not close
                // this screen.
                bundle.putSerializable("jsonData", current)
                bundle.putString("type", "3")
                openActivity(ObjectQuestionActivity::class.java, bundle)
                setResult(1001)
            }
            1 -> (target as MediaVideoActivity).apply {
                val binder = binding
                // The dialog opens at the video view's current speed, and `SpeedChangeListener`
                // receives the chosen speed.
                DialogUtil.showMediaSpeedDialog(
                    this,
                    (binder!! as VideoTabPagerBinding).videoView.speed,
                    SpeedChangeListener(this)
                )
            }
            2 -> (target as StudyActivity).apply {
                val next = currentLearn!!
                if (next.nextZhishiClick == "1") {
                    // The condition passes when the next item is free (anything but "0") or the
                    // user has permissions. Only if neither holds is `openLogin` called, and then
                    // the step continues only when it returns false.
                    if (currentLearn!!.nextZhishiFree != "0" || PreferenceStore.getUserPermissions(this).isNotEmpty() || !ActivityHelper.openLogin(this)) {
                        val nextId = currentLearn?.nextZhishiId
                        // A non-empty next id replaces `zhishiId` and reloads on this screen.
                        // Without one, level "10" opens the knowledge points for `lawId`, and any
                        // other level opens the law list.
                        if (!nextId.isNullOrEmpty()) {
                            currentLearn!!.zhishiId = nextId
                            loadStudyData()
                        } else if (currentLearn!!.levelId == "10") {
                            openActivity(KnowledgePointsActivity::class.java, KnowledgePointsActivity.createBundle(currentLearn!!.lawId))
                        } else {
                            openActivity(KnowledgeLawActivity::class.java, null)
                        }
                    }
                } else {
                    // When the next step is not clickable, level "50" with no next id opens the
                    // law list. The plain `return` exits `onClick` itself, because `apply` is
                    // inline. Every other case, including level "50" with a next id, shows the
                    // toast.
                    if (currentLearn!!.levelId == "50") {
                        val nextId = currentLearn?.nextZhishiId
                        if (nextId.isNullOrEmpty()) {
                            openActivity(KnowledgeLawActivity::class.java, null)
                            return
                        }
                    }
                    showToast("请先完成本节")
                }
            }
            3 -> (target as TemplateModeActivity).apply {
                setMode(true)
            }
            4 -> (target as UserActivity).apply {
                val intent = Bundle().apply {
                    putString("url", "http://www.studyapp.example/site/resources/app/pkUser1.html")
                }
                openActivity(JsWebViewActivity::class.java, intent)
            }
            5 -> (target as HandoutListFragment).apply {
                val view = (model as MediaVideoViewModel).xiaoCeDataView.value
                val activity: Context = requireContext()
                // `xiaoCeDataView` must already hold a value, or the `!!` throws. An empty applet
                // id shows a toast and stops.
                val id = view!!.appletId
                val path = view.appletLink
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showToast(activity, "参数异常")
                    return@apply
                }
                var api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                //初始化一个WXLaunchMiniProgramReq.Req,并填入相应的数据
                val req = WXLaunchMiniProgram.Req().apply {
                    userName = id
                    // An empty link leaves the request's path unset, and the release build of the
                    // mini program is requested.
                    if (!TextUtils.isEmpty(path)) {
                        this.path = path
                    }
                    miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                }
                api.sendReq(req)
            }
            6 -> (target as KnowledgePointsFragment).apply {
                try {
                    val vm = viewModel2
                    val laws = vm?.laws?.value
                    // A missing view model or law list counts as size 1, so it takes the
                    // single-item path. For example, three laws open the law list for `lawId`.
                    val size = if (vm != null && laws != null) laws.size else 1
                    if (size == 1) {
                        // Without permissions, a user holding either a VIP or big-VIP product
                        // value is sent to login, and anyone else gets a toast.
                        if (PreferenceStore.getUserPermissions(view.context).isEmpty()) {
                            val vip = PreferenceStore.getProductVip(requireContext())
                            val bigVip = PreferenceStore.getProductBigVip(requireContext())
                            if (!vip.isNullOrEmpty() || !bigVip.isNullOrEmpty()) {
                                ActivityHelper.openLogin(requireContext())
                            } else {
                                showToast("无权限")
                            }

                        } else {
                            // With permissions, the first law opens directly as a PDF by its URL
                            // and name.
                            val item = viewModel2?.laws?.value?.get(0) as LawsAndRegulationsBean
                            openActivity(
                                PdfActivity::class.java,
                                PdfActivity.createArgumentsWithoutId(
                                    item.url, item.name
                                )
                            )
                        }
                    } else {
                        openActivity(
                            LawsAndRegulationsActivity::class.java,
                            LawsAndRegulationsActivity.createArguments(lawId!!)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception in this branch, such as a null from the `!!` on `lawId` or
                    // from the cast of a missing first law, is printed and the click ends.
                    e.printStackTrace()
                }
            }
            else -> {
                (target as MineFragment).apply {
                    // The analytics event is recorded before `CtbActivity` opens with no bundle.
                    EventTracker.trackEvent("my", "my_wrong_question_book")
                    openActivity(CtbActivity::class.java, null)
                }
            }
        }
    }
}
