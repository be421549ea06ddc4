/*
 * Exercises withdrawal, the bound-card list and card binding through the app's activities and
 * their dialogs. Tests log in as the seeded account or as another numbered phone, and some first
 * verify a real name or bind a card with direct HTTP posts so that the screens find that data
 * present. Card pickers are read from the recycler view of the latest shown dialog and clicked by
 * row index. The private helpers join a card's shown texts into one string so that a single
 * assertEquals covers it.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AccountBalanceActivity;
import com.privetec.ThreeRiverApp.activities.AddBankCradActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.MyBankActivity;
import com.privetec.ThreeRiverApp.activities.SettingTrationPasswordActivity;
import com.privetec.ThreeRiverApp.activities.WithdrawalActivity;
import com.privetec.ThreeRiverApp.utils.AESUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;

import backend.BackendServer;

/** The bank side of the wallet: withdrawal, the card list and binding a card. */
public class BankJobsTest extends JobSupport {

    // Withdraw to a chosen card with the transaction password; the balance goes down and Home opens.
    @Test
    public void withdrawToAChosenCard() throws Exception {
        logIn();
        // A second card is bound, so the withdrawal screen still shows the card ending 0123 first,
        // and its picker lists two cards.
        bindCard(BackendServer.SEED_USER_ID, BackendServer.SEED_PHONE, "6228480012345678", "中国农业银行");
        AccountBalanceActivity account = balance();
        click(account, R.id.layout_balance_withdrawal);
        // The balance screen starts the withdrawal screen after it handles the click, so this
        // waits until an activity is queued before opened reads it.
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        WithdrawalActivity withdraw = open(WithdrawalActivity.class, opened(account, WithdrawalActivity.class));
        // card joins the bank name and the masked number with a space, and only the last four
        // digits stay: 6228480012345678 shows as 5678.
        assertEquals("中国工商银行 **** **** **** 0123", card(withdraw));
        assertEquals("10000.00元", text(withdraw, R.id.user_balance));
        click(withdraw, R.id.relative_bank_list);
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_add_sub_private_topic);
        assertEquals(2, count(cards));
        row(cards, 1).performClick();
        assertEquals("中国农业银行 **** **** **** 5678", card(withdraw));
        // The all-amount button fills the whole balance, 10000.00. The typed 100.50 then replaces
        // it.
        click(withdraw, R.id.all_amount);
        assertEquals("10000.00", text(withdraw, R.id.edit_amount));
        type(withdraw, R.id.edit_amount, "100.50");
        click(withdraw, R.id.withdrawal_btn);
        pay(BackendServer.SEED_PAY_PASSWORD);
        waitFor(withdraw::isFinishing);
        assertEquals("提现成功", toast());
        opened(withdraw, HomeActivity.class);
        // A fresh balance screen shows 10000.00 − 100.50 = 9899.50.
        assertEquals("9899.50", text(balance(), R.id.banlce_money));
    }

    // Rules: the withdrawal amount checks, the input cap at the balance's length, a refused password shown.
    @Test
    public void withdrawalAmountChecks() {
        logIn();
        balance();
        WithdrawalActivity withdraw = open(WithdrawalActivity.class);
        // Both "." and "0" count as no amount, and each raises the same dialog.
        for (String none : new String[]{".", "0"}) {
            type(withdraw, R.id.edit_amount, none);
            click(withdraw, R.id.withdrawal_btn);
            assertEquals("请输入金额必须大于0", dialogText());
        }
        // 20000.00 is over the 10000.00 balance.
        type(withdraw, R.id.edit_amount, "20000.00");
        click(withdraw, R.id.withdrawal_btn);
        assertEquals("提现不能超过余额", dialogText());
        // "10000.00" is 8 characters, the length of the balance text. With the cursor at the end,
        // inserting a ninth character is dropped, so the text stays the same.
        EditText amount = withdraw.findViewById(R.id.edit_amount);
        amount.setText("10000.00");
        amount.setSelection(8);
        amount.getText().insert(8, "1");
        assertEquals("10000.00", amount.getText().toString());
        click(withdraw, R.id.withdrawal_btn);
        // A wrong password gives only a toast, and the screen stays open.
        pay("111111");
        waitFor(() -> "交易密码错误".equals(toast()));
        assertFalse(withdraw.isFinishing());
    }

    // Rules: with no card bound, the card fields stay empty, whether the server answers none or an empty list.
    @Test
    public void withdrawalWithoutCard() {
        logIn("13800000001", BackendServer.SEED_PASSWORD);
        WithdrawalActivity withdraw = open(WithdrawalActivity.class);
        // With no card, both the name and the number are empty, so card returns the single space.
        // An empty list from the server gives the same result.
        assertEquals(" ", card(withdraw));
        withdraw.setBankList(new ArrayList<>());
        assertEquals(" ", card(withdraw));
    }

    // The card list with the masked holder and number; unbind with the transaction password,
    // and with none set, the offer to set one first.
    @Test
    public void cardListAndUnbind() throws Exception {
        logIn("13800000002", BackendServer.SEED_PASSWORD);
        verifyRealName("王小二", "110101199303031234");
        bindCard(10003, "13800000002", "6217000011112222", "中国建设银行");
        MyBankActivity banks = open(MyBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.bank_recyclerView);
        waitFor(() -> count(list) == 1);
        // The holder's name keeps only its last two characters, so 王小二 shows as *小二. The number
        // keeps its last four digits, 2222.
        assertEquals("中国建设银行|*小二|**** **** **** 2222", cardRow(row(list, 0)));
        row(list, 0).findViewById(R.id.bank_out).performClick();
        // This account has no transaction password yet, so unbinding first offers to set one.
        // Confirming opens the setting screen.
        assertTrue(dialogText().startsWith("您还未设置交易密码，是否去设置？"));
        clickText("确定");
        SettingTrationPasswordActivity set = open(SettingTrationPasswordActivity.class,
                opened(banks, SettingTrationPasswordActivity.class));
        type(set, R.id.ledt_input_new_pas, "654321");
        type(set, R.id.ledt_input_new_pas_again, "654321");
        click(set, R.id.transaction_password_btn);
        waitFor(set::isFinishing);
        // With the password now set, the same button asks for it, and paying it removes the only
        // card.
        row(list, 0).findViewById(R.id.bank_out).performClick();
        pay("654321");
        waitFor(() -> count(list) == 0);
        MyBankActivity again = open(MyBankActivity.class);
        // A newly opened list with no cards shows its empty view.
        waitFor(() -> again.findViewById(R.id.no_linear).isShown());
    }

    // Bind a card: holder from the real-name verification, bank from the server's list,
    // card type, phone and SMS code; the card then shows in the list.
    @Test
    public void bindCardShowsInList() {
        logIn("13800000001", BackendServer.SEED_PASSWORD);
        verifyRealName("李小明", "110101199202021234");
        AddBankCradActivity add = open(AddBankCradActivity.class);
        // The holder comes from the real-name check and is masked differently than in the list:
        // 李小明 shows as 李**.
        assertEquals("李**", text(add, R.id.edit_name));
        type(add, R.id.edit1, "6228480012345678");
        chooseBankAndType(add);
        type(add, R.id.bank_phone, "13800000001");
        click(add, R.id.tcdv_sms);
        // The code is kept by the server under the phone and type 4, the smsType that bindCard
        // also sends. This polls until the code exists.
        waitFor(() -> server.smsCode("13800000001", 4) != null);
        type(add, R.id.ledt_sms, server.smsCode("13800000001", 4));
        click(add, R.id.add_bank_btn);
        waitFor(add::isFinishing);
        MyBankActivity banks = open(MyBankActivity.class, opened(add, MyBankActivity.class));
        RecyclerView list = banks.findViewById(R.id.bank_recyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals("中国农业银行|*小明|**** **** **** 5678", cardRow(row(list, 0)));
    }

    // Rules: the bind form's checks in their order, the SMS button's phone checks, a wrong code refused.
    @Test
    public void bindCardChecksInOrder() {
        logIn("13800000001", BackendServer.SEED_PASSWORD);
        verifyRealName("李小明", "110101199202021234");
        AddBankCradActivity add = open(AddBankCradActivity.class);
        type(add, R.id.edit1, "6228480012345678");
        type(add, R.id.ledt_sms, "123456");
        // Card number and code are typed but the phone is not, so the button stays disabled. A
        // ten-digit phone enables it, so enabling needs the fields filled, not valid.
        assertFalse(add.findViewById(R.id.add_bank_btn).isEnabled());
        type(add, R.id.bank_phone, "1380000000");
        assertTrue(add.findViewById(R.id.add_bank_btn).isEnabled());
        // Each submit reports only the first failing check: bank name, then card type, then phone
        // format.
        click(add, R.id.add_bank_btn);
        assertEquals("请选择银行名称", dialogText());
        click(add, R.id.bank_name_image);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_add_sub_private_topic) != null);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_add_sub_private_topic), 0).performClick();
        click(add, R.id.add_bank_btn);
        assertEquals("请填写正确的银行卡类型名称", dialogText());
        click(add, R.id.bank_type_image);
        // List item 1 is the credit-card type. chooseBankAndType picks item 0, the debit type.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("信用卡", text(add, R.id.id_card_type));
        click(add, R.id.add_bank_btn);
        assertEquals("请输入正确的手机号！", dialogText());
        // The SMS button checks the phone format, and then checks an empty phone separately.
        click(add, R.id.tcdv_sms);
        assertEquals("请输入正确的手机号！", dialogText());
        type(add, R.id.bank_phone, "");
        click(add, R.id.tcdv_sms);
        assertEquals("手机号不能为空！", dialogText());
        type(add, R.id.bank_phone, "13800000001");
        // The form now passes its checks, but 123456 was never sent by the server, so the bind is
        // refused and the screen stays.
        click(add, R.id.add_bank_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(add.isFinishing());
    }

    /** Picks the second bank of the server's list and the debit card type. */
    private static void chooseBankAndType(AddBankCradActivity add) {
        click(add, R.id.bank_name_image);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_add_sub_private_topic) != null);
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_add_sub_private_topic);
        // The server's bank list has eight entries, and row 1 is 中国农业银行.
        assertEquals(8, count(banks));
        row(banks, 1).performClick();
        assertEquals("中国农业银行", text(add, R.id.bank_name));
        click(add, R.id.bank_type_image);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // The main looper is idled so the item click's update reaches the view before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("借记卡", text(add, R.id.id_card_type));
    }

    private static String card(WithdrawalActivity withdraw) {
        // Text of the bank name and the number, joined by one space.
        return text(withdraw, R.id.bank_name) + " " + text(withdraw, R.id.bank_number);
    }

    private static String cardRow(View row) {
        // Bank, holder and number of one list row, joined by pipes in that order.
        return ((TextView) row.findViewById(R.id.bank_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.user_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.bank_number)).getText();
    }

    /** Binds a card straight at the stand-in (SMS code included), as a card bound earlier. */
    private void bindCard(int userId, String phone, String number, String bank) throws Exception {
        // A code is requested first, so the server holds one for this phone and type 4 when
        // bindBank reads smsCode.
        post("app/v1/sms/sendVerifyCode", "mobile=" + phone + "&smsType=4&ticket=t&randstr=r");
        // The card number is AES-encrypted with AESUtils.pkey and then URL-encoded so that it
        // survives the form body unchanged. The bank name is encoded the same way.
        post("app/bank/bindBank", "userId=" + userId + "&bankAccount="
                + URLEncoder.encode(AESUtils.aesEncryptStr(number, AESUtils.pkey), "UTF-8")
                + "&bankName=" + URLEncoder.encode(bank, "UTF-8") + "&cardType=0&deBankId=2&phone=" + phone
                + "&verifyCode=" + server.smsCode(phone, 4));
    }
}
