package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.ConForimAvtivity;
import com.privetec.ThreeRiverApp.activities.MyOrderActivity;
import com.privetec.ThreeRiverApp.adapter.AddMyOrderAdapter;
import com.privetec.ThreeRiverApp.adapter.MyOrderAdapter;
import com.privetec.ThreeRiverApp.api.ApiRetrofit;
import com.privetec.ThreeRiverApp.helper.MultipleTypeDataHelper;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** My orders: the three tabs, reminding the seller, logistics and confirming receipt. */
@Config(qualifiers = "h3000dp")
public class OrderJobsTest extends JobSupport {

    /**
     * Pager positions of the three tabs, used by tab() and tapTab(). order() also passes them as
     * prouctStatus: 0 shows 支付成功, 1 shows 已发货 and 2 shows 已完成收货.
     */
    private static final int TO_SHIP = 0, IN_TRANSIT = 1, DONE = 2;

    @Test
    public void myOrdersShowThreeTabsPageByPage() {
        // My orders: each tab lists its orders five a page, with items, counts and totals.
        logIn();
        // The four new orders and the tab's two seeded orders make six. That is one page of five
        // plus a sixth that only a pull up at the end brings.
        placeOrders(4);
        MyOrderActivity orders = open(MyOrderActivity.class);
        assertTrue(texts(orders.findViewById(android.R.id.content)).startsWith("我的订单|待发货|寄送中|已完成|"));
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        // Pages arrive on io threads, so the test waits. Five is the page size.
        waitFor(() -> rows(toShip).size() == 5);
        // The newest order comes first, so row 0 is one just placed: one item at 69.0, paid 69.00.
        assertEquals("订单状态：|支付成功|玻尿酸补水面膜 10片|￥69.0|*1|共1件商品|实付款：|￥69.00|提醒发货",
                texts(rows(toShip).get(0)));
        dragUpAtEnd(toShip);
        waitFor(() -> rows(toShip).size() == 6);
        assertTrue(texts(rows(toShip).get(5)).contains("东北五常大米 5kg|￥79.0|*2|共2件商品|实付款：|￥158.00|提醒发货"));
        // A second pull at the end asks for a page past the last. After settling, the count must
        // stay at six, with no repeated or extra rows.
        dragUpAtEnd(toShip);
        settle();
        assertEquals(6, rows(toShip).size());

        ListView inTransit = tab(orders, IN_TRANSIT, R.id.listview);
        assertEquals(1, rows(inTransit).size());
        assertEquals("订单状态：|已发货|蓝牙耳机 降噪版|￥399.0|*1|共1件商品|实付款：|￥399.00|确认收货",
                texts(rows(inTransit).get(0)));

        // A done row can hold several lines, each with its own count and total, all joined into
        // one text.
        ListView done = tab(orders, DONE, R.id.listview);
        waitFor(() -> rows(done).size() == 4);
        assertEquals("订单状态：|已完成收货|纯棉四件套 1.8m|￥299.0|*1|共1件商品|实付款：|￥299.00"
                + "|赣南脐橙 5斤装|￥39.9|*2|共2件商品|实付款：|￥79.80", texts(rows(done).get(0)));
    }

