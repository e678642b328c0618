/*
 * Dispatches a click to one of five actions chosen by the mode given at construction. Each action
 * casts the stored activity to the one screen that mode serves, so a mode paired with the wrong
 * activity fails with a ClassCastException when clicked. Mode 0 ends a fight. Mode 1 hides the
 * keyboard and may start a WeChat authorization request. Mode 2 toggles the collected state of the
 * question on the current pager page through the view model's request queue. Mode 3 serializes the
 * selected questions and hands them to the question screen, and any other mode opens QxglActivity.
 */
package app.listeners

import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.net.ApiClient
import app.ui.JsonUtils
import app.ui.ToastUtil
import app.viewmodel.QuestionViewModel
import app.viewmodel.QuestionViewModel3
import app.viewmodel.TokenViewModel
import com.example.pklibrary.activity.FightingActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.activity.QxglActivity
import com.example.pklibrary.activity.SelectQuestionActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.utils.RegToWxReceiver
import com.example.pklibrary.utils.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import databinding.ActivityObjectQuestionBinding
import java.util.ArrayList

/**
 * mode is fixed per instance, so one listener object only ever performs one of the branches below.
 */
class ActivityClickListener4(private val activity: BaseActivity<*, *>, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val fightingActivity = activity as FightingActivity
                // The flag is set and every observer owned by this activity is removed from
                // tokenResult before endFight runs, so token results that arrive during shutdown
                // no longer reach those observers.
                fightingActivity.closed = true
                (fightingActivity.viewModel as TokenViewModel).tokenResult.removeObservers(fightingActivity)
                fightingActivity.endFight()
            }

            1 -> {
                val loginActivity = activity as LoginActivity
                val inputManager = loginActivity.getSystemService("input_method") as InputMethodManager
                // When nothing has focus, a fresh View that is not attached to any window supplies
                // the token; that token is null, so there is no window for the call to act on.
                inputManager.hideSoftInputFromWindow(loginActivity.currentFocus?.windowToken ?: View(loginActivity).windowToken, 0)
                // The WeChat steps run only when checkAgreement returns false; when it returns
                // true, the click does nothing beyond hiding the keyboard.
                if (!loginActivity.checkAgreement()) {
                    // The API handle lives in the shared WxUtil.api field, so it is created and
                    // registered only on the first pass; the refresh receiver is registered with
                    // this activity only at that point, and later clicks reuse the handle.
                    if (WxUtil.api == null) {
                        println("start create wxapi")
                        WxUtil.api = WXAPIFactory.createWXAPI(loginActivity, "YOUR_WECHAT_APP_ID", true)
                        WxUtil.api?.registerApp("YOUR_WECHAT_APP_ID")
                        loginActivity.registerReceiver(RegToWxReceiver(), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
                    }
                    println("asda --> wxapi == null :  " + (WxUtil.api == null))
                    // These !! assertions depend on the block above having set WxUtil.api; if it
                    // is still null, they throw.
                    println("asda --> isWXAppInstalled = ${WxUtil.api!!.isWXAppInstalled()}")
                    if (WxUtil.api!!.isWXAppInstalled()) {
                        // The scope asks for user info, and the fixed state string is sent along
                        // with the request.
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "pktest_wx_login"
                        WxUtil.api!!.sendReq(req)
                        println("ready login")
                    } else {
                        ToastUtil.showToast(loginActivity, "您还未安装微信客户端")
                    }
                    // The login activity is finished whether or not a request was sent, including
                    // after the not-installed toast.
                    loginActivity.finish()
                }

            }

            2 -> {
                val questionActivity = activity as ObjectQuestionActivity
                questionActivity.showLoading()
                val viewModel = questionActivity.viewModel as QuestionViewModel
                val currentItem = (questionActivity.binding as ActivityObjectQuestionBinding).aoqVp.currentItem
                val question = viewModel.getQuestion(currentItem)
                // The JSON is built by string templating with no escaping; a null question or
                // currentLearn puts the literal text null inside the quotes, e.g. "qtId":"null".
                val json =
                    """{"ztType":"${question?.ztType}","qtId":"${question?.id}","lawId":"${viewModel.currentLearn?.lawId}","zhshiId":"${viewModel.currentLearn?.zhishiId}"}"""
                // An isCollect of exactly "1" marks the question as already collected, so the
                // click cancels it; any other value, including null, adds it. The two requests
                // carry different tags.
                if (TextUtils.equals(question?.isCollect, "1")) {
                    viewModel.model.enqueueRequest(
                        "COLLECT_QUESTION_DATA_CANCEL",
                        ApiClient.Builder().run {
                            path("api/doufa/aiUserCollectionsQt/cancel")
                            addParam("data", (json))
                            build()
                        },
                        String::class.java
                    )
                } else {
                    viewModel.model.enqueueRequest(
                        "COLLECT_QUESTION_DATA",
                        ApiClient.Builder().run {
                            path("api/doufa/aiUserCollectionsQt/add")
                            addParam("data", (json))
                            build()
                        },
                        String::class.java
                    )
                }
            }

            3 -> {
                val selectActivity = activity as SelectQuestionActivity
                val viewModel = selectActivity.viewModel as QuestionViewModel3
                // An empty list skips serialization and yields an empty string, which the check
                // below turns into a toast instead of navigation.
                val json: String = if (viewModel.questionList.isEmpty()) {
                    ""
                } else {
                    JsonUtils.toJson(
                        JsonUtils.moshi.adapter(List::class.java),
                        viewModel.questionList
                    )
                }
                if (json.isEmpty()) {
                    selectActivity.showToast("暂无选择")
                } else {
                    // The selected questions travel as a JSON string stored under the key "json"
                    // in the extras bundle.
                    selectActivity.openActivity(ObjectQuestionActivity::class.java, bundleOf("json" to json))
                }
            }

            else -> {
                // This branch covers every mode other than 0 to 3, so the activity must be a
                // UserActivity whenever mode falls outside that range.
                val userActivity = activity as UserActivity
                userActivity.openActivity(QxglActivity::class.java, null)
            }
        }
    }
}
