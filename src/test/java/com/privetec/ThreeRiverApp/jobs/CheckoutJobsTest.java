/*
 * Walks the cart checkout, the buy-now checkout and the voucher exchange from their screens to the
 * server's answer, then checks the texts and buttons of the payment result screens. A checkout
 * refuses to submit until the agreement box is ticked and an address is set, and some products
 * also need a passport; the tests trip each check before meeting it. A WeChat payment cannot
 * complete here, so assertWeChatPayReqSent reads Robolectric's log for the SDK's calls, and the
 * Alipay path ends in an unpaid toast. Side effects are read from other screens: the cart's
 * contents, a product's stock and the voucher balance.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AppH5Activity;
import com.privetec.ThreeRiverApp.activities.ConfirmationOrderActivity;
import com.privetec.ThreeRiverApp.activities.GiveSuccessActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.MyOrderActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingCartActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingOrderActivity;
import com.privetec.ThreeRiverApp.activities.PayOrderSuccessActivity;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.activities.ReceivingAddressActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaDetailActivity;
import com.privetec.ThreeRiverApp.activities.RewardConfirOrderActivity;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

/** The checkouts, the voucher exchange and the payment result screens. */
public class CheckoutJobsTest extends JobSupport {

    // Cart checkout: default address, agreement, Alipay (unpaid) or WeChat (order, PayReq).
    @Test
    public void cartCheckoutPaysWithAlipayOrWeChat() {
        logIn();
        MyShoppingOrderActivity order = cartCheckout();
        assertEquals("张三|138****0000|广东省深圳市南山区科技园路1号", String.join("|", text(order, R.id.address_name),
                text(order, R.id.text_phone), text(order, R.id.text_address)));
        // The last texts of the whole window are the item count, the total label, the sum and the
        // submit button.
        assertTrue(texts(order.getWindow().getDecorView()).endsWith("共1件|合计：|￥59.00|提交订单"));
        click(order, R.id.orde_btn);
        assertTrue(dialogText().contains("请同意用户服务协议"));

        click(order, R.id.checkbox_remember);
        // This radio picks the payment that ends in the unpaid toast. Later, the default choice
        // sends the WeChat request.
        click(order, R.id.famale_rb);
        click(order, R.id.orde_btn);
        waitFor(() -> "未支付成功".equals(toast()));
        assertEquals("氨基酸洁面乳 120g|￥59.00|-|2|+|删除", cartTexts()); // the order took its item

        // A second checkout takes the remaining item with the default payment, after which the
        // cart is empty.
        order = cartCheckout();
        click(order, R.id.checkbox_remember);
        // The log is cleared just before submitting, so only this submit's lines are searched.
        ShadowLog.clear();
        click(order, R.id.orde_btn);
        settle();
        assertWeChatPayReqSent();
        assertEquals("", cartTexts());
    }

    // Buy-now checkout: steps of 10, agreement, address, passport checks, WeChat or Alipay.
    @Test
    public void buyNowChecksThenPaysWithWeChatOrAlipay() {
        logIn("13800000002", "abc12345");
        // Product 401 starts at 10 and steps by 10 at 260.00 each: 10 → 2600.00, 20 → 5200.00. A
        // second minus from 10 is refused.
        ConfirmationOrderActivity order = buyNow(401);
        // This product shows the passport field. Product 105 hides it.
        assertEquals(View.VISIBLE, order.findViewById(R.id.ling_fz).getVisibility());
        assertQuantity(order, "10", "￥2600.00");
        click(order, R.id.add_plus);
        assertQuantity(order, "20", "￥5200.00");
        click(order, R.id.minus_sign);
        click(order, R.id.minus_sign);
        assertEquals("不能再减了", toast());
        assertQuantity(order, "10", "￥2600.00");

        click(order, R.id.orde_btn);
        assertTrue(dialogText().contains("请同意用户服务协议"));
        click(order, R.id.checkbox_remember);
        click(order, R.id.orde_btn);
        assertTrue(dialogText().contains("请添加收货地址！"));
        // addAddress returns an Intent whose make extra must be "1", and the checkout then shows
        // the new name.
        assertEquals("1", addAddress(order, "王小二", "13700000000").getStringExtra("make"));
        assertEquals("王小二", text(order, R.id.address_name));
        click(order, R.id.orde_btn);
        assertTrue(dialogText().contains("请填写你的护照！"));

        type(order, R.id.ledt_input_fz, "E12345678");
        ShadowLog.clear();
        click(order, R.id.orde_btn);
        settle();
        assertWeChatPayReqSent();
        // The app id from the server's answer is stored in preferences under app_id_wx.
        assertEquals(WX_APP_ID, SPUtils.getInstance().getString("app_id_wx"));
        assertEquals("库存：990", stock(401)); // the server placed the order

        click(order, R.id.famale_rb_zfb);
        click(order, R.id.orde_btn);
        waitFor(() -> "未支付成功".equals(toast()));
        // The Alipay order also takes 10, so stock falls from 990 to 980 even though payment was
        // not completed.
        assertEquals("库存：980", stock(401));
    }

