/*
 * Handles a button click by casting `owner` to the activity type that `mode` selects and running
 * that screen's action. Mode 0 reloads an article and 1 submits the adapter's answers. Mode 2
 * builds and posts a login request, 3 resets a question and asks for confirmation, and 4 opens the
 * question screen with serialized data. Any other mode shows the logout dialog. The cast matches
 * `mode` only by convention, so pairing a mode with the wrong activity throws `ClassCastException`
 * on click.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.ui.JsonUtils
import app.api.LoginModel
import app.viewmodel.LoginViewModel2
import app.viewmodel.QuestionViewModel3
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.activity.FightingActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.activity.SelectQuestionActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.RequestLoginBean
import com.example.pklibrary.enum_.LoginType
import com.example.pklibrary.utils.DialogUtil

// Click listener for activity actions; [mode] selects which handler runs on [owner].
class ActionClickListener5(
    val owner: BaseActivity<*, *>,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> (owner as ArticleDetailsActivity).apply {
                loadArticle()
            }
            1 -> (owner as FightingActivity).apply {
                adapter.submitAnswers()
            }
            2 -> (owner as LoginActivity).apply {
                // The keyboard is hidden before any check, so it closes even when the agreement
                // check or empty fields stop the login.
                getSystemService(Context.INPUT_METHOD_SERVICE).let { (it as InputMethodManager).hideSoftInputFromWindow((currentFocus ?: View(owner)).windowToken, 0) }
                // `return@apply` leaves only the apply block, but nothing follows it, so a true
                // result from `checkAgreement()` ends the click without sending a request.
                if (checkAgreement()) return@apply

                when (loginType) {
                    LoginType.ACCOUNTS -> {
                        // Both fields must be non-empty; otherwise the click does nothing and
                        // shows no message.
                        if (getPhone().isNotEmpty() && getPassword()
                                .isNotEmpty()
                        ) {
                            val loginModel = viewModel as LoginViewModel2
                            val mobile = getPhone()
                            val pwd = getPassword()
                            val repository = loginModel.model as LoginModel
                            val bean = RequestLoginBean()
                            bean.loginWay = "ANDROID"
                            bean.regWayId = "SJ"
                            bean.mobile = mobile
                            bean.password = pwd
                            // The account and SMS branches build the same bean and differ only in
                            // the label string, the endpoint path, and whether `password` or
                            // `code` is filled.
                            repository.postLogin("login2Accounts", "api/sys/pk/anon/login/authc", bean)
                        }
                    }
                    LoginType.SMS_CODE -> {
                        if (getPhone().isNotEmpty() && getPassword()
                                .isNotEmpty()
                        ) {
                            val loginModel = viewModel as LoginViewModel2
                            val mobile = getPhone()
                            // In SMS mode the verification code is read through `getPassword()`,
                            // the same accessor the account branch uses for the password.
                            val code = getPassword()
                            val repository = loginModel.model as LoginModel
                            val bean = RequestLoginBean()
                            bean.loginWay = "ANDROID"
                            bean.regWayId = "SJ"
                            bean.mobile = mobile
                            bean.code = code
                            repository.postLogin("login2SmsCode", "api/sys/pk/anon/phone/code/login", bean)
                        }
                    }
                    else -> {

                    }
                }
            }
            3 -> (owner as ObjectQuestionActivity).apply {
                // The question is reset before the dialog appears, so it happens whatever the user
                // later picks; the confirm action is left to `ConfirmCallback`.
                resetQuestion()
                DialogUtil.showTwoButtonDialog(
                    this,
                    "提示\n确定将本题移出错题本吗？",
                    "", "", ObjectQuestionActivity.ConfirmCallback(this)
                )
            }
            4 -> (owner as SelectQuestionActivity).apply {
                val questionModel = viewModel as QuestionViewModel3
                // An empty list yields an empty string without calling the serializer, and the
                // check below turns that into a toast. With three items, the JSON array text is
                // passed under the key "json".
                var json = if (questionModel.typeFourList.isEmpty()) {
                    ""
                } else {
                    JsonUtils.toJson(JsonUtils.moshi.adapter(List::class.java), questionModel.typeFourList)
                }
                if (json.isEmpty()) {
                    showToast("暂无判断")
                    return@apply
                }
                openActivity(
                    ObjectQuestionActivity::class.java,
                    bundleOf("json" to json)
                )
            }
            else -> (owner as UserActivity).apply {
                // This branch catches every mode outside 0–4, such as 5 or -1, and the dialog's
                // choice is handled by `LogoutCallback`.
                DialogUtil.showRadioDialog(
                    this,
                    "您确定退出当前用户登录吗?",
                    listOf("取消", "确定"),
                    LogoutCallback(this)
                )

            }
        }
    }
}
