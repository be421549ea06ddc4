/*
 * Drives the wallet screens after logIn: balance and its gates, recharge, the funds log, opening
 * the money pass and moving money in and out of it, exchanging vouchers, and rebate statistics.
 * Screens are chained by taking the intent a screen started and opening the target with it, and
 * results are read back through a fresh balance screen and the sticky balance object. The expected
 * figures follow from the seed account as the assertions show it: 10000.00 balance, 2000.00 in the
 * money pass, 500.00 in vouchers and an 80 % exchange ratio. Local helpers open the funds log for
 * a balance type, read its rows and perform the load-more drag.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AccountBalanceActivity;
import com.privetec.ThreeRiverApp.activities.AddBankCradActivity;
import com.privetec.ThreeRiverApp.activities.BigRunActivity;
import com.privetec.ThreeRiverApp.activities.DetailedRevenueActivity;
import com.privetec.ThreeRiverApp.activities.ExchangeBalanceActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.MyBankActivity;
import com.privetec.ThreeRiverApp.activities.RealNameAuthenActivity;
import com.privetec.ThreeRiverApp.activities.RechargeActivity;
import com.privetec.ThreeRiverApp.activities.SmallChangeActivity;
import com.privetec.ThreeRiverApp.activities.SmallChangeBalanceActivity;
import com.privetec.ThreeRiverApp.activities.ToChangeSuccessActivity;
import com.privetec.ThreeRiverApp.activities.ToTurnOutMoneyActivity;
import com.privetec.ThreeRiverApp.activities.TochangeIntoMoneyActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeRatioVal;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;

/** The wallet: balance, recharge, funds log, money pass, voucher exchange, rebate statistics. */
public class WalletJobsTest extends JobSupport {

    // The balance; detail opens the funds log; recharge and withdrawal ask for real-name
    // verification first; withdrawal without a card offers to bind one.
    @Test
    public void accountBalanceGatesRechargeAndWithdrawal() {
        // This account shows a 500.00 balance and has neither real-name verification nor a bank
        // card, which the gates below need.
        logIn("13800000001", BackendServer.SEED_PASSWORD);
        AccountBalanceActivity account = balance();
        assertEquals("500.00", text(account, R.id.banlce_money));
        click(account, R.id.detail_text);
        Intent detail = opened(account, DetailedRevenueActivity.class);
        assertEquals("user_balance", detail.getStringExtra("balanceType"));
        // Recharge and withdrawal both show the same real-name prompt and, when confirmed, start
        // RealNameAuthenActivity.
        for (int id : new int[]{R.id.layout_balance_recharge, R.id.layout_balance_withdrawal}) {
            click(account, id);
            assertTrue(dialogText().startsWith("您还未实名认证，是否实名认证？"));
            clickText("确定");
            opened(account, RealNameAuthenActivity.class);
        }
        // After verification, recharge opens at once while withdrawal still stops at the bind-card
        // prompt, which arrives asynchronously and so is awaited.
        verifyRealName("李小明", "110101199202021234");
        click(account, R.id.layout_balance_recharge);
        opened(account, RechargeActivity.class);
        click(account, R.id.layout_balance_withdrawal);
        waitFor(() -> dialogText().startsWith("您还未绑卡不能提现，是否去绑卡？"));
        clickText("去绑卡");
        opened(account, AddBankCradActivity.class);
    }

    // Recharge with WeChat (the order goes to the WeChat SDK) or Alipay (answers unpaid).
    @Test
    public void rechargeByWeChatOrAlipay() {
        logIn();
        AccountBalanceActivity account = balance();
        click(account, R.id.layout_balance_recharge);
        Intent intent = opened(account, RechargeActivity.class);
        RechargeActivity recharge = open(RechargeActivity.class, intent);
        // With no amount the button is disabled; "0" enables it, but the click is refused with a
        // dialog.
        assertFalse(recharge.findViewById(R.id.recharge_btn).isEnabled());
        type(recharge, R.id.recharge_amount, "0");
        click(recharge, R.id.recharge_btn);
        assertEquals("请输入金额必须大于0", dialogText());
        type(recharge, R.id.recharge_amount, "50");
        click(recharge, R.id.recharge_btn);
        // The server's WeChat order reached setData: its app id is kept for the WeChat callback.
        waitFor(() -> WX_APP_ID.equals(SPUtils.getInstance().getString("app_id_wx")));
        assertFalse(recharge.isFinishing());
        // After switching to Alipay, PayTask.resultStatus sets what the payment call answers: the
        // value restored in finally gives the unpaid toast and keeps the screen open, while 9000
        // gives success and finishes it.
        click(recharge, R.id.recharge_rb_zfb);
        click(recharge, R.id.recharge_btn);
        waitFor(() -> "未支付成功".equals(toast()));
        assertFalse(recharge.isFinishing());
        PayTask.resultStatus = "9000";
        // The finally block restores the unpaid status even when the wait fails, so later tests
        // start from it.
        try {
            click(recharge, R.id.recharge_btn);
            waitFor(recharge::isFinishing);
        } finally {
            PayTask.resultStatus = "6001";
        }
        assertEquals("充值成功", toast());
        // The result goes back to the balance screen, which fetches the balance again.
        EventBus.getDefault().removeStickyEvent(BalaneceMoney.class);
        shadowOf(account).receiveResult(intent, shadowOf(recharge).getResultCode(), null);
        waitFor(() -> sticky() != null);
    }