    // A product sold by one steps by one and stops at one.
    @Test
    public void buyNowQuantityStepsByOne() {
        logIn();
        ConfirmationOrderActivity order = buyNow(105);
        assertEquals(View.GONE, order.findViewById(R.id.ling_fz).getVisibility());
        assertQuantity(order, "1", "￥79.00");
        click(order, R.id.minus_sign);
        assertEquals("不能再减了", toast());
        click(order, R.id.add_plus);
        // 2 × 79.00 = 158.00, and the item count label follows the quantity.
        assertQuantity(order, "2", "￥158.00");
        assertEquals("共2件", text(order, R.id.all_number_add));
        click(order, R.id.minus_sign);
        assertQuantity(order, "1", "￥79.00");
    }

    // A price with cents times three shows its total to the cent.
    @Test
    public void buyNowTotalOfAPriceWithCents() {
        logIn();
        ConfirmationOrderActivity order = buyNow(106);
        assertQuantity(order, "1", "￥39.90");
        click(order, R.id.add_plus);
        click(order, R.id.add_plus);
        // 3 × 39.90 must show as 119.70 exactly, with no rounding drift, in both total fields.
        assertQuantity(order, "3", "￥119.70");
        assertEquals("￥119.70", text(order, R.id.all_money));
    }

    // Both checkouts ask for an address once the default address is deleted on the address screen.
    @Test
    public void checkoutsAskForAnAddressOnceTheDefaultIsDeleted() {
        logIn();
        ConfirmationOrderActivity order = buyNow(105);
        MyShoppingOrderActivity cartOrder = cartCheckout();
        assertEquals("张三", text(cartOrder, R.id.address_name));
        // Each checkout opens its own address picker before the default is deleted. Each then gets
        // RESULT_CODE with an empty Intent, as if returning from the picker.
        click(order, R.id.address_lin);
        Intent picker = opened(order, ReceivingAddressActivity.class);
        click(cartOrder, R.id.address_lin);
        Intent cartPicker = opened(cartOrder, ReceivingAddressActivity.class);
        ReceivingAddressActivity addresses = open(ReceivingAddressActivity.class, picker);
        row(addresses.findViewById(R.id.address_recyclerView), 0).findViewById(R.id.address_delete).performClick();
        clickText("确定");
        settle();
        // The result goes back to the Intent that each checkout itself started, so each handles
        // its own picker's return.
        shadowOf(order).receiveResult(picker, ReceivingAddressActivity.RESULT_CODE, new Intent());
        shadowOf(cartOrder).receiveResult(cartPicker, ReceivingAddressActivity.RESULT_CODE, new Intent());
        settle();

        for (Activity checkout : new Activity[]{order, cartOrder}) {
            assertEquals(View.VISIBLE, checkout.findViewById(R.id.add_product_address).getVisibility());
            ShadowDialog.reset(); // the prompt must be this checkout's own
            click(checkout, R.id.checkbox_remember);
            click(checkout, R.id.orde_btn);
            assertTrue(dialogText().contains("请添加收货地址！"));
        }
    }

    // Voucher exchange with the transaction password: wrong one refused, then done, vouchers down.
    @Test
    public void exchangeVoucherProductWithTransactionPassword() {
        // Product 301 costs 100 vouchers against a balance of 500.00. After the exchange the
        // balance reads 400.00.
        RewardConfirOrderActivity confirm = exchange(301);
        assertEquals("500.00", text(confirm, R.id.mone_one));
        assertEquals("张三", text(confirm, R.id.address_name));
        assertEquals("兑换券100", text(confirm, R.id.all_money_add));
        click(confirm, R.id.checkbox_remember);
        click(confirm, R.id.orde_btn);
        pay("654321");
        waitFor(() -> "交易密码错误".equals(toast()));

        click(confirm, R.id.orde_btn);
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(confirm::isFinishing);
        Intent done = opened(confirm, PayOrderSuccessActivity.class);
        // The reward extra is "2" after an exchange and "1" after a purchase, which selects the
        // result screen's message.
        assertEquals("2", done.getStringExtra("reward"));
        PayOrderSuccessActivity success = open(PayOrderSuccessActivity.class, done);
        assertEquals("恭喜您,兑换成功！", text(success, R.id.text_one));
        assertEquals("400.00", text(open(RewardAreaAreaActivity.class), R.id.reward_money));
    }

