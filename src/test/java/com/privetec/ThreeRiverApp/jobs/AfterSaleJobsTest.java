/*
 * Drives the after-sale screen through its three status tabs and the detail screens that a row's
 * button opens, asserting the rows and texts each state shows. Each test logs in, opens
 * AfterSaleActivity, takes a tab's list by index and reads its rows. Dragging the list's parent
 * pages the list or refreshes it, and settle or waitFor lets that work end before the asserts. A
 * test that moves an item between tabs checks the new counts only after a downward drag on each
 * tab it reads.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AfterSaleActivity;
import com.privetec.ThreeRiverApp.activities.ApplyForReturnActivity;
import com.privetec.ThreeRiverApp.activities.CompletedReturnActivity;
import com.privetec.ThreeRiverApp.activities.InProcessingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** After-sale: the three return tabs, applying for a return, cancelling it, a completed return. */
@Config(qualifiers = "h3000dp")
public class AfterSaleJobsTest extends JobSupport {

    /**
     * Tab indexes for tab and tapTab, in the order of the tab titles that the header text lists.
     */
    private static final int RECEIVED = 0, IN_PROCESS = 1, RETURNED = 2;

    @Test
    public void afterSaleShowsThreeTabsByStatePageByPage() {
        // After-sale: received, returning and returned items, each tab paged by pulling.
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        // startsWith is used, so texts after the three tab titles do not affect the check.
        assertTrue(texts(afterSale.findViewById(android.R.id.content)).startsWith("售后|已收货|退货中|已完成|"));
        ListView received = tab(afterSale, RECEIVED, R.id.pullable_listView);
        assertEquals(3, rows(received).size());
        assertEquals("售后状态|已收货|纯棉四件套 1.8m|￥299.00|*1|实付款：|￥299.00|申请退货", texts(rows(received).get(0)));
        assertTrue(texts(rows(received).get(2)).contains("兑换·电动牙刷|兑换券100.00|*1|实付款：|兑换券100.00|申请退货"));
        // Drags go to the list's parent. A negative distance pulls up for a next page, and a
        // positive one pulls down to refresh.
        View pager = (View) received.getParent();
        drag(pager, -600);
        settle();
        // After the pull-up the count stays at 3, so the next page added no rows.
        assertEquals(3, rows(received).size());
        drag(pager, 600);
        settle();
        // The first pipe-separated text of the pager is the label the refresh ended with.
        assertEquals("刷新成功", texts(pager).split("\\|")[0]);
        assertEquals(3, rows(received).size());

        ListView returning = tab(afterSale, IN_PROCESS, R.id.pullable_listView);
        assertEquals(1, rows(returning).size());
        assertTrue(texts(rows(returning).get(0)).contains("退货中|防晒喷雾 SPF50|￥99.00|*1|实付款：|￥99.00|取消退货"));
        ListView returned = tab(afterSale, RETURNED, R.id.pullable_listView);
        // The third tab's rows come in later than the first tab's, so this polls instead of
        // asserting at once.
        waitFor(() -> rows(returned).size() == 1);
        assertTrue(texts(rows(returned).get(0)).contains("已完成退货|竹纤维毛巾 3条|￥35.00|*1|实付款：|￥35.00|查看详情"));
    }

    @Test
    public void pulledTabKeepsItsRowsAfterGoingTwoTabsAway() {
        // A tab pulled up for a next page still shows its rows when the user comes back from two tabs away.
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        ListView received = tab(afterSale, RECEIVED, R.id.pullable_listView);
        drag((View) received.getParent(), -600);
        settle();
        // RETURNED is index 2, two tabs from RECEIVED at 0, so the received tab is left and then
        // shown again.
        tapTab(afterSale, RETURNED);
        tapTab(afterSale, RECEIVED);
        assertEquals(3, rows(tab(afterSale, RECEIVED, R.id.pullable_listView)).size());
    }

