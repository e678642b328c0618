/*
 * Runnable whose kind picks one of two delayed jobs: kind 0 passes an edit field's text to an
 * input callback, and any other kind builds a payment SDK request from a prepay bean and sends it
 * through the holder's API object.
 */
package app.ui;

import android.widget.EditText;

import com.example.pklibrary.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.callback.InputCallback;
import payment.WxPayHolder;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InputCallback callback = (InputCallback) this.target;
                EditText news = (EditText) this.extra;
                // The text is read when the runnable runs, not when it was created; a null
                // callback skips the read entirely.
                if (callback != null) {
                    callback.onInput(news.getText().toString());
                }
                return;
            }
            default: {
                WxPayHolder holder = (WxPayHolder) this.target;
                WxPayBean bean = (WxPayBean) this.extra;

                // Each request field is copied from the matching bean getter, so the bean must be
                // non-null here.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = bean.getMch_id();                 // 微信平台的商户号
                req.prepayId = bean.getPrepay_id();               // 微信返回的支付交易会话ID
                req.packageValue = bean.getPackage();
                req.packageValue = bean.getPackage();
                req.nonceStr = bean.getNonce_str();               // 随机字符串
                req.timeStamp = bean.getTimestamp();              // 时间戳
                req.sign = bean.getSign();                        // 签名
                holder.api.sendReq(req);
                req.checkArgs();
            }
        }
    }

    public DelayedAction(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
