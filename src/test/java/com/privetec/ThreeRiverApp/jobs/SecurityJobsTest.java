/*
 * Drives the password and identity screens through the JobSupport helpers against the seeded test
 * backend, with one scenario per test. Each test opens an activity, types into fields by id and
 * clicks, then waits for a toast, a dialog, a finishing activity or a started intent. The
 * validation tests send one bad value at a time through small prompt helpers that pass submit a
 * fixed array of field ids. Each assertion therefore checks that one rule fires before the later
 * ones. The success tests show that a change took effect through a later login or a second form
 * that uses the new password, and they read stored values through SPUtils.
 */
package com.privetec.ThreeRiverApp.jobs;

import static backend.BackendServer.SEED_PASSWORD;
import static backend.BackendServer.SEED_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.FrogetLoginPasswordActivity;
import com.privetec.ThreeRiverApp.activities.FrogetTransactionPasActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.ModifyLoginPasswordActivity;
import com.privetec.ThreeRiverApp.activities.PersonInformationActivity;
import com.privetec.ThreeRiverApp.activities.RealNameAuthenActivity;
import com.privetec.ThreeRiverApp.activities.SettingActivity;
import com.privetec.ThreeRiverApp.activities.SettingTrationPasswordActivity;
import com.privetec.ThreeRiverApp.activities.TransactionPasswordActivity;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import org.junit.Test;

import backend.BackendServer;

/** Security jobs: forgot/change login password, transaction password, real-name verification. */
public class SecurityJobsTest extends JobSupport {

    /** The fields of the password forms, in the order submit() types into them. */
    private static final int[] SMS_NEW_AGAIN = {R.id.ledt_sms, R.id.ledt_input_new_pas, R.id.ledt_input_argin_new_pas};
    /**
     * Both the change-login and change-transaction forms use these same three ids, so values given
     * to submit map by position to old password, new password and repeat.
     */
    private static final int[] OLD_NEW_AGAIN = {R.id.ledt_input_pas, R.id.ledt_input_new_pas, R.id.ledt_input_argin_new_pas};

    // Forgot login password; SMS code, new password twice, back to login; the old password no longer works.
    @Test
    public void forgotLoginPasswordResetsIt() {
        // The test starts at login because the forgot screen gets the phone typed there.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ledt_input_phone, SEED_PHONE);
        click(login, R.id.froget_password);
        // The forgot screen is opened with the intent that login started, so it receives login's
        // extras; the next assertion checks that the phone arrived.
        FrogetLoginPasswordActivity forgot = open(FrogetLoginPasswordActivity.class,
                opened(login, FrogetLoginPasswordActivity.class));
        assertEquals(SEED_PHONE, text(forgot, R.id.text_phone));
        click(forgot, R.id.tcdv_sms);
        // The test waits until the SMS button shows the countdown text, so the send click has been
        // handled before the code is read from the test server.
        waitFor(() -> "60s".equals(text(forgot, R.id.tcdv_sms)));
        // Every read of the login-reset code in this file passes 3 as the second argument; the
        // transaction reset below passes 2.
        type(forgot, R.id.ledt_sms, server.smsCode(SEED_PHONE, 3));
        type(forgot, R.id.ledt_input_new_pas, "reset2024");
        type(forgot, R.id.ledt_input_argin_new_pas, "reset2024");
        click(forgot, R.id.forget_login_password_btn);
        // A finishing screen marks a successful reset, and opened then checks that the app went to
        // login.
        waitFor(forgot::isFinishing);
        opened(forgot, LoginActivity.class);

        // A fresh login screen is used for the retry, and the seed password must now be refused
        // with the wrong-credentials toast.
        LoginActivity again = open(LoginActivity.class);
        type(again, R.id.ledt_input_phone, SEED_PHONE);
        type(again, R.id.ledt_input_pas, SEED_PASSWORD);
        click(again, R.id.login_btn);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // The new password must log in, which shows the reset changed the stored password.
        logIn(SEED_PHONE, "reset2024");
    }

