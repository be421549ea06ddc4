package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AccountBalanceActivity;
import com.privetec.ThreeRiverApp.activities.AddNewAddressActivity;
import com.privetec.ThreeRiverApp.activities.ConfirmationOrderActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingCartActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingOrderActivity;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.activities.RealNameAuthenActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What every job test shares: a fresh backend stand-in per test that the app's ApiRetrofit points at,
 * waiting for the app's answers on the main looper, acting on the screens and reading what they show,
 * and the steps several job areas go through (balance, real-name verification, checkouts, tab screens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobSupport {

    /** The WeChat app id of the stand-in's payment answers (seed.json). */
    static final String WX_APP_ID = "wx00000000stand1n";

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @Before
    public void forgetStickyEvents() {
        // EventBus is one static instance for all tests: drop what earlier tests posted.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** The stand-in stops answering, as when the network goes: the app's requests fail to connect. */
    protected void serverDown() {
        server.stop();
    }

    /** A fresh stand-in (seed data only) answers again at the same address. */
    protected void serverBack() {
        server = ReflectionHelpers.callConstructor(BackendServer.class,
                ReflectionHelpers.ClassParameter.from(int.class, URI.create(server.baseUrl()).getPort()));
    }

    /** Runs the main looper until the condition holds (requests answer on io threads), for 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("condition not met in time", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests in flight answer: idles the main looper 16 times, 40 ms apart. */
    protected static void settle() {
        try {
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(40);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    /** Logs in with the seeded account through the login screen, as a user does. */
    protected void logIn() {
        logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD);
    }

    /** Logs in through the login screen and returns it, finishing. */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ledt_input_phone, phone);
        type(login, R.id.ledt_input_pas, password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        return login;
    }

    /** The login state the screens go by. */
    protected static boolean loggedIn() {
        return SaveLoginState.getLoginState(RuntimeEnvironment.getApplication());
    }

    /** The login token, kept in its own SharedPreferences file. */
    protected static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .getString("login_token", "");
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the texts into the fields in order, clicks the button and returns dialogText(), e.g. a prompt. */
    protected static String submit(Activity screen, int button, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], texts[i]);
        }
        click(screen, button);
        return dialogText();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the app started last (taken off the list of started screens), or null. */
    protected static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Asserts that the app started the target last, and returns its Intent. */
    protected static Intent opened(Activity screen, Class<? extends Activity> target) {
        Intent intent = started(screen);
        assertEquals(target.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of the newest dialog, e.g. a prompt. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the view of the newest dialog that shows exactly this text, e.g. "确定". */
    protected static void clickText(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the transaction password into the newest password dialog and confirms. */
    protected static void pay(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pay_password)).setText(password);
        dialog.findViewById(R.id.bt_yesSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under a view, joined by "|". */
    protected static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // ---- lists and gestures

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the row at this position, scrolled to. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The first ViewPager under the view (a banner's). */
    protected static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = pager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    /** Drags a finger dy pixels (down if positive) from the middle of the view and lets go. */
    protected static void drag(View view, int dy) {
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, 0, dy);
    }

    /**
     * Drags a finger by (dx, dy) pixels from (x, y) of the view and lets go, once the animations and
     * delays of earlier drags have run out. What the drag starts is left to the caller to run, so that
     * a quick answer does not hide the loading state.
     */
    protected static void drag(View view, float x, float y, int dx, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * A list's load-more gesture: at its last row, a drag upwards, starting on the top row (a list
     * starts a scroll only from a row).
     */
    protected static void dragUpAtEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        View parent = (View) list.getParent();
        drag(parent, parent.getWidth() / 2f, list.getTop() + 1, 0, -150);
    }

    /** Moves the pager of a tab screen (orders, after-sale) to the tab and returns that page's list. */
    protected static ListView tab(AppCompatActivity screen, int tab, int listId) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
        settle();
        return page(screen, tab).findViewById(listId);
    }

    /** The view of the page at this position of a tab screen's pager (a FragmentPagerAdapter's). */
    protected static View page(AppCompatActivity screen, int position) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /**
     * Taps the tab of a tab screen and lets its pager settle as its frames would (Robolectric draws
     * none), which would destroy the pages beyond the pager's offscreen limit.
     */
    protected static void tapTab(Activity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.computeScroll(); // a frame once the smooth scroll's time is up: the pager reaches the tab
        pager.computeScroll(); // the next frame: the scroll is done and the far pages go
        settle();
    }

    /** The laid-out order or after-sale rows of the list (a header or footer holds no button). */
    protected static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.text_button) != null || child.findViewById(R.id.after_sale_text_button) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    // ---- steps of several job areas

    /** A request straight to the backend stand-in, for data a test needs beforehand; asserts it succeeds. */
    protected String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(answer, answer.contains("\"0000\""));
            return answer;
        }
    }

    /**
     * Opens the balance screen and waits for its fresh balance, which it posts to the other wallet
     * screens. Forgets the screens started so far (e.g. Home after the login).
     */
    protected static AccountBalanceActivity balance() {
        EventBus.getDefault().removeStickyEvent(BalaneceMoney.class);
        AccountBalanceActivity account = open(AccountBalanceActivity.class);
        waitFor(() -> sticky() != null);
        shadowOf(account).clearNextStartedActivities();
        return account;
    }

    /** The balances posted last (by the balance screen or the Mine tab). */
    protected static BalaneceMoney sticky() {
        return EventBus.getDefault().getStickyEvent(BalaneceMoney.class);
    }

    /** Real-name verification through its screen (which also keeps the name for the bank screens); returns the screen. */
    protected static RealNameAuthenActivity verifyRealName(String name, String idCard) {
        RealNameAuthenActivity authen = open(RealNameAuthenActivity.class);
        type(authen, R.id.edit_name, name);
        type(authen, R.id.edit_idcard, idCard);
        click(authen, R.id.authen_btn);
        waitFor(() -> SPUtils.getInstance().getInt("authen_tication_Status") == 1);
        return authen;
    }

    /** Buy now from the product's detail screen. */
    protected static ConfirmationOrderActivity buyNow(int productId) {
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent().putExtra("productId", productId));
        click(detail, R.id.detail_buy_now);
        return open(ConfirmationOrderActivity.class, started(detail));
    }

    /** Checks out the cart's first row. */
    protected static MyShoppingOrderActivity cartCheckout() {
        MyShoppingCartActivity cart = open(MyShoppingCartActivity.class);
        row(cart.findViewById(R.id.recyclerview_view), 0).findViewById(R.id.item_chlid_check).performClick();
        click(cart, R.id.btn_all);
        return open(MyShoppingOrderActivity.class, started(cart));
    }

    /**
     * Adds an address for this receiver in Hangzhou through the checkout's "add address" link, and
     * hands the form's result back to the checkout. Returns the Intent that opened the form.
     */
    protected static Intent addAddress(Activity checkout, String name, String phone) {
        click(checkout, R.id.add_product_address);
        Intent form = opened(checkout, AddNewAddressActivity.class);
        AddNewAddressActivity add = open(AddNewAddressActivity.class, form);
        type(add, R.id.add_address_name, name);
        type(add, R.id.add_address_phone, phone);
        type(add, R.id.add_address_province, "浙江省");
        type(add, R.id.add_address_city, "杭州市");
        type(add, R.id.add_address_district, "西湖区");
        type(add, R.id.add_address_detail, "文三路1号");
        click(add, R.id.add_address_save);
        waitFor(add::isFinishing);
        shadowOf(checkout).receiveResult(form, AddNewAddressActivity.RESULT_CODE, null);
        settle();
        return form;
    }
}