    // The funds log of the balance and of the money pass, page by page.
    @Test
    public void fundsLogPageByPage() throws Exception {
        logIn();
        // Ten transfers are posted straight to the server, with the pay password sent as its MD5,
        // so both logs gain ten entries and fill their first page of 10 rows.
        for (int i = 0; i < 10; i++) {
            post("app/v1/user/userBalanceToMoneyPass", "userId=" + BackendServer.SEED_USER_ID
                    + "&safePwd=" + MD5Utils.md5Password(BackendServer.SEED_PAY_PASSWORD) + "&money=1");
        }
        DetailedRevenueActivity log = fundsLog("user_balance");
        assertEquals("收支明细", text(log, R.id.fatory_center_title));
        waitFor(() -> rows(log) == 10);
        // Newest first: a transfer sent as money=1 shows as -0.01.
        assertEquals("转入零钱通 -0.01", entry(log, 0));
        loadMore(log);
        // Twelve rows means the second page added two; row 11, the last, is the recharge.
        waitFor(() -> rows(log) == 12);
        assertTrue(list(log).canScrollVertically(-1)); // still where it was, not back at the top
        assertEquals("充值 +12000.00", entry(log, 11));

        DetailedRevenueActivity pass = fundsLog("money_pass_balance");
        assertEquals("明细", text(pass, R.id.fatory_center_title));
        waitFor(() -> rows(pass) == 10);
        assertEquals("余额转入 +0.01", entry(pass, 0));
        loadMore(pass);
        // The money pass log has one entry beyond the ten transfers, so its second page adds one
        // row.
        waitFor(() -> rows(pass) == 11);
    }

    // Open the money pass (agreement required); its summary and balance.
    @Test
    public void openMoneyPassAndSeeItsSummary() {
        logIn();
        balance();
        SmallChangeActivity open = open(SmallChangeActivity.class);
        // Without the agreement checkbox ticked, opening is refused with a toast and the screen
        // stays; once it is ticked, the screen finishes and starts SmallChangeBalanceActivity.
        click(open, R.id.immediate_opening_image);
        assertEquals("请同意服务协议！", toast());
        assertFalse(open.isFinishing());
        ((CheckBox) open.findViewById(R.id.checkbox_btn)).setChecked(true);
        click(open, R.id.immediate_opening_image);
        waitFor(open::isFinishing);
        opened(open, SmallChangeBalanceActivity.class);

        SmallChangeBalanceActivity pass = open(SmallChangeBalanceActivity.class);
        // The summary figures come from the server; all_profit is awaited as the sign that the
        // answer has arrived.
        waitFor(() -> text(pass, R.id.all_profit).equals("36.50"));
        assertEquals("2.85%", text(pass, R.id.seven_rate));
        assertEquals("0.16", text(pass, R.id.text_yesterdayProfit));
        assertEquals("2000.00", text(pass, R.id.small_banlce_money));
        click(pass, R.id.detail_text);
        assertEquals("money_pass_balance", opened(pass, DetailedRevenueActivity.class).getStringExtra("balanceType"));
        click(pass, R.id.to_change_into);
        opened(pass, TochangeIntoMoneyActivity.class);
        click(pass, R.id.to_turn_out);
        opened(pass, ToTurnOutMoneyActivity.class);
    }

