/*
 * Exercises the product lists, product detail, cart and address screens against the seeded test
 * backend. Paged lists are PullLoadMoreRecyclerViews: loadMore scrolls to the bottom and settles,
 * and the test then checks row counts and scroll position, so the assertions rely on the backend's
 * page sizes. Row contents are compared as '|'-separated strings from texts, and rows are driven
 * by clicking their child views by id. Each test sets the logged-in user with logIn, and it
 * reaches checkout and form screens by opening the intents that an activity started.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AddNewAddressActivity;
import com.privetec.ThreeRiverApp.activities.ConfirmationOrderActivity;
import com.privetec.ThreeRiverApp.activities.GiveProductActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingCartActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingOrderActivity;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.activities.ProductSpecialAreaActivity;
import com.privetec.ThreeRiverApp.activities.ReceivingAddressActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaDetailActivity;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Products, the cart and the addresses. */
public class ShoppingJobsTest extends JobSupport {

    // Give products and the exchange area (with vouchers) page by page; an item opens its detail.
    @Test
    public void giveAndExchangeProductsPageByPage() {
        GiveProductActivity give = open(GiveProductActivity.class);
        PullLoadMoreRecyclerView giveList = give.findViewById(R.id.give_pullLoadMoreRecyclerView);
        // The first page has four give products; the second adds two for six, and a third load
        // adds none.
        assertEquals(4, count(giveList.getRecyclerView()));
        assertTrue(texts(giveList).startsWith("豪赠礼包·茶具套装|699.00|销量5"));
        loadMore(giveList);
        assertEquals(6, count(giveList.getRecyclerView()));
        assertTrue(giveList.getRecyclerView().canScrollVertically(-1)); // still where it was, not back at the top
        loadMore(giveList); // page 3 is empty: the list stays
        assertEquals(6, count(giveList.getRecyclerView()));
        // Row 4 is the first item of the second page, and clicking it passes productId 205 to the
        // detail screen.
        row(giveList.getRecyclerView(), 4).performClick();
        assertEquals(205, opened(give, ProductDetailActivity.class).getIntExtra("productId", 0));

        // The user logs in before opening the exchange area, whose header shows the account's
        // 500.00.
        logIn();
        RewardAreaAreaActivity area = open(RewardAreaAreaActivity.class);
        PullLoadMoreRecyclerView areaList = area.findViewById(R.id.reward_pullLoadMoreRecyclerView);
        assertEquals("500.00", text(area, R.id.reward_money));
        assertEquals(6, count(areaList.getRecyclerView()));
        loadMore(areaList);
        // Here the first page has six items and the second one more, so row 6 is the only item
        // from page two.
        assertEquals(7, count(areaList.getRecyclerView()));
        assertTrue(areaList.getRecyclerView().canScrollVertically(-1));
        row(areaList.getRecyclerView(), 6).performClick();
        assertEquals(307, opened(area, RewardAreaDetailActivity.class).getIntExtra("productId", 0));
    }

    // Special area: a tab per category, its products page by page, an empty one says so.
    @Test
    public void specialAreaTabsPageByPage() {
        ProductSpecialAreaActivity special = open(ProductSpecialAreaActivity.class);
        TabLayout tabs = special.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("美妆护肤", tabs.getTabAt(0).getText().toString());
        // Each tab page holds a list with the same view id as the give screen.
        PullLoadMoreRecyclerView first = page(special, 0).findViewById(R.id.give_pullLoadMoreRecyclerView);
        assertEquals(6, count(first.getRecyclerView()));
        loadMore(first);
        assertEquals(7, count(first.getRecyclerView()));
        assertTrue(first.getRecyclerView().canScrollVertically(-1)); // still scrolled down, not back at the top
        assertTrue(texts(row(first.getRecyclerView(), 6)).startsWith("卸妆水 500ml"));
        row(first.getRecyclerView(), 6).performClick();
        // The special area starts the detail screen itself, so the intent is read with started.
        assertEquals(118, started(special).getIntExtra("productId", 0));
        assertEquals(View.GONE, page(special, 0).findViewById(R.id.no_data).getVisibility());

        // Tab 4 is the last of the five and has no products, so once its load settles its no-data
        // view shows.
        tabs.getTabAt(4).select();
        settle();
        assertEquals(View.VISIBLE, page(special, 4).findViewById(R.id.no_data).getVisibility());
    }

