/*
 * Drives the four tabs of Home and the screens their views start, checking which views are
 * visible, how many list rows there are, which intent was started with which extras, and the
 * status bar colour. Each test opens a fresh Home, waits for server data to reach the lists, then
 * clicks and inspects the intent the click started. A few local helpers sit on top of JobSupport:
 * shown, rows, item, assertOpens and assertProduct. Some tests reach into the server object or a
 * SwipeRefreshLayout by reflection to set up a case that clicks alone cannot reach.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AfterSaleActivity;
import com.privetec.ThreeRiverApp.activities.AppH5Activity;
import com.privetec.ThreeRiverApp.activities.GiveProductActivity;
import com.privetec.ThreeRiverApp.activities.H5Activity;
import com.privetec.ThreeRiverApp.activities.H5AppActivity;
import com.privetec.ThreeRiverApp.activities.HelpCenterActivity;
import com.privetec.ThreeRiverApp.activities.HomeActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.MyOrderActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingCartActivity;
import com.privetec.ThreeRiverApp.activities.PersonInformationActivity;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.activities.ProductSpecialAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaDetailActivity;
import com.privetec.ThreeRiverApp.activities.SettingActivity;
import com.privetec.ThreeRiverApp.fragments.WealthFragment;
import com.privetec.ThreeRiverApp.netbase.entity.ShareInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendServer;

/** The four tabs (Home, Wealth, Find, Mine) and the web pages they open. */
public class TabsJobsTest extends JobSupport {

    /**
     * The dialog text shown when a guest uses a login-gated view; it is matched with contains, so
     * the dialog may hold more text around it.
     */
    private static final String LOGIN_PROMPT = "您还未登录，是否登录？";

    // Job: switch tabs; each tab shows its own content and only it.
    @Test
    public void switchingTabsShowsEachTab() {
        HomeActivity home = open(HomeActivity.class);
        // Home is the tab chosen at start, so its swipe layout is visible before any click.
        assertTrue(shown(home, R.id.home_swipeRefresh));
        click(home, R.id.rb_wealth);
        // The Wealth list fills from the server asynchronously, so the test waits for its first
        // rows before checking visibility.
        waitFor(() -> rows(home, R.id.wealth_list_view) > 0);
        assertTrue(shown(home, R.id.wealth_list_view) && !shown(home, R.id.home_swipeRefresh));
        click(home, R.id.rb_find);
        waitFor(() -> rows(home, R.id.find_listview) > 0);
        assertTrue(shown(home, R.id.find_listview) && !shown(home, R.id.wealth_list_view));
        click(home, R.id.rb_mine);
        // Mine has no loaded list to wait on, so the test settles instead of waiting for rows.
        settle();
        assertTrue(shown(home, R.id.user_name) && !shown(home, R.id.find_listview));
        // Each tab switch is also checked by status bar colour: orange after Mine, white again
        // after Home.
        assertEquals(Color.parseColor("#ff8307"), home.getWindow().getStatusBarColor());
        click(home, R.id.rb_home);
        assertTrue(shown(home, R.id.home_swipeRefresh) && !shown(home, R.id.user_name));
        assertEquals(Color.WHITE, home.getWindow().getStatusBarColor());
    }

    // Job: a Home banner page opens the web screen, which shows its title and loads its url.
    @Test
    public void homeBannerOpensItsWebPage() {
        HomeActivity home = open(HomeActivity.class);
        ViewPager pager = pager(home.findViewById(R.id.banner_normal));
        // The adapter can be null or empty until the server's banners arrive, so the click waits
        // for all three pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The pager has no child views until a layout pass runs, so layout comes before
        // getChildAt.
        layout();
        pager.getChildAt(1).performClick();
        Intent web = opened(home, H5Activity.class);
        assertEquals(server.baseUrl() + "h5/activity/2.html", web.getStringExtra("url"));
        assertEquals("限时秒杀", web.getStringExtra("title"));

        // The started intent is handed to a new H5Activity so the web screen itself is checked:
        // its title view and the url that Robolectric's WebView shadow saw loaded.
        H5Activity page = open(H5Activity.class, web);
        assertEquals("限时秒杀", text(page, R.id.fatory_center_title));
        assertEquals(server.baseUrl() + "h5/activity/2.html",
                shadowOf((WebView) page.findViewById(R.id.base_web_view)).getLastLoadedUrl());
    }

