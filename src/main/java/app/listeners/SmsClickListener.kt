package app.listeners

import android.view.View
import app.net.ApiClient
import com.example.pklibrary.activity.ResetPasswordActivity
import org.json.JSONObject

/**
 * Submit of ResetPasswordActivity (the only kind, 3): with a valid phone, SMS code and new
 * password (already digested by the screen) it sends the reset; the outcome arrives in the view
 * model's resetPasswordState under the tag "resetPassword". Invalid input was already reported by
 * the screen's getters, which stop at the first one that fails.
 */
class SmsClickListener(val activity: ResetPasswordActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val phone = activity.getPhone()
        // Each getter returns null or empty after reporting the problem, so the first failure
        // stops.
        if (phone.isNullOrEmpty()) return
        val code = activity.getSmsCode()
        if (code.isNullOrEmpty()) return
        val password = activity.getPassword()
        if (password.isNullOrEmpty()) return
        activity.showLoading()
        val builder = ApiClient.Builder()
        builder.path("api/sys/pk/anon/v2/phone/resetPassword")
        // JSONObject.quote escapes each value, so a quote or backslash in it can't break the JSON.
        builder.addParam("data", "{\"mobile\": " + JSONObject.quote(phone) + ",\"code\": " + JSONObject.quote(code) +
                ",\"password\": " + JSONObject.quote(password) + "}")
        // The response body comes back as a raw String under this tag.
        activity.viewModel.model.enqueueRequest("resetPassword", builder.build(), String::class.java)
    }
}