    // A type tab that loaded more shows each product once after going two tabs away and back.
    @Test
    public void loadedMoreTabShowsEachProductOnceAfterGoingTwoTabsAway() {
        ProductSpecialAreaActivity special = open(ProductSpecialAreaActivity.class);
        // Going two tabs away and back must not add the first page again, so the count stays at
        // the 6 + 1 already loaded rather than growing by another 6.
        loadMore(page(special, 0).findViewById(R.id.give_pullLoadMoreRecyclerView));
        tapTab(special, 2);
        tapTab(special, 0);
        PullLoadMoreRecyclerView first = page(special, 0).findViewById(R.id.give_pullLoadMoreRecyclerView);
        assertEquals(7, count(first.getRecyclerView()));
    }

    // Product detail; add to cart once logged in; buy now opens the checkout with the product.
    @Test
    public void productDetailAddToCartAndBuyNow() {
        ProductDetailActivity guest = open(ProductDetailActivity.class, new Intent().putExtra("productId", 101));
        assertEquals("玻尿酸补水面膜 10片", text(guest, R.id.detail_name));
        assertEquals("￥69.00", text(guest, R.id.detail_price));
        assertEquals("￥89.00", text(guest, R.id.detail_real_price));
        // As a guest, add-to-cart shows a dialog that asks the user to log in.
        click(guest, R.id.detail_add_cart);
        assertTrue(dialogText().contains("您还未登录，是否登录？"));

        logIn();
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent().putExtra("productId", 101));
        click(detail, R.id.detail_add_cart);
        waitFor(() -> "加入购物车成功".equals(toast()));
        MyShoppingCartActivity cart = open(MyShoppingCartActivity.class);
        // The added product is first in the cart at quantity 1, shown between the row's minus and
        // plus texts.
        assertTrue(texts(cart.findViewById(R.id.recyclerview_view)).startsWith("玻尿酸补水面膜 10片|￥69.00|-|1|+"));