    @Test
    public void remindSellerOnlyBeforeReminded() {
        // Remind the seller to ship: the button works until the order was reminded, then greys.
        logIn();
        // No orders are placed here, so the to-ship tab holds only the two seeded orders. Row 1 is
        // the one already reminded.
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        View reminded = rows(toShip).get(1).findViewById(R.id.text_button);
        // Grey 0xFFD8D8D8 marks a reminded order; dark 0xFF666666 marks one that can still be
        // reminded.
        assertEquals(0xFFD8D8D8, ((TextView) reminded).getCurrentTextColor());
        reminded.performClick();
        settle();
        assertNotEquals("提醒发货成功~", toast());

        View button = rows(toShip).get(0).findViewById(R.id.text_button);
        assertEquals(0xFF666666, ((TextView) button).getCurrentTextColor());
        button.performClick();
        waitFor(() -> "提醒发货成功~".equals(toast()));
        // rows(toShip) is read again on each check, so a row view that is replaced after the
        // reminder is still the one looked at.
        waitFor(() -> ((TextView) rows(toShip).get(0).findViewById(R.id.text_button)).getCurrentTextColor() == 0xFFD8D8D8);
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void recycledRowOfRemindedOrderRemindsNothing() {
        // On a phone-sized screen rows are recycled: a reminded order's grey button stays inert.
        logIn();
        // Three new orders plus the two seeded ones give five rows, one page. The reminded seeded
        // order is the oldest, so it comes last.
        placeOrders(3);
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        for (int i = 0; i < 10; i++) {
            toShip.scrollListBy(200); // as a finger does: rows that leave the top come back below
        }
        List<View> shown = rows(toShip);
        // After scrolling to the end, the last laid-out row shows the reminded order. It sits in a
        // view recycled from a row that could remind, so it must be grey and inert.
        TextView reminded = shown.get(shown.size() - 1).findViewById(R.id.text_button);
        assertEquals(0xFFD8D8D8, reminded.getCurrentTextColor());
        reminded.performClick();
        settle();
        assertNotEquals("提醒发货成功~", toast());
    }

    @Test
    public void pagedTabKeepsItsRowsAfterGoingTwoTabsAway() {
        // A tab paged by pulling up still shows its rows when the user comes back from two tabs away.
        logIn();
        placeOrders(4);
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        dragUpAtEnd(toShip);
        waitFor(() -> rows(toShip).size() == 6);
        // Going two tabs away makes the to-ship page pass the pager's offscreen limit, so tapTab
        // destroys it.
        tapTab(orders, DONE);
        tapTab(orders, TO_SHIP);
        // The page's view is built anew, so the list is looked up again through tab() rather than
        // reusing toShip.
        assertEquals(6, rows(tab(orders, TO_SHIP, R.id.listview)).size());
    }

    @Test
    public void failedPageIsAskedForAgainByTheNextPull() {
        // The network goes while the next page loads: the pull ends, and once it is back that page comes.
        logIn();
        placeOrders(4);
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        // With a footer added, the wrapping adapter hands back the footer view itself for the last
        // position.
        View footer = toShip.getAdapter().getView(toShip.getCount() - 1, null, toShip);
        serverDown();
        dragUpAtEnd(toShip);
        // drag() leaves the started load unrun, so the footer is still showing its loading state
        // (padding 0). Once the failed request ends the pull, the footer hides with negative
        // padding.
        assertEquals(0, footer.getPaddingTop());
        waitFor(() -> footer.getPaddingTop() < 0);
        serverBack();
        placeOrders(4);
        dragUpAtEnd(toShip);
        waitFor(() -> rows(toShip).size() == 6);
    }

    @Test
    public void refreshingTabThatBecameEmptyShowsNoData() {
        // Pulling down a tab whose last order has left it ends the pull and shows no rows, only "no data".
        logIn();
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView inTransit = tab(orders, IN_TRANSIT, R.id.listview);
        // Position 0 is the list header, so item 1 is the tab's only order.
        MyOrderBeen order = (MyOrderBeen) inTransit.getAdapter().getItem(1);
        // The order is confirmed behind the screen's back, with the pay password MD5-hashed as the
        // API takes it. The list still shows the row until it refreshes.
        String status = ApiRetrofit.getInstance().getApiService().confirmOrder(BackendServer.SEED_USER_ID,
                MD5Utils.md5Password(BackendServer.SEED_PAY_PASSWORD), (int) order.getOrderId()).blockingFirst().getStatus();
        assertEquals("0000", status);
        View header = inTransit.getAdapter().getView(0, null, inTransit);
        // A 600 px drag down from the middle pulls the header down and starts the refresh. The
        // header shows at padding 0 until the refresh ends and hides it again.
        drag(inTransit, 600);
        assertEquals(0, header.getPaddingTop());
        waitFor(() -> header.getPaddingTop() < 0);
        assertEquals(0, rows(inTransit).size());
        assertEquals(View.VISIBLE, ((View) inTransit.getParent()).findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void seeLogisticsOfOrderInTransit() {
        // See the logistics of an order in transit: company, tracking number and receiver.
        logIn();
        MyOrderActivity orders = open(MyOrderActivity.class);
        View row = rows(tab(orders, IN_TRANSIT, R.id.listview)).get(0);
        // Tapping the goods image of an in-transit row opens the logistics dialog.
        row.findViewById(R.id.goods_image).performClick();
        settle();
        assertEquals("物流信息|物流公司：|顺丰速运|物流单号：|SF1234567890|收货人：|张三|联系电话：|13800000000"
                + "|收货地址：|广东省深圳市南山区科技园路1号|确定", dialogText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.comfir_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmReceiptWithTransactionPassword() {
        // Confirm receipt: empty password refused here, a wrong one by the server; then the order is done.
        logIn();
        MyOrderActivity orders = open(MyOrderActivity.class);
        shadowOf(orders).clearNextStartedActivities(); // the screens the login started
        ListView inTransit = tab(orders, IN_TRANSIT, R.id.listview);
        rows(inTransit).get(0).findViewById(R.id.text_button).performClick();
        // With an empty password the dialog refuses on its own and stays open, so no request is
        // made.
        pay("");
        assertEquals("密码不能为空", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The server refuses the wrong password. The screen stays, starts nothing (the earlier
        // started screens were cleared above), and the order is still in transit.
        pay("654321");
        settle();
        assertEquals("交易密码错误", toast());
        assertFalse(orders.isFinishing());
        assertNull(started(orders));
        assertEquals(1, rows(inTransit).size());

        rows(inTransit).get(0).findViewById(R.id.text_button).performClick();
        pay(BackendServer.SEED_PAY_PASSWORD);
        // With the seeded pay password, MyOrderActivity finishes and starts ConForimAvtivity.
        waitFor(orders::isFinishing);
        opened(orders, ConForimAvtivity.class);

        ConForimAvtivity confirmed = open(ConForimAvtivity.class);
        assertEquals("确认收货", text(confirmed, R.id.fatory_center_title));
        click(confirmed, R.id.comfirm_btn);
        opened(confirmed, MyOrderActivity.class);
        assertTrue(confirmed.isFinishing());

        MyOrderActivity again = open(MyOrderActivity.class);
        ListView transit = tab(again, IN_TRANSIT, R.id.listview);
        assertEquals(0, rows(transit).size());
        assertEquals(View.VISIBLE, ((View) transit.getParent()).findViewById(R.id.no_data).getVisibility());
        ListView done = tab(again, DONE, R.id.listview);
        // The confirmed order moves to done, so the tab grows from four orders to five, with the
        // confirmed one first.
        waitFor(() -> rows(done).size() == 5);
        assertTrue(texts(rows(done).get(0)).startsWith("订单状态：|已完成收货|蓝牙耳机 降噪版"));
    }

    @Test
    public void orderRowFollowsStatusAndRecStatus() {
        // Rules of an order row: status text by prouctStatus and productClass; the button works only
        // before shipping is reminded (recStatus < 31) or once the goods are out for delivery (32).
        List<MyOrderBeen> beans = new ArrayList<>();
        // Each case is {prouctStatus, productClass, recStatus}. Case 0 is a to-ship order of class
        // 3, shown as 兑换成功. Cases 1 and 2 are in transit with recStatus 31 and 33. Case 3 is done.
        int[][] cases = {{0, 3, 30}, {1, 1, 31}, {1, 1, 33}, {2, 1, 33}};
        for (int[] c : cases) {
            MyOrderBeen bean = new MyOrderBeen();
            bean.setProuctStatus(c[0]);
            bean.setProductClass(c[1]);
            bean.setRecStatus(c[2]);
            bean.setOrderInforList(new ArrayList<>());
            beans.add(bean);
        }
        AddMyOrderAdapter adapter = new AddMyOrderAdapter(RuntimeEnvironment.getApplication(), beans);
        List<Integer> clicked = clicks(adapter);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // Every row is made without a view to reuse, so no recycling is involved; the next
            // test covers that.
            View row = adapter.getView(i, null, new ListView(RuntimeEnvironment.getApplication()));
            row.findViewById(R.id.text_button).performClick();
            // The button colour is appended as hex, for example "ff666666" for 0xFF666666.
            shown.add(texts(row) + "|" + Integer.toHexString(((TextView) row.findViewById(R.id.text_button)).getCurrentTextColor()));
        }
        // Of the four buttons clicked, only case 0 (recStatus 30) reports to the listener.
        assertEquals(Collections.singletonList(0), clicked);
        assertEquals("订单状态：|兑换成功|提醒发货|ff666666", shown.get(0));
        // Only the text is pinned for recStatus 31 here; the colour is left open.
        assertTrue(shown.get(1).startsWith("订单状态：|已发货|确认收货|"));
        assertEquals("订单状态：|已发货|确认收货|ffd8d8d8", shown.get(2));
        assertTrue(shown.get(3).startsWith("订单状态：|已完成收货|"));
        assertFalse(shown.get(3).contains("确认收货"));
    }

    @Test
    public void orderTotalKeepsItsCents() {
        // An order of three at 39.90 pays 119.70, shown as such in its tab.
        logIn();
        placeOrder(106, 3);
        MyOrderActivity orders = open(MyOrderActivity.class);
        ListView toShip = tab(orders, TO_SHIP, R.id.listview);
        assertEquals("订单状态：|支付成功|赣南脐橙 5斤装|￥39.9|*3|共3件商品|实付款：|￥119.70|提醒发货",
                texts(rows(toShip).get(0)));
    }

    @Test
    public void recycledOrderRowShowsOnlyItsOwnOrder() {
        // A row the list hands back for another order shows that order's button, colour, image and
        // listener, whichever order it showed before.
        int[][] cases = {{DONE, 33}, {TO_SHIP, 30}, {IN_TRANSIT, 33}, {IN_TRANSIT, 31}, {IN_TRANSIT, 32},
                {IN_TRANSIT, 31}, {TO_SHIP, 31}, {IN_TRANSIT, 32}, {DONE, 33}};
        List<MyOrderBeen> beans = new ArrayList<>();
        for (int[] c : cases) {
            beans.add(order(c[0], c[1]));
        }
        AddMyOrderAdapter adapter = new AddMyOrderAdapter(RuntimeEnvironment.getApplication(), beans);
        List<Integer> clicked = clicks(adapter);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = null;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // The same view is handed back for each of the nine orders in turn, as a list does
            // when it recycles rows.
            row = adapter.getView(i, row, parent);
            TextView button = row.findViewById(R.id.text_button);
            // Done orders hide the button, so it is clicked only where it shows. A hidden button's
            // text is then left out of texts(), as row 8 shows.
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
            boolean image = row.findViewById(R.id.goods_image).getVisibility() == View.VISIBLE;
            // "|物流" marks that the logistics image shows, which the asserts expect only for
            // in-transit orders.
            shown.add(texts(row) + (image ? "|物流" : "") + "|" + Integer.toHexString(button.getCurrentTextColor()));
        }
        // Reports come only from to-ship with recStatus 30 (row 1) and in-transit with recStatus
        // 32 (rows 4 and 7).
        assertEquals(Arrays.asList(1, 4, 7), clicked);
        assertEquals("订单状态：|支付成功|提醒发货|ff666666", shown.get(1));
        assertEquals("订单状态：|已发货|确认收货|物流|ffd8d8d8", shown.get(2));
        assertEquals("订单状态：|已发货|确认收货|物流|ff666666", shown.get(3));
        assertEquals("订单状态：|支付成功|提醒发货|ffd8d8d8", shown.get(6));
        assertTrue(shown.get(8).startsWith("订单状态：|已完成收货|ff"));
    }

    @Test
    public void orderRecordRowsShowTheirOwnOrder() {
        // The record list (title, line, footer rows): a title row recycled from a shipped order hides
        // the logistics image, a footer keeps no grey of another order, a line's total keeps its cents.
        MyOrderBeen.OrderInforList line = new MyOrderBeen.OrderInforList();
        line.setProductName("赣南脐橙 5斤装");
        line.setProductImg("file:///none.png");
        line.setProductPrice(39.9);
        line.setOrderNum(3);
        line.setProductClass(1);
        // View type 1 is the title, 2 the item line and 3 the footer. Three rows per order put the
        // titles at 0, 3 and 6, the lines at 1, 4 and 7, and the footers at 2, 5 and 8.
        List<MultipleTypeDataHelper.MultipleTypeData> rows = new ArrayList<>();
        for (MyOrderBeen bean : new MyOrderBeen[]{order(IN_TRANSIT, 33), order(TO_SHIP, 30), order(IN_TRANSIT, 31)}) {
            rows.add(new MultipleTypeDataHelper.MultipleTypeData(1, bean));
            rows.add(new MultipleTypeDataHelper.MultipleTypeData(2, line));
            rows.add(new MultipleTypeDataHelper.MultipleTypeData(3, bean));
        }
        MyOrderAdapter adapter = new MyOrderAdapter(RuntimeEnvironment.getApplication(), rows);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // One holder of each type is created and then rebound to other positions, as a
        // RecyclerView reuses holders.
        RecyclerView.ViewHolder title = adapter.onCreateViewHolder(parent, 1);
        RecyclerView.ViewHolder foot = adapter.onCreateViewHolder(parent, 3);
        RecyclerView.ViewHolder content = adapter.onCreateViewHolder(parent, 2);
        adapter.onBindViewHolder(title, 0);
        assertEquals(View.VISIBLE, title.itemView.findViewById(R.id.image_goods).getVisibility());
        // Position 3 is the to-ship order's title, so the logistics image shown for the in-transit
        // order at position 0 must go.
        adapter.onBindViewHolder(title, 3);
        assertEquals(View.GONE, title.itemView.findViewById(R.id.image_goods).getVisibility());
        adapter.onBindViewHolder(foot, 2);
        // The footer was bound first to the grey in-transit order (recStatus 33) at 2, then to the
        // one with recStatus 31 at 8, which must be dark again.
        adapter.onBindViewHolder(foot, 8);
        assertEquals(0xFF666666, ((TextView) foot.itemView.findViewById(R.id.text_button)).getCurrentTextColor());
        adapter.onBindViewHolder(content, 1);
        // 3 × 39.9 is shown with two decimals as ￥119.70.
        assertEquals("￥119.70", ((TextView) content.itemView.findViewById(R.id.order_money)).getText().toString());
    }

    /** The positions the adapter's button reports, in order. */
    private static List<Integer> clicks(AddMyOrderAdapter adapter) {
        // The list is returned empty and fills later, as buttons are clicked. Card clicks are
        // ignored.
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new AddMyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }

            @Override
            public void onCardClick(View view, int position) {
            }
        });
        return clicked;
    }

    private static MyOrderBeen order(int prouctStatus, int recStatus) {
        // Class 1 and an empty line list, so the row shows only its status, button and image.
        MyOrderBeen bean = new MyOrderBeen();
        bean.setProuctStatus(prouctStatus);
        bean.setProductClass(1);
        bean.setRecStatus(recStatus);
        bean.setOrderInforList(new ArrayList<>());
        return bean;
    }

    /** Places that many paid orders of one seeded product (101) each. */
    private static void placeOrders(int orders) {
        for (int i = 0; i < orders; i++) {
            // Each call is a separate order of one item, so each adds one row to the to-ship tab.
            placeOrder(101, 1);
        }
    }

    /** Places a paid order through the app's API, as the buy-now screen does. */
    private static void placeOrder(int productId, int count) {
        String status = ApiRetrofit.getInstance().getApiService().orderAndPay(BackendServer.SEED_USER_ID, productId, count,
                MD5Utils.md5Password(BackendServer.SEED_PAY_PASSWORD), 1, "user_balance", "", "").blockingFirst().getStatus();
        assertEquals("0000", status);
    }
}