    // Job: Home's blocks and links open their screens (hot type, product, give product, exchange product, areas).
    @Test
    public void homeBlocksOpenTheirScreens() {
        HomeActivity home = open(HomeActivity.class);
        waitFor(() -> count(home.findViewById(R.id.home_exchange_products)) > 0);
        // RecyclerView rows exist only after layout, and item reads child views from those rows.
        layout();
        item(home, R.id.home_recyclerview_product, 2, R.id.ho_image).performClick();
        opened(home, ProductSpecialAreaActivity.class);
        // Row positions are fixed by the server's seed data: position 1 of recommended opens
        // product 105, of give 202, and of exchange 302; exchange products start
        // RewardAreaDetailActivity rather than ProductDetailActivity.
        item(home, R.id.home_recommended_products, 1, R.id.liner_layout).performClick();
        assertProduct(home, ProductDetailActivity.class, 105);
        item(home, R.id.home_give_products, 1, R.id.give_iamge).performClick();
        assertProduct(home, ProductDetailActivity.class, 202);
        item(home, R.id.home_exchange_products, 1, R.id.liner_layout).performClick();
        assertProduct(home, RewardAreaDetailActivity.class, 302);
        click(home, R.id.big_run_text);
        opened(home, GiveProductActivity.class);
        click(home, R.id.exchange_text);
        opened(home, RewardAreaAreaActivity.class);
    }