    // The exchange screen's checks: quantity floor, agreement, empty password, too few vouchers.
    @Test
    public void exchangeChecksAndRefusals() {
        RewardConfirOrderActivity confirm = exchange(304);
        click(confirm, R.id.minus_sign);
        assertEquals("不能再减了", toast());
        // Product 304 costs 500 vouchers, so one more gives 2 × 500 = 1000, more than the 500.00
        // held. The server refuses, and the balance is unchanged.
        click(confirm, R.id.add_plus);
        assertEquals("兑换券1000", text(confirm, R.id.all_money_add));
        click(confirm, R.id.orde_btn);
        assertTrue(dialogText().contains("请同意用户服务协议"));
        click(confirm, R.id.checkbox_remember);
        click(confirm, R.id.orde_btn);
        // An empty password is refused on the screen itself, so the toast is there at once without
        // waiting.
        pay("");
        assertEquals("密码不能为空", toast());
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(() -> "兑换券余额不足".equals(toast()));
        assertEquals("500.00", text(open(RewardAreaAreaActivity.class), R.id.reward_money));
    }

    // Payment result screens: their message; buttons open Home, My orders, invite or login.
    @Test
    public void paymentResultScreens() {
        PayOrderSuccessActivity paid = open(PayOrderSuccessActivity.class, new Intent().putExtra("reward", "1"));
        assertEquals("恭喜您,支付成功！", text(paid, R.id.text_one));
        click(paid, R.id.btn_tow);
        opened(paid, HomeActivity.class);
        click(paid, R.id.btn_one);
        opened(paid, MyOrderActivity.class);

        GiveSuccessActivity give = open(GiveSuccessActivity.class, new Intent().putExtra("message", "恭喜您获得100.00兑换券"));
        assertEquals("恭喜您获得100.00兑换券", text(give, R.id.text_message));
        click(give, R.id.btn_tow);
        opened(give, LoginActivity.class);
        click(give, R.id.btn_one);
        opened(give, MyOrderActivity.class);
        // btn_one also finishes the screen.
        assertTrue(give.isFinishing());
        // An empty message hides the message view.
        GiveSuccessActivity empty = open(GiveSuccessActivity.class, new Intent().putExtra("message", ""));
        assertEquals(View.GONE, empty.findViewById(R.id.text_message).getVisibility());

        // Logged out, btn_tow opened login. Logged in, it opens the invite page in AppH5Activity.
        logIn();
        give = open(GiveSuccessActivity.class, new Intent().putExtra("message", ""));
        click(give, R.id.btn_tow);
        assertEquals("星河商城邀请函", opened(give, AppH5Activity.class).getStringExtra("title"));
    }

    private static String cartTexts() {
        // A new cart screen is opened, so it reads the cart as the server holds it now.
        return texts(open(MyShoppingCartActivity.class).findViewById(R.id.recyclerview_view));
    }

    private static String stock(int productId) {
        // A new detail screen of the product shows its current stock text.
        return text(open(ProductDetailActivity.class, new Intent().putExtra("productId", productId)), R.id.detail_stock);
    }

    /** Logs in (Home then reads the account) and opens the exchange of the product from its detail screen. */
    private RewardConfirOrderActivity exchange(int productId) {
        logIn();
        open(HomeActivity.class);
        RewardAreaDetailActivity detail = open(RewardAreaDetailActivity.class, new Intent().putExtra("productId", productId));
        click(detail, R.id.detail_exchange);
        // The exchange screen is opened with the Intent the exchange button started.
        return open(RewardConfirOrderActivity.class, started(detail));
    }

    private static void assertQuantity(Activity order, String number, String total) {
        assertEquals(number, text(order, R.id.number_detail));
        assertEquals(total, text(order, R.id.all_money_add));
    }

    /** The SDK got the app id of the server's answer and was handed the PayReq (no WeChat installed here). */
    private static void assertWeChatPayReqSent() {
        // All log lines are joined and passed as the assert message, so a failure prints what the
        // SDK logged.
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log += item.tag + ": " + item.msg + "\n";
        }
        assertTrue(log, log.contains("createWXAPI, appId = " + WX_APP_ID));
        // The request reached the SDK's send and stopped at its signature check, because no WeChat
        // app is present here.
        assertTrue(log, log.contains("sendReq failed for wechat app signature check failed"));
    }
}
