/*
 * Covers the shop under Robolectric: the shop tab's product list and refresh, the login check
 * before buying, ordering with WeChat Pay on a device without WeChat, the order list, and
 * WxPayViewModel's order query. WxPayViewModel is a singleton, so its order number and callback
 * carry over between tests, and each test reads the number right after its own submit. Orders are
 * looked up in the backend's orders table. Backend.markPaid marks one paid so the success paths
 * can run.
 */
package com.example.pklibrary.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityPayResultBinding;
import backend.Backend;
import com.example.pklibrary.R;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.OrderListActivity;
import com.example.pklibrary.activity.PayResultActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.fragment.ShopFragment;
import com.example.pklibrary.wxapi.WxPayViewModel;
import com.example.pktest.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.WxPayHolder;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The shop tab, buying with WeChat Pay (billing stand-in), my orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Runs before each test so a holder is in place before any product page is built.
     */
    @Before
    public void wechat() {
        WxPayHolder.setInstance(new WxPayHolder(RuntimeEnvironment.getApplication())); // as MainActivity does at start
    }

    private static Intent productIntent(String productId) {
        // The extras carry the product id as ProductActivity expects; the class name uses the test
        // app's package so Robolectric can resolve it.
        Intent intent = new Intent().putExtras(ProductActivity.Companion.createArguments(productId));
        intent.setClassName("com.example.pktest", ProductActivity.class.getName());
        return intent;
    }

    @Test
    public void shopTabListsProductsAndOpensTheProductPage() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Tab 2 is the shop; idling lets the fragment tagged f2 attach and start loading.
        home.switchTab(2, true);
        ShadowLooper.idleMainLooper();
        ShopFragment shop = (ShopFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView list = shop.requireView().findViewById(R.id.fs_rv);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        // One row per product whose useable column is "1", so unusable products must be filtered
        // out.
        assertEquals(backend.table("products").stream().filter(p -> "1".equals(p.get("useable"))).count(), list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ihs_pay).performClick();
        // The buy button on the first row opens a page whose extras name pk_detail.html with
        // product r2026.
        assertTrue(shadowOf(home).getNextStartedActivity().getExtras().toString().contains("pk_detail.html?id=r2026"));

        // Pulling to refresh asks for the first page again and shows a product added since.
        int shown = list.getAdapter().getItemCount();
        // Copies a usable product under a new id so it counts as one more row without altering the
        // original map.
        Map<String, Object> added = new java.util.HashMap<>(backend.table("products").stream().filter(p -> "1".equals(p.get("useable"))).findFirst().get());
        added.put("id", "r2099");
        backend.table("products").add(added);
        // loadData(true) is the refresh path; the count must grow by exactly one, not double from
        // appending the same page.
        shop.loadData(true);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == shown + 1);
    }

    @Test
    public void buyingNeedsLogin() {
        TestSupport.backend();
        TestSupport.loggedOut();
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, productIntent("r2026")).setup().get();
        // The page's own answer comes first (a late one would reach the next test's main looper).
        TestSupport.waitUntil(() -> "2026法考全程班".contentEquals(((android.widget.TextView) product.findViewById(R.id.ap_product_name)).getText()));
        String before = WxPayViewModel.INSTANCE.getOrderNo(); // another test's order, if one ran before
        product.findViewById(R.id.ap_pay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // An unchanged order number shows that no order was submitted while logged out.
        assertEquals(before, WxPayViewModel.INSTANCE.getOrderNo());
    }

    @Test
    public void buyingOrdersPaysAndShowsTheResultAndTheOrder() {
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000002", "654321");
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, productIntent("r2025")).setup().get();
        TestSupport.waitUntil(() -> "2025法考全程班".contentEquals(((android.widget.TextView) product.findViewById(R.id.ap_product_name)).getText()));
        // No WeChat on this device: the pay request is answered, WeChat reports failure 1.
        product.findViewById(R.id.ap_pay).performClick();
        // Waits for the failure screen's start, which follows the backend's answer to the pay
        // request.
        TestSupport.waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        String orderNo = WxPayViewModel.INSTANCE.getOrderNo();
        // Found by tid equal to the view model's order number; a prepayId shows the backend
        // handled the pay request.
        Map<String, Object> order = backend.table("orders").stream().filter(o -> orderNo.equals(o.get("tid"))).findFirst().get();
        assertTrue(order.get("prepayId") != null);
        Intent failed = shadowOf(product).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), failed.getComponent().getClassName());
        PayResultActivity failure = Robolectric.buildActivity(PayResultActivity.class, failed).setup().get();
        assertEquals("支付失败", ((ActivityPayResultBinding) failure.binding).subtitleText.getText().toString());
        // Robolectric records the drawable's source resource, so the failure image is identified
        // by id.
        assertEquals(R.mipmap.img_failed, shadowOf(((ActivityPayResultBinding) failure.binding).imageView.getDrawable()).getCreatedFromResId());

        // The unpaid order is listed; it opens its product again.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
        RecyclerView list = orders.findViewById(R.id.aol_rv);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), again.getComponent().getClassName());
        // The unpaid order's row reopens ProductActivity for r2025.
        assertEquals("r2025", again.getStringExtra("productId"));

        // Paid at the billing stand-in (test only), WeChat calls back with 0: the success screen.
        assertTrue(backend.markPaid(orderNo));
        ProductActivity second = Robolectric.buildActivity(ProductActivity.class, again).setup().get();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // onResp with errCode 0 reaches the product page built just before, which then starts the
        // success result screen.
        entry.onResp(resp);
        Intent paid = shadowOf(second).getNextStartedActivity();
        assertTrue(paid.getBooleanExtra("paySuccess", false));
        PayResultActivity success = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        assertEquals(R.mipmap.img_success, shadowOf(((ActivityPayResultBinding) success.binding).imageView.getDrawable()).getCreatedFromResId());
        // After success the product page also sets result code 1023.
        assertEquals(1023, shadowOf(second).getResultCode());
    }

    @Test
    public void payQueryAnswersUnpaidUntilTheBillingMarksTheOrderPaid() {
        // The order query as the PK page's JumpToTianmao makes it.
        Backend backend = TestSupport.backend();
        TestSupport.login("13900000001", "123456");
        // A one-slot array lets the anonymous callback hand its message back; it is cleared before
        // each new request.
        String[] seen = new String[1];
        WxPayViewModel.INSTANCE.setCallback(new WxPayViewModel.PayCallback() {
            @Override public void onSuccess(String msg) { seen[0] = "paid " + msg; }
            @Override public void onFailure(String msg) { seen[0] = "unpaid " + msg; }
        });
        WxPayViewModel.INSTANCE.submitOrder("r2026");
        TestSupport.waitUntil(() -> seen[0] != null); // the pay request's answer, then no WeChat here
        // Without WeChat the submit ends in onFailure, with error code 1 in the message.
        assertEquals("unpaid 支付失败 --> error_code1", seen[0]);
        String orderNo = WxPayViewModel.INSTANCE.getOrderNo();
        seen[0] = null;
        // getOrder queries the stored order by number: it answers unpaid before markPaid and paid
        // after.
        WxPayViewModel.INSTANCE.getOrder(orderNo);
        TestSupport.waitUntil(() -> seen[0] != null);
        assertEquals("unpaid 订单未支付", seen[0]);
        backend.markPaid(orderNo);
        seen[0] = null;
        WxPayViewModel.INSTANCE.getOrder(orderNo);
        TestSupport.waitUntil(() -> seen[0] != null);
        assertEquals("paid 支付成功", seen[0]);
    }
}