        // Buy now opens checkout for this product alone: one piece at the detail price.
        click(detail, R.id.detail_buy_now);
        ConfirmationOrderActivity order = open(ConfirmationOrderActivity.class,
                opened(detail, ConfirmationOrderActivity.class));
        assertEquals("玻尿酸补水面膜 10片", text(order, R.id.product_name));
        assertEquals("共1件", text(order, R.id.all_number_add));
        assertEquals("￥69.00", text(order, R.id.all_money_add));
    }

    // Cart: select rows and all, totals, counts kept by the server, swipe delete, check out.
    @Test
    public void cartSelectCountDeleteAndCheckOut() {
        logIn();
        MyShoppingCartActivity cart = open(MyShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerview_view);
        // The seed cart holds two rows priced 59.00, with quantities 1 and 2.
        assertEquals("不锈钢保温杯 500ml|￥59.00|-|1|+|删除|氨基酸洁面乳 120g|￥59.00|-|2|+|删除", texts(list));
        click(cart, R.id.btn_all);
        // Checking out with nothing selected only shows a toast.
        assertEquals("请勾选你需要购买的商品", toast());

        row(list, 1).findViewById(R.id.item_chlid_check).performClick();
        // Only row 1 is selected, at 2 × 59 = 118.00, and the count shows one selected row, not
        // two pieces.
        assertTotals(cart, "118.00", "1");
        row(list, 0).findViewById(R.id.item_chlid_add).performClick(); // not selected: totals stay
        settle();
        assertTotals(cart, "118.00", "1");
        click(cart, R.id.ck_all);
        // Select-all adds row 0, which the plus raised to quantity 2: 118 + 118 = 236.00.
        assertTotals(cart, "236.00", "2");
        // The close control on row 1 lowers its quantity from 2 to 1 once settled: 118 + 59 =
        // 177.00.
        row(list, 1).findViewById(R.id.item_chlid_close).performClick();
        settle();
        assertTotals(cart, "177.00", "2");
        // Unchecking one row also clears select-all, leaving row 0's 118.00.
        row(list, 1).findViewById(R.id.item_chlid_check).performClick();
        assertFalse(((CheckBox) cart.findViewById(R.id.ck_all)).isChecked());
        assertTotals(cart, "118.00", "1");

        // Row 0 must be swiped open, shown by a positive horizontal scroll, before its delete
        // button can be tapped.
        swipeLeft(list, row(list, 0));
        assertTrue(row(list, 0).getScrollX() > 0);
        row(list, 0).findViewById(R.id.tv_msg_remind_delete).performClick();
        settle();
        assertEquals("氨基酸洁面乳 120g|￥59.00|-|1|+|删除", texts(list));
        assertEquals(0, row(list, 0).getScrollX()); // the row left is shown closed
        // The deleted row was the only selected one, so the totals drop to 0.00 and 0.
        assertTotals(cart, "0.00", "0");

        row(list, 0).findViewById(R.id.item_chlid_check).performClick();
        // Checking out with the one remaining row selected passes a serializable list of that
        // single item.
        click(cart, R.id.btn_all);
        Intent checkout = opened(cart, MyShoppingOrderActivity.class);
        assertEquals(1, ((List<?>) checkout.getSerializableExtra("list")).size());

        // Reopening the cart shows that the server kept both the deletion and the lowered
        // quantity.
        MyShoppingCartActivity again = open(MyShoppingCartActivity.class);
        assertEquals("氨基酸洁面乳 120g|￥59.00|-|1|+|删除", texts(again.findViewById(R.id.recyclerview_view)));
    }

    // An empty cart: select-all selects nothing and checking out asks to select.
    @Test
    public void emptyCartSelectsNothing() {
        logIn("13800000002", "abc12345");
        MyShoppingCartActivity cart = open(MyShoppingCartActivity.class);
        // Select-all on zero rows must leave the totals at zero, and checkout still refuses.
        assertEquals(0, count(cart.findViewById(R.id.recyclerview_view)));
        click(cart, R.id.ck_all);
        assertTotals(cart, "0.00", "0");
        click(cart, R.id.btn_all);
        assertEquals("请勾选你需要购买的商品", toast());
    }

    // Addresses: list, (un)set the default as the checkouts see it, add, edit, delete.
    @Test
    public void addressesListDefaultEditAddDelete() {
        logIn();
        // The checkout opened for product 105 shows the name on the default address.
        ConfirmationOrderActivity order = buyNow(105);
        assertEquals("张三", text(order, R.id.address_name));
        ReceivingAddressActivity addresses = open(ReceivingAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_recyclerView);
        assertEquals("张三|13800000000|广东省深圳市南山区科技园路1号|默认地址|李四|13900000000|上海市上海市浦东新区世纪大道100号|默认地址",
                texts(list));
        // Each row's check box marks the default address, which starts on row 0.
        assertTrue(isDefault(list, 0));

        // Checking row 1 moves the default there and unchecks row 0.
        row(list, 1).findViewById(R.id.check_box).performClick();
        settle();
        assertFalse(isDefault(list, 0));
        assertTrue(isDefault(list, 1));
        click(addresses, R.id.factory_back);
        assertTrue(addresses.isFinishing());
        click(order, R.id.address_lin);
        // The address list's result is delivered by hand with RESULT_CODE, after which the order
        // shows the new default's name.
        shadowOf(order).receiveResult(started(order), ReceivingAddressActivity.RESULT_CODE, new Intent());
        settle();
        assertEquals("李四", text(order, R.id.address_name));

        addresses = open(ReceivingAddressActivity.class);
        list = addresses.findViewById(R.id.address_recyclerView);
        // Tapping the checked default again clears it, leaving no default address at all.
        row(list, 1).findViewById(R.id.check_box).performClick();
        settle();
        assertFalse(isDefault(list, 0) || isDefault(list, 1));
        MyShoppingOrderActivity cartOrder = cartCheckout(); // no default: add one here
        // With no default address, the address block on the cart checkout is hidden.
        assertEquals(View.GONE, cartOrder.findViewById(R.id.address_lin).getVisibility());
        addAddress(cartOrder, "王小二", "13700000000");
        assertEquals("王小二", text(cartOrder, R.id.address_name));
        click(addresses, R.id.add_address);
        // Opened from the list's add button, the form gets make set to "1".
        assertEquals("1", opened(addresses, AddNewAddressActivity.class).getStringExtra("make"));

        // address_d on row 1 opens the edit form filled with that row's data.
        row(list, 1).findViewById(R.id.address_d).performClick();
        AddNewAddressActivity edit = open(AddNewAddressActivity.class, opened(addresses, AddNewAddressActivity.class));
        assertEquals("李四", text(edit, R.id.add_address_name));
        type(edit, R.id.add_address_detail, "世纪大道200号");
        click(edit, R.id.add_address_save);
        waitFor(edit::isFinishing);

        addresses = open(ReceivingAddressActivity.class);
        list = addresses.findViewById(R.id.address_recyclerView);
        assertTrue(texts(list).contains("李四|13900000000|上海市上海市浦东新区世纪大道200号|默认地址|王小二|13700000000|浙江省杭州市西湖区文三路1号"));
        // The address added from checkout is row 2 and is the default, even though every row's
        // text carries the 默认地址 label.
        assertTrue(isDefault(list, 2));
        // Deleting asks for confirmation; afterwards two rows remain, and a fresh list screen
        // agrees.
        row(list, 0).findViewById(R.id.address_delete).performClick();
        assertTrue(dialogText().contains("确定要删除该地址吗？"));
        clickText("确定");
        settle();
        assertEquals(2, count(list));
        assertTrue(texts(list).startsWith("李四"));
        assertEquals(2, count(open(ReceivingAddressActivity.class).findViewById(R.id.address_recyclerView)));
    }

    // Deleting the default of two addresses leaves the other one not the default.
    @Test
    public void deletingAnAddressKeepsTheOthersDefaultFlag() {
        logIn();
        ReceivingAddressActivity addresses = open(ReceivingAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_recyclerView);
        assertTrue(isDefault(list, 0));
        // Row 0, the default, is deleted, and the remaining address must not become the default by
        // itself.
        row(list, 0).findViewById(R.id.address_delete).performClick();
        clickText("确定");
        settle();
        RecyclerView again = open(ReceivingAddressActivity.class).findViewById(R.id.address_recyclerView);
        assertEquals(1, count(again));
        assertFalse(isDefault(again, 0));
    }

    // The address form checks its fields in order; a user without addresses sees the empty list.
    @Test
    public void addressFormChecksAndEmptyList() {
        logIn("13800000002", "abc12345");
        ReceivingAddressActivity addresses = open(ReceivingAddressActivity.class);
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.no_data).getVisibility());

        AddNewAddressActivity add = open(AddNewAddressActivity.class, new Intent().putExtra("make", "1"));
        String[] prompts = {"收货人不能为空！", "手机号不能为空！", "请输入正确的手机号！", "请填写完整的所在地区！", "详细地址不能为空！"};
        Runnable[] fills = {
                () -> type(add, R.id.add_address_name, "王小二"),
                () -> type(add, R.id.add_address_phone, "1370000"),
                () -> type(add, R.id.add_address_phone, "13700000000"),
                () -> {
                    type(add, R.id.add_address_province, "浙江省");
                    type(add, R.id.add_address_city, "杭州市");
                    type(add, R.id.add_address_district, "西湖区");
                },
                () -> type(add, R.id.add_address_detail, "文三路1号")};
        // prompts[i] is the dialog expected while field i is still invalid, and fills[i] then
        // fixes only that field, so each save fails one step later in the form's check order.
        for (int i = 0; i < prompts.length; i++) {
            click(add, R.id.add_address_save);
            assertTrue(prompts[i], dialogText().contains(prompts[i]));
            fills[i].run();
        }
        // With all five steps fixed, the save succeeds and the form closes; the list shows
        // province, city, district and detail joined.
        click(add, R.id.add_address_save);
        waitFor(add::isFinishing);
        assertEquals("浙江省杭州市西湖区文三路1号", text(open(ReceivingAddressActivity.class), R.id.address_address));
    }

    private static boolean isDefault(RecyclerView list, int position) {
        // The row's check box is how the list shows the default address.
        return ((CheckBox) row(list, position).findViewById(R.id.check_box)).isChecked();
    }

    private static void assertTotals(Activity cart, String price, String count) {
        // The price label holds the sum for the selected rows, and the settlement label holds the
        // number of selected rows.
        assertEquals(price, text(cart, R.id.tv_show_price));
        assertEquals(count, text(cart, R.id.tv_settlement));
    }

    /** Scrolls the list to its end, which asks for the next page. */
    private static void loadMore(PullLoadMoreRecyclerView list) {
        // The assertion first makes sure there is more below. Scrolling 100000 pixels overshoots
        // any page, so the end of the list is reached, and settle lets the page request finish.
        assertTrue(list.getRecyclerView().canScrollVertically(1));
        list.getRecyclerView().scrollBy(0, 100000);
        settle();
    }

    /** Drags the row to the left with the finger, as far as it goes. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The drag starts at 80% of the list's width and the row's vertical middle and moves -250
        // on x. The main looper is then idled for 500 ms so any scrolling the swipe started runs
        // to its end.
        drag(list, list.getWidth() * 0.8f, row.getTop() + row.getHeight() / 2f, -250, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
