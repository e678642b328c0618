package agreement

import app.ui.PreferenceStore
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.utils.DialogUtil
import com.example.pktest.MainActivity

/**
 * Answers the launch agreement dialog of MainActivity: the two links open the policy pages, agree
 * stores the consent and starts push, disagree closes the app.
 */
class AgreementListener(val activity: MainActivity) : DialogUtil.LinkCallback, DialogUtil.DialogCallback {

    /**
     * The agreement link opens pkUser1 and the policy link opens pkUser; swapping them shows the
     * wrong page.
     */
    override fun onAgreementClick() {
        activity.openWebPage("http://www.studyapp.example/resources/app/pkUser1.html")
    }

    override fun onPolicyClick() {
        activity.openWebPage("http://www.studyapp.example/resources/app/pkUser.html")
    }

    /**
     * Push starts only here, after consent is stored; cancel never starts it.
     */
    override fun onConfirm() {
        PreferenceStore.putValue("home_agreement", true, activity)
        JPushInterface.init(activity.application)
        // The badge count is reset to 0 when push starts.
        JPushInterface.setBadgeNumber(activity.applicationContext, 0)
    }

    /**
     * Without consent the app cannot be used, so disagreeing leaves it.
     */
    override fun cancel() {
        activity.finish()
    }
}