    // Balance into the money pass and back, with the transaction password; success screens; both balances change.
    @Test
    public void moveMoneyIntoMoneyPassAndBack() {
        logIn();
        balance();
        TochangeIntoMoneyActivity into = open(TochangeIntoMoneyActivity.class);
        assertEquals("￥10000.00", text(into, R.id.user_balance));
        // Moving 0.29 in: the balance becomes 10000.00 − 0.29 = 9999.71 and the money pass 2000.00
        // + 0.29 = 2000.29.
        type(into, R.id.ledt_input_money, "0.29");
        click(into, R.id.to_change_btn);
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(into::isFinishing);
        ToChangeSuccessActivity done = open(ToChangeSuccessActivity.class, opened(into, ToChangeSuccessActivity.class));
        assertEquals("转入成功", text(done, R.id.success_text));
        assertEquals("￥0.29", text(done, R.id.money_text));
        // The success screen shows the time row for money moved in and hides it for money moved
        // out.
        assertTrue(done.findViewById(R.id.to_change_time).isShown());
        click(done, R.id.to_change_success_btn);
        opened(done, HomeActivity.class);
        assertEquals("9999.71", text(balance(), R.id.banlce_money));
        assertEquals("2000.29", sticky().getMoneyPassBalance());

        ToTurnOutMoneyActivity out = open(ToTurnOutMoneyActivity.class);
        assertEquals("￥2000.29", text(out, R.id.user_balance));
        // Moving 100.10 out: the money pass becomes 2000.29 − 100.10 = 1900.19 and the balance
        // 9999.71 + 100.10 = 10099.81.
        type(out, R.id.ledt_input_money, "100.10");
        click(out, R.id.to_turn_btn);
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(out::isFinishing);
        done = open(ToChangeSuccessActivity.class, opened(out, ToChangeSuccessActivity.class));
        assertEquals("转出成功", text(done, R.id.success_text));
        assertEquals("￥100.10", text(done, R.id.money_text));
        assertFalse(done.findViewById(R.id.to_change_time).isShown());
        assertEquals("10099.81", text(balance(), R.id.banlce_money));
        assertEquals("1900.19", sticky().getMoneyPassBalance());
    }

    // Vouchers into balance at the server's ratio with the transaction password.
    @Test
    public void exchangeVouchersIntoBalance() {
        logIn();
        balance();
        ExchangeBalanceActivity exchange = open(ExchangeBalanceActivity.class);
        // At 80 %, 100 vouchers give 80.00, so the balance becomes 10000.00 + 80.00 = 10080.00 and
        // the vouchers 500.00 − 100 = 400.00.
        assertEquals("当前兑换比率:80%", text(exchange, R.id.to_change_money));
        assertEquals("500.00", text(exchange, R.id.user_balance));
        type(exchange, R.id.edite_input_number, "100");
        assertEquals("80.00", text(exchange, R.id.inde_money));
        click(exchange, R.id.to_change_balance);
        // An empty password is refused with a toast, and then the correct one is entered.
        pay("");
        assertEquals("密码不能为空", toast());
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(exchange::isFinishing);
        ToChangeSuccessActivity done = open(ToChangeSuccessActivity.class, opened(exchange, ToChangeSuccessActivity.class));
        assertEquals("转换成功", text(done, R.id.success_text));
        // The exchange success screen hides the amount row.
        assertFalse(done.findViewById(R.id.money_text).isShown());
        assertEquals("10080.00", text(balance(), R.id.banlce_money));
        assertEquals("400.00", sticky().getExchangeBalance());
    }

    // Rules: the exchange works out its amount to the cent, also for an amount typed before the ratio
    // arrived, and caps the amount at the whole vouchers of a balance with cents.
    @Test
    public void exchangeAmountToTheCentAndCappedAtWholeVouchers() {
        logIn();
        balance();
        // The activity is only resumed, not made visible, so the amount is typed before the
        // ratio's answer is taken; visible and settle then let it arrive, and the amount is worked
        // out again: 100 × 80 % = 80.00.
        ActivityController<ExchangeBalanceActivity> early = Robolectric.buildActivity(ExchangeBalanceActivity.class)
                .create().start().resume();
        ExchangeBalanceActivity exchange = early.get();
        type(exchange, R.id.edite_input_number, "100"); // the ratio's answer is not taken yet
        early.visible();
        settle();
        assertEquals("80.00", text(exchange, R.id.inde_money));
        exchange.setExchangeRatioVal(new ExchangeRatioVal("70")); // as if the server's ratio were 70 %
        // 3 × 70 % must show 2.10; as binary doubles, 3 × 0.7 lands just below 2.1, so this case
        // catches a result cut down to 2.09.
        type(exchange, R.id.edite_input_number, "3");
        assertEquals("2.10", text(exchange, R.id.inde_money));

        // With 500.50 in vouchers, typing 600 is capped to the 500 whole vouchers, giving 400.00
        // at 80 %, and the balance then becomes 10000.00 + 400.00 = 10400.00.
        sticky().setExchangeBalance("500.50"); // a voucher balance with cents
        ExchangeBalanceActivity capped = open(ExchangeBalanceActivity.class);
        type(capped, R.id.edite_input_number, "600");
        assertEquals("500", text(capped, R.id.edite_input_number));
        assertEquals("400.00", text(capped, R.id.inde_money));
        click(capped, R.id.to_change_balance);
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(capped::isFinishing);
        assertEquals("10400.00", text(balance(), R.id.banlce_money));
    }