    @Test
    public void failedPullUpEndsAsFailed() {
        // The network goes while the next page loads: the pull ends, saying it failed.
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        View pager = (View) tab(afterSale, RECEIVED, R.id.pullable_listView).getParent();
        // The server goes down after the first page loaded and before the drag, so only the
        // next-page request fails.
        serverDown();
        drag(pager, -600);
        waitFor(() -> texts(pager).contains("加载失败"));
    }

    @Test
    public void applyForReturnWithReason() {
        // Apply for a return with a reason; the item moves to "in process".
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        ListView received = tab(afterSale, RECEIVED, R.id.pullable_listView);
        // clickRow presses the first row's button, the bed set at 299.00, and this opens the
        // screen from the Intent that the press started.
        ApplyForReturnActivity apply = open(ApplyForReturnActivity.class, clickRow(afterSale, received));
        assertEquals("纯棉四件套 1.8m", text(apply, R.id.text_title));
        assertEquals("299.00", text(apply, R.id.for_return_money));
        // The first submit has an empty reason and only raises the dialog. The second submit,
        // after a reason is typed, finishes the screen.
        click(apply, R.id.commont_button);
        assertTrue(dialogText().contains("退货原因不能为空"));
        type(apply, R.id.apply_return_reason, "尺码不合适");
        click(apply, R.id.commont_button);
        waitFor(apply::isFinishing);
        assertEquals("申请退货成功", toast());

        // A refresh is needed to see the move. Received drops from 3 to 2, and the returning tab
        // grows from 1 to 2 with the new item in row 0.
        drag((View) received.getParent(), 600);
        waitFor(() -> rows(received).size() == 2);
        ListView returning = tab(afterSale, IN_PROCESS, R.id.pullable_listView);
        drag((View) returning.getParent(), 600);
        waitFor(() -> rows(returning).size() == 2);
        assertTrue(texts(rows(returning).get(0)).contains("退货中|纯棉四件套 1.8m"));
    }

    @Test
    public void cancelReturnMovesItBack() {
        // Cancel a return after confirming; the item goes back to the received tab.
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        ListView returning = tab(afterSale, IN_PROCESS, R.id.pullable_listView);
        InProcessingActivity processing = open(InProcessingActivity.class, clickRow(afterSale, returning));
        assertEquals("退货中|防晒喷雾 SPF50|退款金额|99.00|退货原因|商品与描述不符|取消退货",
                texts(processing.findViewById(android.R.id.content)));
        click(processing, R.id.commont_button);
        assertTrue(dialogText().contains("您确定要“取消退货”吗？"));
        // Confirming the dialog sends the cancel, and the toast shows when the server has
        // answered.
        clickText("确定");
        waitFor(() -> "取消成功~".equals(toast()));

        // The cancelled item leaves the returning tab, 1 to 0, and rejoins the received tab, 3 to
        // 4.
        drag((View) returning.getParent(), 600);
        waitFor(() -> rows(returning).isEmpty());
        ListView received = tab(afterSale, RECEIVED, R.id.pullable_listView);
        drag((View) received.getParent(), 600);
        waitFor(() -> rows(received).size() == 4);
    }

    @Test
    public void seeCompletedReturn() {
        // See a completed return: product, refund and reason.
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        ListView returned = tab(afterSale, RETURNED, R.id.pullable_listView);
        waitFor(() -> rows(returned).size() == 1);
        CompletedReturnActivity completed = open(CompletedReturnActivity.class, clickRow(afterSale, returned));
        assertEquals("已完成|竹纤维毛巾 3条|退款金额|35.00|退货原因|质量问题",
                texts(completed.findViewById(android.R.id.content)));
    }

    /** Clicks the first row's button and returns the Intent it started. */
    private static Intent clickRow(AfterSaleActivity afterSale, ListView list) {
        // The queue is cleared first, so started returns the Intent from this click and not one
        // started earlier.
        shadowOf(afterSale).clearNextStartedActivities();
        rows(list).get(0).findViewById(R.id.after_sale_text_button).performClick();
        return started(afterSale);
    }
}