    // Forgot-login-password checks in order (login's phone checks first), and a wrong SMS code refused.
    @Test
    public void forgotLoginPasswordChecks() {
        // Login checks the phone itself before it hands off, so an empty or malformed phone shows
        // a dialog on the login screen.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.froget_password);
        assertEquals("手机号不能为空！", dialogText());
        // Three digits are too short for the phone format check.
        type(login, R.id.ledt_input_phone, "138");
        click(login, R.id.froget_password);
        assertEquals("请输入正确的手机号！", dialogText());

        // The forgot screen repeats its own phone checks on the intent extra, with different
        // wording from login's dialogs, and each of these calls opens a new screen.
        assertEquals("手机号不能为空", forgotPrompt("", "123456", "reset2024", "reset2024"));
        assertEquals("手机号格式不正确", forgotPrompt("1380000", "123456", "reset2024", "reset2024"));
        FrogetLoginPasswordActivity forgot = open(FrogetLoginPasswordActivity.class, new Intent().putExtra("phone", SEED_PHONE));
        // One screen is reused from here, and each call changes one field of a valid set, so only
        // the next rule in order can fail. For example, "resetpass" is nine letters with no digit,
        // and "reset24" has only seven characters, which gives the second length message.
        assertEquals("验证码不能为空", forgotPrompt(forgot, "", "reset2024", "reset2024"));
        assertEquals("密码不能为空", forgotPrompt(forgot, "123456", "", "reset2024"));
        assertEquals("请输入8到12位的数字和字母组成", forgotPrompt(forgot, "123456", "resetpass", "resetpass"));
        assertEquals("请输入8-12位的数字和字母！", forgotPrompt(forgot, "123456", "reset24", "reset24"));
        assertEquals("请再次输入密码", forgotPrompt(forgot, "123456", "reset2024", ""));
        assertEquals("两次密码不一致", forgotPrompt(forgot, "123456", "reset2024", "reset2025"));
        click(forgot, R.id.tcdv_sms);
        waitFor(() -> server.smsCode(SEED_PHONE, 3) != null);
        // This picks a code that always differs from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        String wrong = server.smsCode(SEED_PHONE, 3).equals("000000") ? "111111" : "000000";
        // This input passes every client check, so the request reaches the server; the server's
        // refusal arrives as a toast and the screen must stay open.
        forgotPrompt(forgot, wrong, "reset2024", "reset2024");
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(forgot.isFinishing());
    }

    /**
     * A new forgot screen is opened on each call, so the phone extra is the only state the check
     * sees.
     */
    private String forgotPrompt(String phone, String sms, String password, String again) {
        return forgotPrompt(open(FrogetLoginPasswordActivity.class, new Intent().putExtra("phone", phone)),
                sms, password, again);
    }

    /**
     * This overload reuses an already open screen and types the values in SMS_NEW_AGAIN order.
     */
    private static String forgotPrompt(FrogetLoginPasswordActivity forgot, String sms, String password, String again) {
        return submit(forgot, R.id.forget_login_password_btn, SMS_NEW_AGAIN, sms, password, again);
    }