    // Today's and yesterday's rebate counts from the server; the prize row opens the exchange.
    @Test
    public void rebateStatistics() {
        logIn();
        balance();
        BigRunActivity stats = open(BigRunActivity.class);
        // An empty today count means the server's answer has not yet arrived.
        waitFor(() -> !text(stats, R.id.today_paycount).isEmpty());
        // The three counts of each day are joined with "|" so that one assertion compares them
        // all.
        assertEquals("2|1|2", text(stats, R.id.today_paycount) + "|" + text(stats, R.id.today_inviteCount)
                + "|" + text(stats, R.id.today_payusercount));
        assertEquals("1|1|1", text(stats, R.id.yesterday_paymentcount) + "|" + text(stats, R.id.yesterday_inviteCount)
                + "|" + text(stats, R.id.yesterday_payusercount));
        assertEquals("500.00", text(stats, R.id.cash_prize));
        click(stats, R.id.linear_chang_balance);
        opened(stats, ExchangeBalanceActivity.class);
    }

    // Rules: the amount caps and checks of the transfers and the exchange, and a refused password shown.
    @Test
    public void transferAndExchangeAmountChecks() {
        logIn();
        balance();
        TochangeIntoMoneyActivity into = open(TochangeIntoMoneyActivity.class);
        // Typing 20000 over the 10000.00 balance replaces the text with the cap and shows the
        // limit dialog.
        type(into, R.id.ledt_input_money, "20000");
        assertEquals("10000.00", text(into, R.id.ledt_input_money));
        assertEquals("金额不能超过10000.0元", dialogText());
        // "." and "0" are both refused on click with the same dialog.
        for (String none : new String[]{".", "0"}) {
            type(into, R.id.ledt_input_money, none);
            click(into, R.id.to_change_btn);
            assertEquals("请输入金额", dialogText());
        }
        // all_text fills in the whole balance.
        click(into, R.id.all_text);
        assertEquals("10000.00", text(into, R.id.ledt_input_money));
        click(into, R.id.to_change_btn);
        // "111111" is refused as a wrong password with a toast, and the screen stays open.
        pay("111111");
        waitFor(() -> "交易密码错误".equals(toast()));
        assertFalse(into.isFinishing());

        // Out of the money pass: "all" and the cap are the money-pass balance shown, not the user balance.
        ToTurnOutMoneyActivity out = open(ToTurnOutMoneyActivity.class);
        click(out, R.id.all_text);
        assertEquals("2000.00", text(out, R.id.ledt_input_money));
        type(out, R.id.ledt_input_money, "5000");
        assertEquals("2000.00", text(out, R.id.ledt_input_money));
        type(out, R.id.ledt_input_money, ".");
        click(out, R.id.to_turn_btn);
        assertEquals("请输入金额", dialogText());

        ExchangeBalanceActivity exchange = open(ExchangeBalanceActivity.class);
        // 600 vouchers are capped to 500 with a dialog, and the amount shows 500 × 80 % = 400.00.
        type(exchange, R.id.edite_input_number, "600");
        assertEquals("500", text(exchange, R.id.edite_input_number));
        assertEquals("兑奖不能超过500元", dialogText());
        assertEquals("400.00", text(exchange, R.id.inde_money));
    }

    // Rules: empty lists show the no-data view (funds log; bank cards).
    @Test
    public void emptyListsShowNoData() {
        // This account has no log entries and no bank cards, so both lists come back empty.
        logIn("13800000002", BackendServer.SEED_PASSWORD);
        DetailedRevenueActivity log = fundsLog("user_balance");
        waitFor(() -> log.findViewById(R.id.no_data).isShown());
        assertEquals(0, rows(log));
        MyBankActivity banks = open(MyBankActivity.class);
        waitFor(() -> banks.findViewById(R.id.no_linear).isShown());
    }

    private static DetailedRevenueActivity fundsLog(String balanceType) {
        // The balanceType extra picks the log: "user_balance" is titled 收支明细 and
        // "money_pass_balance" is titled 明细.
        return open(DetailedRevenueActivity.class, new Intent().putExtra("balanceType", balanceType));
    }

    private static RecyclerView list(DetailedRevenueActivity log) {
        return log.findViewById(R.id.deatail_revenue_view);
    }

    /** A row of the log: what and how much. */
    private static String entry(DetailedRevenueActivity log, int position) {
        View row = row(list(log), position);
        // The type and the amount are joined with a space, as in "转入零钱通 -0.01".
        return ((TextView) row.findViewById(R.id.type_text)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_money)).getText();
    }

    private static int rows(DetailedRevenueActivity log) {
        return count(list(log));
    }

    /** The load-more gesture at the end of the list: a drag upwards; the screen loads 2 s later. */
    private static void loadMore(DetailedRevenueActivity log) {
        // Scrolling to the last row puts the list at its end, where an upward drag of 500 counts
        // as load-more.
        list(log).scrollToPosition(rows(log) - 1);
        drag(log.findViewById(R.id.deatail_revenue_layout), -500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
