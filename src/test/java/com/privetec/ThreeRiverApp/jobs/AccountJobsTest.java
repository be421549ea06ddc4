/*
 * Runs account flows end to end under Robolectric against the test backend `server`, through
 * JobSupport helpers such as open, click, type, submit, waitFor, toast, dialogText and opened.
 * Each test drives real activities, then checks the screen, the login state stored in SPUtils and
 * the requests the server recorded. Some steps point the api.base.url system property at a base
 * URL the server refuses, which makes uploads fail. The photo helpers answer the gallery and
 * camera intents with real image files.
 */
package com.privetec.ThreeRiverApp.jobs;

import static backend.BackendServer.SEED_PASSWORD;
import static backend.BackendServer.SEED_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.ImageView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AboutUsActivity;
import com.privetec.ThreeRiverApp.activities.H5Activity;
import com.privetec.ThreeRiverApp.activities.HelpCenterActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.ModifyLoginPasswordActivity;
import com.privetec.ThreeRiverApp.activities.OpinionActivity;
import com.privetec.ThreeRiverApp.activities.PersonInformationActivity;
import com.privetec.ThreeRiverApp.activities.ReceivingAddressActivity;
import com.privetec.ThreeRiverApp.activities.RegisterActivity;
import com.privetec.ThreeRiverApp.activities.SettingActivity;
import com.privetec.ThreeRiverApp.api.ApiRetrofit;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.netbase.entity.LoginUser;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Account jobs: log in, register, log out, replaced login, settings, help, feedback, profile. */
public class AccountJobsTest extends JobSupport {

    // Log in with phone and password; the login is stored and Home opens.
    @Test
    public void logInStoresTheLoginAndOpensHome() {
        // logIn returns the login screen it used, so opened can check which activity that screen
        // started.
        LoginActivity login = logIn(SEED_PHONE, SEED_PASSWORD);
        opened(login, HomeActivity.class);
        assertTrue(loggedIn());
        // key_photo holds the phone number, as the name stands.
        assertEquals(BackendServer.SEED_USER_ID, SPUtils.getInstance().getInt("key_user_id"));
        assertEquals(SEED_PHONE, SPUtils.getInstance().getString("key_photo"));
        assertEquals(1, SPUtils.getInstance().getInt("authen_tication_Status"));
        assertFalse(token().isEmpty());
        // The login also posts a sticky LoginUser event on EventBus carrying the phone.
        assertEquals(SEED_PHONE, EventBus.getDefault().getStickyEvent(LoginUser.class).getPhone());
    }

    // Login's local checks run in order, each with its message; the server's refusal is shown.
    @Test
    public void loginChecksInOrderThenServerRefusal() {
        LoginActivity login = open(LoginActivity.class);
        // The login button starts disabled before any input.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        // Each line sets both fields and expects the message of the first failing check. The order
        // is: empty phone, 10-digit phone, empty password, "abc_12345" failing the content rule
        // before any length check, then 7 and 13 characters failing the length check.
        assertPrompt(login, "", "abc12345", "手机号不能为空！");
        assertPrompt(login, "1380000000", "abc12345", "请输入正确的手机号！");
        assertPrompt(login, SEED_PHONE, "", "密码不能为空！");
        assertPrompt(login, SEED_PHONE, "abc_12345", "请输入8到12位的数字和字母组成");
        assertPrompt(login, SEED_PHONE, "abc1234", "请输入6-12位的数字和字母的密码！");
        assertPrompt(login, SEED_PHONE, "abc1234567890", "请输入6-12位的数字和字母的密码！");
        // The phone field still holds SEED_PHONE from the last submit; only the password is
        // changed to a wrong one.
        type(login, R.id.ledt_input_pas, "abc99999");
        click(login, R.id.login_btn);
        // A local pass is not enough: the server's refusal arrives later as a toast, so the test
        // polls for it.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    private static void assertPrompt(LoginActivity login, String phone, String password, String message) {
        assertEquals(message, submit(login, R.id.login_btn, new int[]{R.id.ledt_input_phone, R.id.ledt_input_pas}, phone, password));
    }

