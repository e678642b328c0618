/*
 * Runnable that does one of two background jobs, chosen by a type code. The first sleeps ten
 * seconds and then reloads the template list if it is still empty, with a retry count. The second
 * checks a WeChat pay bean and hands it, with the holder, to a DelayedAction on a new thread.
 * Payment failures are sent to the holder's result listener as codes 1 and 2 rather than thrown.
 * Any throwable from either job leaves run unchanged through rethrow.
 */
package app.listeners;

import android.text.TextUtils;

import app.ui.DelayedAction;
import app.viewmodel.TemplateViewModel;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.bean.WxPayBean;
import com.example.pklibrary.wxapi.WxPayViewModel;
import payment.WxPayHolder;

import java.util.Collection;

public final class BackgroundTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public BackgroundTaskRunnable(Object object, int type) {       // 0: TemplateListActivity, otherwise WxPayBean
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        try {
            switch (type) {
                case 0: {
                    run0((TemplateListActivity) target);
                    return;
                }
                default: {
                    run1(target);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Thread.sleep throws the checked InterruptedException, which Runnable.run cannot
            // declare; rethrow lets it and anything else propagate without a wrapper.
            throw rethrow(throwable);
        }
    }

    private void run0(TemplateListActivity templateListActivity) throws InterruptedException {
        int defaultValue = TemplateListActivity.INITIAL_VALUE;
        // Blocks the thread that runs this task for ten seconds before the result is read.
        Thread.sleep(10000L);
        Collection collection = (Collection) ((TemplateViewModel) templateListActivity.getViewModel()).templateListResult.getValue();
        // reload the template list, at most three times, while it is still empty
        int i = 0;
        if (collection == null || collection.isEmpty()) {
            i = 1;
        }
        // selectedIndex is used as the retry counter. At 0, 1 or 2 an empty list triggers a reload
        // and the counter goes up. Once it reaches 3, later runs do nothing.
        if (i != 0 && templateListActivity.selectedIndex < 3) {
            ((TemplateViewModel) templateListActivity.getViewModel()).loadTemplateList();
            templateListActivity.selectedIndex = templateListActivity.selectedIndex + 1;
        }
    }

    private void run1(Object target) {
        WxPayViewModel wxPayViewModel = WxPayViewModel.INSTANCE;
        WxPayHolder wxPayHolder = WxPayHolder.getInstance();
        WxPayBean wxPayBean = (WxPayBean) target;
        // A fresh listener is installed before any check, so both early-failure paths below report
        // to it.
        wxPayHolder.resultListener = new WxPayViewModel.WxPayViewModelListener();
        // Code 1 is reported when the app is not installed or its supported API level is below the
        // threshold. With no listener set, the job stops silently.
        if (!(wxPayHolder.api.isWXAppInstalled() && wxPayHolder.api.getWXAppSupportAPI() >= 570425345)) {
            WxPayHolder.WxPayResultListener wxPayResultListener = wxPayHolder.resultListener;
            if (wxPayResultListener != null) {
                wxPayResultListener.onPayResult(1);
                return;
            }
            return;
        }
        String appid = wxPayBean.getAppid();
        String partnerid = wxPayBean.getMch_id();
        String prepayid = wxPayBean.getPrepay_id();
        String packageValue = wxPayBean.getPackage();
        String noncestr = wxPayBean.getNonce_str();
        String timestamp = wxPayBean.getTimestamp();
        String sign = wxPayBean.getSign();
        // If any of the seven fields is null or empty, code 2 is reported and the job stops.
        if (TextUtils.isEmpty(wxPayBean.getAppid()) || TextUtils.isEmpty(wxPayBean.getMch_id()) || TextUtils.isEmpty(wxPayBean.getPrepay_id()) || TextUtils.isEmpty(wxPayBean.getPackage()) || TextUtils.isEmpty(wxPayBean.getNonce_str()) || TextUtils.isEmpty(wxPayBean.getTimestamp()) || TextUtils.isEmpty(wxPayBean.getSign())) {
            WxPayHolder.WxPayResultListener wxPayResultListener = wxPayHolder.resultListener;
            if (wxPayResultListener != null) {
                wxPayResultListener.onPayResult(2);
                return;
            }
            return;
        }
        // Only a bean with every field filled reaches this point; it and the holder go to
        // DelayedAction with mode 1 on a new thread.
        new Thread(new DelayedAction(wxPayHolder, wxPayBean, 1)).start();
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