    // Change the login password from Settings, then log in again with the new one.
    @Test
    public void changeLoginPasswordThenLogInAgain() {
        logIn();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.modify_login_password);
        ModifyLoginPasswordActivity modify = open(ModifyLoginPasswordActivity.class,
                opened(setting, ModifyLoginPasswordActivity.class));
        type(modify, R.id.ledt_input_pas, SEED_PASSWORD);
        type(modify, R.id.ledt_input_new_pas, "change2024");
        type(modify, R.id.ledt_input_argin_new_pas, "change2024");
        click(modify, R.id.modify_login_password);
        waitFor(modify::isFinishing);
        // After a successful change the form finishes and login starts, and the session is
        // cleared: the user is not logged in and the stored user id reads 0.
        opened(modify, LoginActivity.class);
        assertFalse(loggedIn());
        assertEquals(0, SPUtils.getInstance().getInt("key_user_id"));
        // Logging in with the new password brings the stored id back to the seed user's id.
        logIn(SEED_PHONE, "change2024");
        assertEquals(BackendServer.SEED_USER_ID, SPUtils.getInstance().getInt("key_user_id"));
    }

    // Change-login-password checks in order; a wrong old password is refused by the server; forgot opens with the phone.
    @Test
    public void changeLoginPasswordChecks() {
        // All checks run on one screen in this order; the same-as-old rule fires only once the
        // length and match rules pass, since SEED_PASSWORD fills all three fields.
        logIn();
        ModifyLoginPasswordActivity modify = open(ModifyLoginPasswordActivity.class);
        assertEquals("原密码不能为空", modifyPrompt(modify, "", "change2024", "change2024"));
        assertEquals("密码不能为空", modifyPrompt(modify, SEED_PASSWORD, "", "change2024"));
        assertEquals("请输入8到12位的数字和字母组成", modifyPrompt(modify, SEED_PASSWORD, "changepass", "changepass"));
        assertEquals("请输入8-12位的数字和字母！", modifyPrompt(modify, SEED_PASSWORD, "chg2024", "chg2024"));
        assertEquals("两次密码不一致", modifyPrompt(modify, SEED_PASSWORD, "change2024", "change2025"));
        assertEquals("原密码不能和新密码一样", modifyPrompt(modify, SEED_PASSWORD, SEED_PASSWORD, SEED_PASSWORD));
        // "wrong2024" passes every client rule, so the server decides, and its refusal must not
        // log the user out.
        modifyPrompt(modify, "wrong2024", "change2024", "change2024");
        waitFor(() -> "原密码错误".equals(toast()));
        assertTrue(loggedIn());
        // The forgot link here passes the logged-in user's phone as the intent extra, so nothing
        // needs to be typed.
        click(modify, R.id.froget_password);
        assertEquals(SEED_PHONE, opened(modify, FrogetLoginPasswordActivity.class).getStringExtra("phone"));
    }

    private static String modifyPrompt(ModifyLoginPasswordActivity modify, String old, String password, String again) {
        return submit(modify, R.id.modify_login_password, OLD_NEW_AGAIN, old, password, again);
    }

    // A user without a transaction password sets it from the profile, then changes it.
    @Test
    public void setThenChangeTransactionPassword() {
        // This account starts with no transaction password, so tapping the profile row shows a
        // dialog that offers to set one.
        logIn("13800000002", SEED_PASSWORD);
        open(HomeActivity.class);
        PersonInformationActivity profile = open(PersonInformationActivity.class);
        click(profile, R.id.layout_password);
        assertTrue(dialogText().contains("您还未设置交易密码，是否去设置？"));
        // Confirming the dialog starts the set screen, which is then opened from the profile's
        // started intent.
        clickText("确定");
        SettingTrationPasswordActivity set = open(SettingTrationPasswordActivity.class,
                opened(profile, SettingTrationPasswordActivity.class));
        type(set, R.id.ledt_input_new_pas, "135790");
        type(set, R.id.ledt_input_new_pas_again, "135790");
        click(set, R.id.transaction_password_btn);
        waitFor(set::isFinishing);
        assertEquals("交易密码设置成功", toast());
        // Once the flag is stored as 1, the same profile row opens the change screen instead of
        // the dialog.
        assertEquals(1, SPUtils.getInstance().getInt("key_is_set_pwd"));

        click(profile, R.id.layout_password);
        TransactionPasswordActivity change = open(TransactionPasswordActivity.class,
                opened(profile, TransactionPasswordActivity.class));
        // The password just set serves as the old one: 135790 changes to 246800.
        changePrompt(change, "135790", "246800", "246800");
        waitFor(change::isFinishing);
        assertEquals("交易密码修改成功", toast());
    }

    // Forgot transaction password; SMS code and a new password, which then serves as the old one.
    @Test
    public void forgotTransactionPasswordResetsIt() {
        logIn();
        TransactionPasswordActivity change = open(TransactionPasswordActivity.class);
        click(change, R.id.froget_password);
        FrogetTransactionPasActivity forgot = open(FrogetTransactionPasActivity.class,
                opened(change, FrogetTransactionPasActivity.class));
        assertEquals(SEED_PHONE, text(forgot, R.id.text_phone));
        click(forgot, R.id.tcdv_sms);
        waitFor(() -> "60s".equals(text(forgot, R.id.tcdv_sms)));
        // The transaction reset reads its code with 2, unlike the 3 used in the login flows.
        type(forgot, R.id.ledt_sms, server.smsCode(SEED_PHONE, 2));
        type(forgot, R.id.ledt_input_new_pas, "975310");
        type(forgot, R.id.ledt_input_argin_new_pas, "975310");
        click(forgot, R.id.forget_transaction_password_btn);
        waitFor(forgot::isFinishing);
        assertEquals("交易密码找回成功", toast());

        // A new change screen accepts the reset password as the old one and closes, which shows
        // the reset worked.
        TransactionPasswordActivity again = open(TransactionPasswordActivity.class);
        changePrompt(again, "975310", "864200", "864200");
        waitFor(again::isFinishing);
    }

    // Transaction password checks on the set, change and forgot screens, in order; server refusals shown.
    @Test
    public void transactionPasswordChecks() {
        logIn();
        SettingTrationPasswordActivity set = open(SettingTrationPasswordActivity.class);
        assertEquals("交易密码不能为空", setPrompt(set, "", "135790"));
        assertEquals("请再次输入交易密码", setPrompt(set, "135790", ""));
        // Five digits trip the length rule, which the set screen checks after both fields are
        // filled and before it compares them.
        assertEquals("交易密码长度不够", setPrompt(set, "13579", "13579"));
        assertEquals("两次密码不一致", setPrompt(set, "135790", "135791"));

        TransactionPasswordActivity change = open(TransactionPasswordActivity.class);
        assertEquals("原密码不能为空", changePrompt(change, "", "135790", "135790"));
        assertEquals("新密码不能为空", changePrompt(change, BackendServer.SEED_PAY_PASSWORD, "", "135790"));
        // On this form the same-as-old rule comes before the empty-repeat, match and length
        // checks; it is the reverse of the login form, where that rule comes last.
        assertEquals("原密码不能跟新密码一样", changePrompt(change, "135790", "135790", "135790"));
        assertEquals("请再次输入密码", changePrompt(change, BackendServer.SEED_PAY_PASSWORD, "135790", ""));
        assertEquals("两次密码不一致", changePrompt(change, BackendServer.SEED_PAY_PASSWORD, "135790", "135791"));
        assertEquals("密码长度不够", changePrompt(change, BackendServer.SEED_PAY_PASSWORD, "13579", "13579"));
        // Typing seven digits leaves six in the field, so the field limits input to six
        // characters.
        type(change, R.id.ledt_input_new_pas, "1357901");
        assertEquals("135790", text(change, R.id.ledt_input_new_pas));
        // 000000 as the old password passes the client checks, and the server then shows the
        // wrong-old toast.
        changePrompt(change, "000000", "135790", "135790");
        waitFor(() -> "原交易密码错误".equals(toast()));

        FrogetTransactionPasActivity forgot = open(FrogetTransactionPasActivity.class);
        // The forgot screen checks the SMS field first, then new, repeat and match, and length
        // last.
        assertEquals("请输入验证码", forgotPayPrompt(forgot, "", "135790", "135790"));
        assertEquals("密码不能为空", forgotPayPrompt(forgot, "123456", "", "135790"));
        assertEquals("请再次输入密码", forgotPayPrompt(forgot, "123456", "135790", ""));
        assertEquals("两次密码不一致", forgotPayPrompt(forgot, "123456", "135790", "135791"));
        assertEquals("密码长度不够", forgotPayPrompt(forgot, "123456", "13579", "13579"));
        // Valid input with code 123456, sent without asking for an SMS, reaches the server, which
        // answers with the wrong-code toast.
        forgotPayPrompt(forgot, "123456", "135790", "135790");
        waitFor(() -> "验证码错误".equals(toast()));
    }

    /**
     * The set form has only two fields, so its id array is built inline here.
     */
    private static String setPrompt(SettingTrationPasswordActivity set, String password, String again) {
        return submit(set, R.id.transaction_password_btn, new int[]{R.id.ledt_input_new_pas, R.id.ledt_input_new_pas_again}, password, again);
    }

    private static String changePrompt(TransactionPasswordActivity change, String old, String password, String again) {
        return submit(change, R.id.transaction_password_btn, OLD_NEW_AGAIN, old, password, again);
    }

    private static String forgotPayPrompt(FrogetTransactionPasActivity forgot, String sms, String password, String again) {
        return submit(forgot, R.id.forget_transaction_password_btn, SMS_NEW_AGAIN, sms, password, again);
    }

    // Real-name verification stores the status and opens Home.
    @Test
    public void realNameVerificationStoresStatus() {
        // This seed user starts unverified, with a stored status of 0.
        logIn("13800000001", SEED_PASSWORD);
        assertEquals(0, SPUtils.getInstance().getInt("authen_tication_Status"));
        // A successful verification starts Home from the verification screen.
        RealNameAuthenActivity verify = verifyRealName("王五", "11010119900307123X");
        opened(verify, HomeActivity.class);
        // Logging in again must still leave the stored status at 1, so it lasts into a fresh
        // session.
        logIn("13800000001", SEED_PASSWORD);
        assertEquals(1, SPUtils.getInstance().getInt("authen_tication_Status"));
    }

    // Real-name checks: name required (emoji filtered out, 12 at most), ID of 18 characters.
    @Test
    public void realNameChecks() {
        logIn("13800000001", SEED_PASSWORD);
        RealNameAuthenActivity verify = open(RealNameAuthenActivity.class);
        // A name made of one emoji is filtered to nothing, so the empty-name dialog appears even
        // though something was typed.
        type(verify, R.id.edit_name, "\uD83D\uDE00");
        type(verify, R.id.edit_idcard, "11010119900307123X");
        click(verify, R.id.authen_btn);
        assertEquals("姓名不能为空", dialogText());
        // Input filtering drops the emoji and keeps 12 characters. 王 followed by 五 through 十 makes
        // 12, and the trailing 十一 is cut.
        type(verify, R.id.edit_name, "王\uD83D\uDE00五一二三四五六七八九十十一");
        assertEquals("王五一二三四五六七八九十", text(verify, R.id.edit_name));
        // This ID has 17 characters, one fewer than the 18 required.
        type(verify, R.id.edit_idcard, "11010119900307123");
        click(verify, R.id.authen_btn);
        assertEquals("身份证格式不正确", dialogText());
        // The stored status must still read 0 after pending work has run.
        settle();
        assertEquals(0, SPUtils.getInstance().getInt("authen_tication_Status"));
    }
}