    // Skip login; the close button opens Home.
    @Test
    public void closeButtonSkipsLoginToHome() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_canlce);
        opened(login, HomeActivity.class);
        assertFalse(loggedIn());
    }

    // Register with the SMS code sent after the captcha; the user agreement opens.
    @Test
    public void registerWithSmsCode() {
        String phone = "13912345678";
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.regiter_name);
        // The intent recorded by opened is used to start the register screen, as the system would.
        RegisterActivity register = open(RegisterActivity.class, opened(login, RegisterActivity.class));
        click(register, R.id.h5_bttn);
        Intent agreement = opened(register, H5Activity.class);
        assertEquals("http://h5.app.example/protocol/UserAgreemetn.html", agreement.getStringExtra("url"));
        assertEquals("用户服务协议", agreement.getStringExtra("title"));
        type(register, R.id.ledt_input_phone, phone);
        click(register, R.id.tcdv_sms);
        // The tap on the SMS button starts a 60s countdown shown on the button and disables it.
        waitFor(() -> "60s".equals(text(register, R.id.tcdv_sms)));
        assertFalse(register.findViewById(R.id.tcdv_sms).isEnabled());
        type(register, R.id.ledt_input_pas, "new12345");
        // Reads the code the server issued for this phone.
        type(register, R.id.ledt_sms, server.smsCode(phone, 1));
        type(register, R.id.ledt_input_ver, "SJ8888");
        // Ticks the agreement box; without it, the last local check stops the registration.
        click(register, R.id.register_checkbox_remember);
        click(register, R.id.regiter_btn);
        waitFor(register::isFinishing);
        opened(register, HomeActivity.class);
        assertTrue(loggedIn());
        assertEquals(phone, SPUtils.getInstance().getString("key_photo"));
        assertTrue(SPUtils.getInstance().getInt("key_user_id") > 0);
        assertFalse(token().isEmpty());
        // Logging in again with the new phone and password proves the server stored the account.
        logIn(phone, "new12345");
    }

    // Register's local checks in order, the SMS button's phone checks, and a wrong code refused.
    @Test
    public void registerChecksInOrderAndWrongCodeRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tcdv_sms);
        // With an empty phone, the SMS button shows a prompt and sends nothing.
        assertEquals("手机号不能为空！", dialogText());
        type(register, R.id.ledt_input_phone, "1391234");
        click(register, R.id.tcdv_sms);
        assertEquals("请输入正确的手机号！", dialogText());
        assertRegisterPrompt(register, "", "123456", "new12345", "手机号不能为空！");
        // Register's format message differs from Login's (a doubled mark), so each screen's own
        // text is checked.
        assertRegisterPrompt(register, "1391234567", "123456", "new12345", "请输入正确的手机号！！");
        assertRegisterPrompt(register, "13912345678", "", "new12345", "请输入验证码！");
        assertRegisterPrompt(register, "13912345678", "123456", "", "密码不能为空！");
        // "newpassword" has no digit, so it fails the content rule; "new1234" on the next line
        // passes that rule and fails the length check with 7 characters.
        assertRegisterPrompt(register, "13912345678", "123456", "newpassword", "请输入8到12位的数字和字母组成");
        assertRegisterPrompt(register, "13912345678", "123456", "new1234", "请输入8到12位的字母和数字组合！");
        // Every field is valid here, but the agreement box is still unticked.
        assertRegisterPrompt(register, "13912345678", "123456", "new12345", "请同意用户服务协议");
        type(register, R.id.ledt_input_phone, "13912345678");
        click(register, R.id.tcdv_sms);
        waitFor(() -> server.smsCode("13912345678", 1) != null);
        // Picks a code that is certain to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        String wrong = server.smsCode("13912345678", 1).equals("000000") ? "111111" : "000000";
        // Ticks the box now, so the only thing wrong is the code.
        click(register, R.id.register_checkbox_remember);
        type(register, R.id.ledt_sms, wrong);
        click(register, R.id.regiter_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
    }

    private static void assertRegisterPrompt(RegisterActivity register, String phone, String sms, String password, String message) {
        assertEquals(message, submit(register, R.id.regiter_btn,
                new int[]{R.id.ledt_input_phone, R.id.ledt_sms, R.id.ledt_input_pas}, phone, sms, password));
    }

    // Log out; the session is gone and login-gated rows prompt again.
    @Test
    public void logOutEndsTheSession() {
        logIn();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.safe_exit_btn);
        waitFor(setting::isFinishing);
        opened(setting, LoginActivity.class);
        assertFalse(loggedIn());
        // Logging out resets the stored user id to 0 and empties the token.
        assertEquals(0, SPUtils.getInstance().getInt("key_user_id"));
        assertEquals("", token());
        // Calls the API directly after logout; the server answers with status "1015" for this
        // request.
        BaseModel info = ApiRetrofit.getInstance().getApiService().userBaseInfo(0).blockingFirst();
        assertEquals("1015", info.getStatus());
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_mine);
        // Tapping the avatar while logged out asks whether to log in; the confirm button then
        // opens the login screen.
        click(home, R.id.mine_head_image);
        assertTrue(dialogText().contains("您还未登录，是否登录？"));
        clickText("确定");
        opened(home, LoginActivity.class);
    }

    // The same account logs in elsewhere; the next answer "1016" shows its message and opens login.
    @Test
    public void replacedLoginShowsMessageAndOpensLogin() throws Exception {
        logIn();
        // Logs the same account in again by a direct POST with the password hashed as the app
        // sends it; the token the app holds is now stale.
        post("app/v1/user/login", "username=" + SEED_PHONE + "&password=" + MD5Utils.md5Password(SEED_PASSWORD)
                + "&equipment=2");
        ModifyLoginPasswordActivity screen = open(ModifyLoginPasswordActivity.class);
        type(screen, R.id.ledt_input_pas, SEED_PASSWORD);
        type(screen, R.id.ledt_input_new_pas, "new12345");
        type(screen, R.id.ledt_input_argin_new_pas, "new12345");
        // The password change is just an authenticated request; its "1016" answer closes the
        // screen and opens login.
        click(screen, R.id.modify_login_password);
        waitFor(screen::isFinishing);
        assertEquals("您的账号已在其他设备登录", toast());
        opened(screen, LoginActivity.class);
        assertFalse(loggedIn());
        // Logging in with SEED_PASSWORD still works, so the refused change did not alter the
        // password.
        logIn();
    }

    // Check for update, download through xUtils with progress (the stand-in package fails its check); About shows the version.
    @Test
    public void checkForUpdateDownloadsAndAboutShowsVersion() {
        // Storage permissions are granted and storage is mounted, so confirming the update goes on
        // to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.updata_version);
        // Waits for the version dialog with its release notes.
        waitFor(() -> dialogText().contains("1. 首页加载更快"));
        Dialog version = ShadowDialog.getLatestDialog();
        version.findViewById(R.id.bt_yesSend).performClick();
        waitFor(() -> dialogText().equals("下载失败"));
        // The version dialog is closed once the download starts.
        assertFalse(version.isShowing());
        // shownDialogTexts keeps every dialog shown so far, so the progress dialog's 100% text can
        // be checked after it has closed.
        assertTrue(shownDialogTexts().contains("APP正在下载中(100%)"));
        click(setting, R.id.about_us);
        AboutUsActivity about = open(AboutUsActivity.class, opened(setting, AboutUsActivity.class));
        // The About screen shows the app name with its version name.
        assertEquals("三江商城 V1.0", text(about, R.id.app_vertion));
    }

    // Update check branches: no storage permission only asks for it; an up-to-date app says so; no storage, no download.
    @Test
    public void updateCheckBranches() {
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.updata_version);
        settle();
        // Without storage permission, the tap only requests it (request code 1): no toast and no
        // dialog.
        assertEquals(1, shadowOf(setting).getLastRequestedPermission().requestCode);
        assertNull(toast());
        assertEquals("", dialogText());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage removed, confirming the update shows a message instead of downloading.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(setting, R.id.updata_version);
        waitFor(() -> dialogText().contains("1. 首页加载更快"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yesSend).performClick();
        assertEquals("外部存储不可用", dialogText());

        // Raising the installed versionCode through the shadow package manager makes the next
        // check report the app as current.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(setting.getPackageName()).versionCode = 2;
        click(setting, R.id.updata_version);
        waitFor(() -> "已经是最新版本！".equals(toast()));
    }

    // Each help page opens the web screen with its url; feedback opens.
    @Test
    public void helpCentreOpensPagesAndFeedback() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        // Each help row opens the web screen with its own url and the same title.
        assertHelpPage(help, R.id.forget_password, "http://h5.mall.example/invite/help/forgetPSD.html");
        assertHelpPage(help, R.id.bank_text, "http://h5.mall.example/invite/help/bindingBankCards.html");
        assertHelpPage(help, R.id.orde_btn, "http://h5.mall.example/invite/help/findOrder.html");
        click(help, R.id.feedback_text);
        opened(help, OpinionActivity.class);
    }

    private static void assertHelpPage(Activity help, int row, String url) {
        click(help, row);
        Intent page = opened(help, H5Activity.class);
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("帮助中心", page.getStringExtra("title"));
    }

    // Send feedback without a photo, then with one (uploaded first, its url sent with the feedback).
    @Test
    public void sendFeedbackWithAndWithoutPhoto() throws Exception {
        OpinionActivity opinion = open(OpinionActivity.class);
        type(opinion, R.id.et_opinion, "页面很好用");
        type(opinion, R.id.ledt_input_phone, SEED_PHONE);
        click(opinion, R.id.opinion_button);
        // server.feedback() holds each submitted feedback as a map of its fields.
        waitFor(() -> server.feedback().size() == 1);
        waitFor(() -> "提交成功,感谢您的反馈！".equals(toast()));
        // Without a photo, imgUrl is sent as an empty string.
        assertEquals("", server.feedback().get(0).get("imgUrl"));
        assertEquals(SEED_PHONE, server.feedback().get(0).get("mobile"));

        // The drawable is kept so the check after the pick can prove it was replaced.
        Drawable before = ((ImageView) opinion.findViewById(R.id.camera_images)).getDrawable();
        pickPhoto(opinion, R.id.camera_images);
        assertNotSame(before, ((ImageView) opinion.findViewById(R.id.camera_images)).getDrawable());
        type(opinion, R.id.et_opinion, "附上截图");
        click(opinion, R.id.opinion_button);
        waitFor(() -> server.feedback().size() == 2);
        Map<String, Object> sent = server.feedback().get(1);
        assertEquals("附上截图", sent.get("feedbackContent"));
        // With a photo, the image is uploaded first and the url the server returned for it is sent
        // as imgUrl.
        assertTrue(((String) sent.get("imgUrl")).startsWith(server.baseUrl() + "files/"));
    }

    // Feedback checks: content required, phone of 11 digits, the N/200 counter and its cut; with a photo the content is checked after the upload.
    @Test
    public void feedbackChecks() throws Exception {
        OpinionActivity opinion = open(OpinionActivity.class);
        click(opinion, R.id.opinion_button);
        assertEquals("请输入反馈意见", dialogText());
        type(opinion, R.id.et_opinion, "反馈");
        // The counter counts characters: the two-character text gives "2/200".
        assertEquals("2/200", text(opinion, R.id.tv_size));
        // A 10-digit phone is rejected on submit.
        type(opinion, R.id.ledt_input_phone, "1380000000");
        click(opinion, R.id.opinion_button);
        assertEquals("请输入正确的手机号", dialogText());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            longText.append('字');
        }
        EditText content = opinion.findViewById(R.id.et_opinion);
        // Fills exactly 200 characters with the cursor at the end, then inserts one more; the text
        // stays at those 200 characters, so the 201st is dropped.
        content.setText(longText);
        content.setSelection(200);
        content.getText().insert(200, "多");
        assertEquals(longText.toString(), content.getText().toString());

        pickPhoto(opinion, R.id.camera_images);
        type(opinion, R.id.et_opinion, "");
        click(opinion, R.id.opinion_button);
        // With a photo, the content is checked only after the upload, so the prompt appears later
        // and the test waits for it to show.
        waitFor(() -> "请输入反馈意见".equals(dialogText()) && ShadowDialog.getLatestDialog().isShowing());
        type(opinion, R.id.et_opinion, "有图");
        type(opinion, R.id.ledt_input_phone, "13800000000");
        click(opinion, R.id.opinion_button);
        waitFor(() -> server.feedback().size() == 1);
        assertEquals("13800000000", server.feedback().get(0).get("mobile"));
    }

    // Feedback photo: the camera's photo reaches a screen the system recreated meanwhile, a portrait
    // shows upright, and a refused upload is told.
    @Test
    public void feedbackCameraPhotoAfterRecreationAndRefusedUpload() throws Exception {
        // The controller is kept so takePhoto can recreate the activity before the result arrives.
        ActivityController<OpinionActivity> controller = Robolectric.buildActivity(OpinionActivity.class).setup();
        OpinionActivity opinion = takePhoto(controller, R.id.camera_images, true);
        Bitmap shown = ((BitmapDrawable) ((ImageView) opinion.findViewById(R.id.camera_images)).getDrawable()).getBitmap();
        // The 30x40 JPEG that takePhoto writes must show taller than wide.
        assertTrue(shown.getHeight() > shown.getWidth());
        // Points the API at a base URL under which the server refuses the upload.
        System.setProperty("api.base.url", server.baseUrl() + "missing/");
        type(opinion, R.id.et_opinion, "有图");
        click(opinion, R.id.opinion_button);
        waitFor(() -> "图片上传失败".equals(toast()));
        // When the upload fails, no feedback is submitted.
        assertTrue(server.feedback().isEmpty());
    }

    // The profile shows masked phone, level and invite mark; the avatar changes by upload; the address book opens.
    @Test
    public void profileShowsUserAndChangesAvatar() throws Exception {
        logIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_mine);
        click(home, R.id.mine_head_image);
        PersonInformationActivity profile = open(PersonInformationActivity.class,
                opened(home, PersonInformationActivity.class));
        // The profile fills in after its data request answers, so the test waits for the phone
        // text.
        waitFor(() -> text(profile, R.id.user_phone).length() > 0);
        // The middle four digits are masked: for an 11-digit phone, characters 0 to 2 ("138") and
        // 7 onward ("0000") stay.
        assertEquals("138****0000", text(profile, R.id.user_phone));
        assertEquals("黄金会员", text(profile, R.id.user_name));
        assertEquals("邀请标识：SJ8888", text(profile, R.id.inveter_code));

        pickPhoto(profile, R.id.user_head_image);
        waitFor(() -> "提交成功".equals(toast()));
        // After the upload, the sticky UserBaseInfo carries the new avatar url on the server.
        String avatar = EventBus.getDefault().getStickyEvent(UserBaseInfo.class).getAvator();
        assertTrue(avatar.startsWith(server.baseUrl() + "files/"));
        ImageView head = profile.findViewById(R.id.user_head_image);
        // Done when the head view holds a bitmap whose shadow description no longer names the
        // default pic_mine_head image.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso delivers in timed batches
            return head.getDrawable() instanceof BitmapDrawable && !shadowOf(((BitmapDrawable) head.getDrawable())
                    .getBitmap()).getDescription().contains("pic_mine_head");
        });

        click(profile, R.id.layout_my_adress);
        opened(profile, ReceivingAddressActivity.class);
    }

    // The avatar: a refused upload is told (album and camera); the camera's photo reaches a screen the
    // system recreated meanwhile.
    @Test
    public void avatarCameraAfterRecreationAndRefusedUploads() throws Exception {
        logIn();
        ActivityController<PersonInformationActivity> controller =
                Robolectric.buildActivity(PersonInformationActivity.class).setup();
        // The original base URL is saved so it can be restored between the failing and the
        // succeeding steps.
        String api = System.getProperty("api.base.url");
        System.setProperty("api.base.url", server.baseUrl() + "missing/");
        pickPhoto(controller.get(), R.id.user_head_image);
        waitFor(() -> "提交失败".equals(toast()));
        System.setProperty("api.base.url", api);
        // With the working URL back, the camera result reaches the recreated screen and its upload
        // succeeds.
        takePhoto(controller, R.id.user_head_image, true);
        waitFor(() -> "提交成功".equals(toast()));
        System.setProperty("api.base.url", server.baseUrl() + "missing/");
        // No recreation this time; the upload is refused again by the bad base URL.
        takePhoto(controller, R.id.user_head_image, false);
        waitFor(() -> "提交失败".equals(toast()));
    }

    /** Taps the photo view, picks "album" in the sheet and answers the picker with a real PNG file. */
    private static void pickPhoto(Activity screen, int photoView) throws Exception {
        click(screen, photoView);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_set_head_popmenu_electPhoto).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (InputStream in = AccountJobsTest.class.getResourceAsStream("/backend/placeholder.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Runs the work that the result has queued, such as decoding and uploading.
        settle();
    }

    /**
     * Taps the photo view, picks "camera" in the sheet and has the camera write a portrait JPEG where it
     * was told to; the system may recreate the screen before the result arrives. Returns the screen
     * that gets the result.
     */
    private static <T extends Activity> T takePhoto(ActivityController<T> controller, int photoView, boolean recreate)
            throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the storage folder it saw first in a static cache; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        click(controller.get(), photoView);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_set_head_popmenu_photograph).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen tells the camera where to write through EXTRA_OUTPUT; the file is written at
        // the external storage root under that Uri's last path segment.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        // 30 wide by 40 high, a portrait shape.
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        if (recreate) {
            // With recreate, the result goes to a new instance, which must still find the photo
            // the old instance asked for.
            controller.recreate();
        }
        // Null data, as a camera gives when it has written to EXTRA_OUTPUT.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        settle();
        // After a recreate, get() returns the new instance.
        return controller.get();
    }

    /**
     * Joins the texts of every dialog shown so far, each followed by '|', so dialogs that have
     * already closed can still be checked.
     */
    private static String shownDialogTexts() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            all.append(texts(d.getWindow().getDecorView())).append('|');
        }
        return all.toString();
    }
}