    // Job: invite friends opens the invitation page when logged in, the login prompt when not.
    @Test
    public void inviteNeedsLogin() {
        HomeActivity guest = open(HomeActivity.class);
        // As a guest the invite view shows the login prompt and starts nothing; only the confirm
        // button in the dialog then leads to LoginActivity.
        click(guest, R.id.shape_shape);
        assertTrue(dialogText().contains(LOGIN_PROMPT));
        assertNull(started(guest));
        clickText("确定");
        opened(guest, LoginActivity.class);

        logIn();
        // A fresh Home is opened after logIn rather than reusing the guest one.
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.shape_shape);
        Intent invite = opened(home, AppH5Activity.class);
        assertEquals("示例商城邀请函", invite.getStringExtra("title"));
        // Only the start of the url is compared, because the url may continue after this prefix.
        assertTrue(invite.getStringExtra("url").startsWith("http://h5.shop.example/invite/goInvitation.html"));
    }

    // Job: pulling Home down asks for every block again (and the share info, which a guest's first load skips).
    @Test
    public void homePullToRefreshReloads() {
        HomeActivity home = open(HomeActivity.class);
        waitFor(() -> count(home.findViewById(R.id.home_exchange_products)) > 0);
        // A guest's first load leaves no sticky ShareInfo, so its presence after the refresh
        // proves the refresh asked for it.
        assertNull(EventBus.getDefault().getStickyEvent(ShareInfo.class));
        RecyclerView products = home.findViewById(R.id.home_recommended_products);
        // The adapter is kept so the wait below can require a different adapter instance, which
        // shows the list was rebuilt from a new answer.
        RecyclerView.Adapter before = products.getAdapter();
        // mListener, read below by reflection, is the support library's private field that holds
        // the refresh listener.
        SwipeRefreshLayout swipe = home.findViewById(R.id.home_swipeRefresh);
        // A drag calls the listener only at the end of the spinner's animation, which Robolectric does not run.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> products.getAdapter() != before && EventBus.getDefault().getStickyEvent(ShareInfo.class) != null);
        // After the refresh the recommended block has four products and the spinner has stopped.
        assertEquals(4, count(home.findViewById(R.id.home_recommended_products)));
        assertFalse(swipe.isRefreshing());
    }

    // Choosing the Wealth tab again shows the page it had, not one more page over the hidden ones.
    @Test
    public void wealthTabChosenAgainKeepsItsPage() {
        HomeActivity home = open(HomeActivity.class);
        // Wealth is chosen, left for Home and chosen again; the fragment manager must then hold
        // exactly one WealthFragment, so a switch that adds a new fragment each time fails.
        click(home, R.id.rb_wealth);
        waitFor(() -> rows(home, R.id.wealth_list_view) > 0);
        click(home, R.id.rb_home);
        click(home, R.id.rb_wealth);
        settle();
        int pages = 0;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            pages += page instanceof WealthFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    // Job: the Wealth tab lists wealth products page by page until a page comes back empty.
    @Test
    public void wealthListsProductsPageByPage() {
        HomeActivity home = openWealth();
        ListView list = home.findViewById(R.id.wealth_list_view);
        // The first pull at the end adds the second page, a single product, giving 16 rows, and
        // its footer goes away once loaded.
        dragUpAtEnd(list);
        waitFor(() -> rows(home, R.id.wealth_list_view) == 16 && list.getFooterViewsCount() == 0);
        // The next pull shows the footer at once while the request runs; that page comes back
        // empty, so the footer is removed and the rows stay at 16.
        dragUpAtEnd(list);
        assertEquals(1, list.getFooterViewsCount());
        waitFor(() -> list.getFooterViewsCount() == 0);
        assertEquals(16, rows(home, R.id.wealth_list_view));
        // Adapter position 15 is the last row, the product of the second page, checked by title
        // through getView, which builds the row without it being on screen.
        assertEquals("书写板 彩色款", ((TextView) list.getAdapter().getView(15, null, list).findViewById(R.id.product_title)).getText());
    }

    // Rule: a Wealth page that fails to load ends the loading, and the next pull asks for it again.
    @Test
    public void wealthFailedPageIsAskedForAgain() {
        HomeActivity home = openWealth();
        ListView list = home.findViewById(R.id.wealth_list_view);
        // With the server down the pull still shows the footer and then removes it; after
        // serverBack the same pull must bring the second page, so rows reach 16, the same as a
        // successful first pull, and the failed page is not skipped.
        serverDown();
        dragUpAtEnd(list);
        assertEquals(1, list.getFooterViewsCount());
        waitFor(() -> list.getFooterViewsCount() == 0);
        serverBack();
        dragUpAtEnd(list);
        waitFor(() -> rows(home, R.id.wealth_list_view) == 16);
    }

    // Rule: pulling Wealth down once it has no products left shows no rows.
    @Test
    public void wealthRefreshedEmptyShowsNoRows() {
        // Once the first 15 rows are shown, the server's products map is cleared by reflection and
        // the refresh listener is called directly; the list must then drop to zero rows instead of
        // keeping the old ones.
        HomeActivity home = openWealth();
        ((Map<?, ?>) ReflectionHelpers.getField(server, "products")).clear();
        SwipeRefreshLayout swipe = home.findViewById(R.id.wealth_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> rows(home, R.id.wealth_list_view) == 0);
    }

    /** Home with the Wealth tab chosen and its first page (15 products) shown. */
    private HomeActivity openWealth() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_wealth);
        waitFor(() -> rows(home, R.id.wealth_list_view) == 15);
        return home;
    }

    // Job: a Wealth item opens its product.
    @Test
    public void wealthItemOpensItsProduct() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_wealth);
        ListView list = home.findViewById(R.id.wealth_list_view);
        waitFor(() -> rows(home, R.id.wealth_list_view) > 0);
        // Position 2 and id 2 are passed to performItemClick; the seed data ties that row to
        // product 403.
        list.performItemClick(null, 2, 2);
        assertProduct(home, ProductDetailActivity.class, 403);
    }

    // Job: the Find tab shows its banner and the news page by page, to the end of the list.
    @Test
    public void findShowsBannerAndNewsPageByPage() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_find);
        ListView news = home.findViewById(R.id.find_listview);
        ViewPager pager = pager(home.findViewById(R.id.find_banner));
        // Ten rows is the first page of news.
        waitFor(() -> rows(home, R.id.find_listview) == 10 && pager.getAdapter() != null); // two requests
        assertEquals(3, pager.getAdapter().getCount());
        layout();
        pager.getChildAt(0).performClick();
        Intent web = opened(home, H5Activity.class);
        assertEquals(server.baseUrl() + "h5/find/1.html", web.getStringExtra("url"));
        assertEquals("发现好物", web.getStringExtra("title"));

        // The footer view is taken from the last adapter position; its top padding tells its
        // state: negative while hidden, 0 while loading.
        View footer = news.getAdapter().getView(news.getCount() - 1, null, news);
        dragUpAtEnd(news);
        // The second page adds four news items (14 in all); a third pull shows the footer (padding
        // 0), then hides it again with still 14 rows, so reaching the end adds no rows.
        waitFor(() -> rows(home, R.id.find_listview) == 14 && footer.getPaddingTop() < 0);
        dragUpAtEnd(news);
        assertEquals(0, footer.getPaddingTop());
        waitFor(() -> footer.getPaddingTop() < 0);
        assertEquals(14, rows(home, R.id.find_listview));
        // Adapter position 14 must hold the last news title.
        assertTrue(texts(news.getAdapter().getView(14, null, news)).contains("支付方式新增说明"));
        assertFalse(shown(home, R.id.find_no_data));
    }

    // Rule: an empty first page of news shows "暂无数据" instead of rows.
    @Test
    public void findWithoutNewsShowsNoData() {
        // The server's news list is replaced with an empty one before Home opens, so the very
        // first request already returns nothing.
        ReflectionHelpers.setField(server, "news", new ArrayList<>());
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_find);
        waitFor(() -> shown(home, R.id.find_no_data));
        assertEquals(0, rows(home, R.id.find_listview));
        assertEquals("暂无数据", text(home, R.id.find_no_data));
    }

    // Job: logged out, Mine shows "未登录" and every login-gated row offers the login prompt instead of its screen.
    @Test
    public void mineLoggedOutOffersLogin() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_mine);
        settle();
        assertEquals("未登录", text(home, R.id.user_name));
        // The invite code is hidden for a guest.
        assertFalse(shown(home, R.id.inveter_code));
        int[] gated = {R.id.mine_head_image, R.id.layout_my_car, R.id.layout_my_order, R.id.layout_user_balance,
                R.id.layout_small_mone, R.id.layout_after_sale};
        // Each gated row is clicked in turn and the dialog closed with the cancel button so the
        // next click opens a fresh prompt; nothing may be started for any of them; one row is then
        // confirmed to check it leads to LoginActivity.
        for (int row : gated) {
            click(home, row);
            assertTrue(dialogText().contains(LOGIN_PROMPT));
            assertNull(started(home));
            clickText("取消");
        }
        click(home, R.id.layout_after_sale);
        clickText("确定");
        opened(home, LoginActivity.class);
    }

    // Job: logged in, Mine shows the account (masked phone, invite code, vouchers, balance) and each row opens its screen.
    @Test
    public void mineLoggedInShowsAccountAndOpensRows() {
        logIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_mine);
        // Waits for the masked phone, the voucher value and the sticky balance object, which
        // carries the user balance checked below.
        waitFor(() -> text(home, R.id.user_name).equals("138****0000") && text(home, R.id.convertible_vouchers).equals("500.0")
                && sticky() != null);
        assertEquals("邀请码：SJ8888", text(home, R.id.inveter_code));
        assertEquals("10000.00", sticky().getUserBalance());

        // Each row is clicked through assertOpens, which returns the intent it started.
        assertOpens(home, R.id.layout_my_car, MyShoppingCartActivity.class);
        assertOpens(home, R.id.layout_my_order, MyOrderActivity.class);
        assertOpens(home, R.id.layout_user_balance, RewardAreaAreaActivity.class);
        assertOpens(home, R.id.layout_after_sale, AfterSaleActivity.class);
        assertOpens(home, R.id.mine_head_image, PersonInformationActivity.class);
        assertOpens(home, R.id.home_image_setting, SettingActivity.class);
        assertOpens(home, R.id.mine_help, HelpCenterActivity.class);
        Intent chat = assertOpens(home, R.id.online_consultation, H5Activity.class);
        assertEquals("http://api.shop.example/app/web/customerServiceUrl", chat.getStringExtra("url"));
        assertEquals("在线咨询", chat.getStringExtra("title"));
        // The token must be non-empty before it is built into the expected url; with an empty
        // token the prefix check would prove less.
        assertFalse(token().isEmpty());
        Intent vip = assertOpens(home, R.id.layout_small_mone, H5AppActivity.class);
        // Only a prefix is compared, because the value after asd= is not fixed by the test.
        assertTrue(vip.getStringExtra("url").startsWith("https://h5.shop.example/invite/vip.html?userId="
                + BackendServer.SEED_USER_ID + "&token=" + token() + "&asd="));
    }

    // Rule: with no network, Home and Mine clicks only show "请检查您的网络" and open nothing.
    @Test
    public void noNetworkOnlyPrompts() {
        HomeActivity home = open(HomeActivity.class);
        waitFor(() -> count(home.findViewById(R.id.home_exchange_products)) > 0);
        layout();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow clears the active network after Home's data has loaded, so the clicks below
        // reach the app's network check with the views already filled.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(home, R.id.big_run_text);
        assertEquals("请检查您的网络", dialogText());
        assertNull(started(home));
        // The product and banner clicks are checked only by nothing being started; the dialog text
        // is checked for big_run_text and online consultation.
        item(home, R.id.home_recommended_products, 0, R.id.liner_layout).performClick();
        pager(home.findViewById(R.id.banner_normal)).getChildAt(0).performClick();
        assertNull(started(home));
        // Mine is reached without waiting, since online consultation needs no loaded data to be
        // clicked.
        click(home, R.id.rb_mine);
        click(home, R.id.online_consultation);
        assertEquals("请检查您的网络", dialogText());
        assertNull(started(home));
    }

    /**
     * Clicks the view and returns the intent from opened, which checks that target was started.
     */
    private static Intent assertOpens(Activity screen, int row, Class<? extends Activity> target) {
        click(screen, row);
        return opened(screen, target);
    }

    /**
     * The productId extra defaults to 0 when missing, so a missing extra fails for any nonzero
     * expected id.
     */
    private static void assertProduct(Activity screen, Class<? extends Activity> target, int productId) {
        assertEquals(productId, opened(screen, target).getIntExtra("productId", 0));
    }

    /** Lets the pending layout pass run. */
    private static void layout() {
        // Advances the main looper's clock by 100 ms and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean shown(Activity screen, int id) {
        // A view of a tab not yet created is null, and then the method answers false instead of
        // throwing.
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    private static int rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Only data rows count, with headers and footers taken off; with no adapter yet the answer
        // is 0, so waits can poll before the list is set up.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View item(Activity screen, int listId, int position, int viewId) {
        // Finds the row at position in the list through row from JobSupport, then the child view
        // inside it.
        return row(screen.findViewById(listId), position).findViewById(viewId);
    }
}
