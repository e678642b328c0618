/*
 * Feeds the app what outside apps would deliver: push messages built as CustomMessage objects go
 * straight to JPushReceiver.onMessage, and fromWeChat packs WeChat responses into intents that
 * launch WXEntryActivity or WXPayEntryActivity. Each test then reads what the app left behind:
 * PkApplication.isLoggedIn, the stored user info, the latest toast, the next started activity or
 * the calls the local Backend recorded. Most checks go through TestSupport.waitUntil because the
 * app finishes its work after the launch returns; the pay and cancel tests assert at once. Which
 * codes succeed depends on the wechatAuthCodes rows the Backend holds and on each code being taken
 * only once.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.ui.PreferenceStore;
import backend.Backend;
import cn.jpush.android.api.CustomMessage;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.service.JPushReceiver;
import com.example.pktest.wxapi.WXEntryActivity;
import com.example.pktest.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import payment.WxPayHolder;

/** A push message as the push client delivers it, WeChat's answers as the WeChat app sends them. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatTest {

    /** A type-2 message names the device the account logged in on: this device's is ignored, another's logs out. */
    @Test
    public void aLoginOnAnotherDeviceForcesTheLogout() {
        // Kept so that loggedOutOnServer can look through the calls this Backend received.
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        JPushReceiver receiver = Robolectric.buildService(JPushReceiver.class).create().get();
        // The id the app saved under deviceId, or an empty string if none is saved. The first
        // message must name exactly this value to count as this device.
        String thisDevice = PreferenceStore.INSTANCE.getValue("deviceId", "", app);

        // Checked at once, with no wait: a type-2 message naming this device must leave both the
        // app's login and the server alone.
        receiver.onMessage(app, message("{\"type\":\"2\",\"loginDeviceId\":\"" + thisDevice + "\"}"));
        assertTrue(PkApplication.isLoggedIn);
        assertFalse(loggedOutOnServer(backend));

        receiver.onMessage(app, message("{\"type\":\"2\",\"loginDeviceId\":\"another-phone\",\"content\":\"账号已在别处登录\"}"));
        // The logout completes later, so the test waits for the flag before it looks for the
        // server's logout call.
        TestSupport.waitUntil(() -> !PkApplication.isLoggedIn);
        assertTrue(loggedOutOnServer(backend));
    }

    @Test
    public void thePayResultReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        // A new holder is installed first, so getInstance returns the object whose listener is set
        // below.
        WxPayHolder.setInstance(new WxPayHolder(app));
        // A one-element array, because the anonymous listener can only write through an
        // effectively final variable. 99 is a value neither onSuccess nor onCancel writes.
        int[] seen = {99};
        WxPayHolder.getInstance().resultListener = (new WxPayHolder.WxPayResultListener() {
            @Override public void onSuccess() { seen[0] = 0; }
            @Override public void onFail(int code) { seen[0] = code; }
            @Override public void onCancel() { seen[0] = -2; }
        });
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The response is handled while setup() runs, so the listener's value and the finishing
        // page are asserted without any wait.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup().get();
        assertEquals(0, seen[0]);
        assertTrue(page.isFinishing());
    }

    /** A cancelled or refused sign-in closes the page and asks nothing. */
    @Test
    public void aCancelledSignInChangesNothing() {
        TestSupport.loggedOut();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancelled response carries a code, and the test shows that code is still not used to
        // sign in.
        resp.code = "code-1";
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(page.isFinishing());
        assertFalse(PkApplication.isLoggedIn);
    }

    /** WeChat's answer on the account page binds it; later the same WeChat signs in to that account. */
    @Test
    public void weChatBindsToTheAccountThenSignsInToIt() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login("13900000001", "123456");
        // The state string selects binding here and sign-in below (wechat_sdk_login). The login
        // comes first, so the bind has an account to attach to.
        WXEntryActivity bind = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(auth("wx-code-1", "wechat_sdk_bind"))).setup().get();
        TestSupport.waitUntil(bind::isFinishing);
        // wx-openid-1 is the openid the Backend's seed gives to wx-code-1.
        assertEquals("wx-openid-1", PreferenceStore.INSTANCE.getUserInfo(app).getWechatId());

        // A second code is needed because the token endpoint marks each auth code used and refuses
        // it afterwards. wx-code-2 must lead to the same openid for the sign-in to find u1.
        TestSupport.loggedOut();
        WXEntryActivity signIn = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(auth("wx-code-2", "wechat_sdk_login"))).setup().get();
        TestSupport.waitUntil(signIn::isFinishing);
        assertTrue(PkApplication.isLoggedIn);
        // u1 is the account of 13900000001 that the first step bound.
        assertEquals("u1", PreferenceStore.INSTANCE.getUserInfo(app).getId());
    }

    /** A code that WeChat's token service refuses ends the sign-in with a word and a closed page. */
    @Test
    public void aRefusedCodeSaysTheSignInFailed() {
        TestSupport.backend();
        TestSupport.loggedOut();
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(auth("refused-code", "wechat_sdk_login"))).setup().get();
        TestSupport.waitUntil(page::isFinishing);
        // The exact toast text is compared: a Chinese message saying the login failed, try again
        // later.
        assertEquals("登陆失败，请稍候再试", ShadowToast.getTextOfLatestToast());
        assertFalse(PkApplication.isLoggedIn);
    }

    /** A WeChat account with no phone is signed in on the server and sent on to bind one. */
    @Test
    public void aWeChatAccountWithoutPhoneGoesToBindPhone() {
        TestSupport.backend();
        TestSupport.loggedOut();
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(auth("wx-code-4", "wechat_sdk_login"))).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        TestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // BIND is one of the SMS code types the server's code endpoint accepts.
        assertEquals("BIND", next.getStringExtra("smsCodeType"));
        // The server keeps the session it opened before answering 1091 (third/login/new2 in
        // AccountEndpoints), yet the app's login flag stays false.
        assertFalse(PkApplication.isLoggedIn);
    }

    /**
     * A successful sign-in answer: the code goes to WeChat's token endpoint, and the state picks
     * between binding and signing in.
     */
    private static SendAuth.Resp auth(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    /**
     * Only extra is filled; each test puts its whole JSON payload there.
     */
    private static CustomMessage message(String extra) {
        CustomMessage message = new CustomMessage();
        message.extra = extra;
        return message;
    }

    /**
     * Iterates while holding the list's own lock, so a call recorded on another thread cannot
     * change the list mid-loop. The path must match exactly, with no leading slash.
     */
    private static boolean loggedOutOnServer(Backend backend) {
        synchronized (backend.received) {
            for (Backend.Call call : backend.received) {
                if (call.path.equals("api/sys/pk/anon/logout")) return true;
            }
        }
        return false;
    }

    /** The intent the WeChat app sends back: the response's bundle with WeChat's token and checksum. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Held in one variable because the same value goes both into the intent and into the
        // checksum call.
        int sdkVersion = 0x28000000;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, "com.tencent.mm"));
        // resp.getType() differs between SendAuth.Resp and PayResp, so this one helper serves both
        // entry pages.
        intent.putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }
}
