/*
 * Calls onPayResult on a listener made in the test itself, without Robolectric, and records each
 * callback it reaches in one string.
 */
package payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** WeChat's pay result code reaches the listener as paid (0), cancelled (-2) or failed. */
public class WxPayResultTest {
    @Test
    public void resultCodeChoosesTheListenerMethod() {
        StringBuilder seen = new StringBuilder();
        WxPayHolder.WxPayResultListener listener = new WxPayHolder.WxPayResultListener() {
            @Override public void onSuccess() { seen.append("paid "); }
            @Override public void onFail(int code) { seen.append("failed").append(code).append(' '); }
            @Override public void onCancel() { seen.append("cancelled "); }
        };
        listener.onPayResult(0);
        listener.onPayResult(-2);
        listener.onPayResult(-1);
        listener.onPayResult(2);
        // 0 reaches onSuccess and -2 reaches onCancel, while both -1 and 2 end in onFail with
        // their own code passed through.
        assertEquals("paid cancelled failed-1 failed2 ", seen.toString());
    }
}
