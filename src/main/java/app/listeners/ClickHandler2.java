/*
 * Handles four kinds of button click, casting owner to the screen that kind belongs to. Kind 0
 * reloads a forum fragment's tabs, kind 1 opens analysis of a report's question list, and kind 2
 * starts a product order. Any other kind toggles whether a password field is masked. The handler
 * reads and writes the owner's fields directly and keeps no state of its own, so the owner passed
 * in must be the type its kind expects.
 */
package app.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import app.binding.EditFormBinding;
import app.viewmodel.ForumViewModel;
import app.viewmodel.SubmitViewModel;

import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.ForumFragment;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.wxapi.WxPayViewModel;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                BaseFragment fragment = (ForumFragment) owner;
                // The loading indicator is shown before the tab list request, so the fragment
                // shows progress while the list loads.
                fragment.showLoading();
                ((ForumViewModel) fragment.getModel()).loadTabList();
                break;
            case 1:
                AnswerReportActivity reportActivity = (AnswerReportActivity) owner;
                // An empty learnedQuestions list only shows a toast; openAnalysis is reached only
                // when the list has at least one entry.
                if (((SubmitViewModel) reportActivity.getViewModel()).learnedQuestions.size() == 0) {
                    reportActivity.showToast("没有错题");
                    return;
                } else {
                    reportActivity.openAnalysis(((SubmitViewModel) reportActivity.getViewModel()).learnedQuestions);
                    return;
                }
            case 2:
                ProductActivity productActivity = (ProductActivity) owner;
                ProductActivity.Companion productCompanion = ProductActivity.Companion;
                PkApplication.Companion companion = PkApplication.Companion;
                // Login is checked first, so a logged-out user is sent to LoginActivity even when
                // productId is missing.
                final boolean z = PkApplication.isLoggedIn;
                if (!z) {
                    BaseActivity.launch(productActivity, LoginActivity.class, null, false, false, 12, null);
                    return;
                }
                String str4 = productActivity.productId;
                // Null and empty product ids are both rejected with a toast before any loading or
                // order submission happens.
                if (str4 == null || str4.length() == 0) {
                    productActivity.showToast("产品信息错误，请重新尝试。");
                } else {
                    productActivity.showLoading();
                    WxPayViewModel payViewModel = WxPayViewModel.INSTANCE;
                    final String str5 = productActivity.productId;
                    payViewModel.submitOrder(str5);
                }
                break;
            default:
                final ResetPasswordActivity resetActivity = (ResetPasswordActivity) owner;
                int NO_ID = ResetPasswordActivity.NO_ID;
                // countingDown acts as the masked flag here, and each click flips it. True selects
                // password masking with the closed-eye icon, and false shows plain text with the
                // open-eye icon.
                resetActivity.countingDown = !resetActivity.countingDown;
                ViewBinding viewBinding = resetActivity.binding;
                ((EditFormBinding) viewBinding).firstInput.setTransformationMethod(resetActivity.countingDown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                ViewBinding viewBinding2 = resetActivity.binding;
                ((EditFormBinding) viewBinding2).icon.setImageResource(resetActivity.countingDown ? R.mipmap.login_close_eye : R.mipmap.login_open_eye);
                ViewBinding viewBinding3 = resetActivity.binding;
                if (viewBinding3 != null) {
                    EditText et = ((EditFormBinding) viewBinding3).firstInput;
                    if (et != null) {
                        // Moves the cursor to the end of the text, e.g. to position 8 after 8
                        // characters, so it does not stay where the transformation change left it.
                        et.setSelection(((EditFormBinding) viewBinding3).firstInput.getText().length());
                    }
                }
                break;
        }
    }
}
