/*
 * Shows in-progress after-sale orders as a paged list with pull-to-refresh. initData asks the
 * presenter for page 1, pulling down calls onRefresh to go back to page 1, and pulling up calls
 * onLoadMore for the next page. Results come back through setData, setNodata or showError, and
 * each of these ends the pull. mPage holds the page last requested and decides whether a result
 * replaces or extends mList. Tapping a row opens InProcessingActivity with that row's entry.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.InProcessingActivity;
import com.privetec.ThreeRiverApp.adapter.AfterSaleAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.PullToRefreshLayout;
import com.privetec.ThreeRiverApp.netbase.widget.PullableListView;
import com.privetec.ThreeRiverApp.presenter.InProcessingAfterPresent;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.InProcessingAfterView;

import java.util.ArrayList;
import java.util.List;

/*
 * 售后管理页面   进行中  fragment
 */

public class InProcessingAfterFragement extends BaseFragment<InProcessingAfterPresent> implements InProcessingAfterView, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.pullable_listView)
    PullableListView mListViewPullable;


    @BindView(R.id.pullTo_refreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    private AfterSaleAdapter afterSaleAdapter;
    private int mPage = 1;
    private List<AfterSale.AfterSaleList> mList = new ArrayList<>();
    /**
     * position indexes mList, so it must match what the adapter shows. The whole entry is put into
     * the intent, which requires AfterSaleList to be Serializable or Parcelable.
     */
    private AfterSaleAdapter.OnItemClickListener itemClickListener = new AfterSaleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            AfterSale.AfterSaleList afterSaleList = mList.get(position);
            LogUtils.e("afterSaleList", "afterSaleList1" + afterSaleList.getOrderId());
            Intent intent = new Intent(getActivity(), InProcessingActivity.class);
            intent.putExtra("afterSaleList", afterSaleList);

            startActivity(intent);
        }

    };

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.after_sale_fragment;
    }

    @Override
    protected InProcessingAfterPresent createPresenter() {
        return new InProcessingAfterPresent(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void setListener() {
        super.setListener();
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The startup load always asks for page 1, matching the initial mPage.
        presenter.listReturnsOrderInfo(userId, 1, 1, 10);
    }

    @Override
    public void setData(List<AfterSale.AfterSaleList> afterSaleList) {
        // Page 1 swaps in the received list and builds a new adapter. Later pages append to mList
        // and refresh the existing adapter, so they need the adapter that page 1 created.
        if (mPage == 1) {
            mList.clear();
            // mList now refers to the received list itself, so later pages are appended to that
            // same list.
            mList = afterSaleList;
            afterSaleAdapter = new AfterSaleAdapter(getActivity(), mList);
            mListViewPullable.setAdapter(afterSaleAdapter);
            afterSaleAdapter.notifyDataSetChanged();
            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

        } else {
            mList.addAll(afterSaleList);
            afterSaleAdapter.notifyDataSetChanged();
            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

        }
        // The listener is set again after every page. It reads mList at click time, so it also
        // sees appended rows.
        afterSaleAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setNodata() {
        // An empty page still ends the pull; an empty first page empties the list.
        if (mPage == 1) {
            setData(new ArrayList<>());
        } else {
            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg) {
        // A failed request ends the pull as failed; a failed page is asked for again by the next pull.
        if (mPage > 1) {
            // For example, if loading page 3 fails, mPage drops back to 2 and the next onLoadMore
            // asks for page 3 again.
            mPage--;
        }
        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so setData replaces the list instead of appending to it.
        mPage = 1;
        presenter.listReturnsOrderInfo(userId, 1, mPage, 10);
    }

    @Override
    public void onLoadMore() {
        // mPage is raised before the request, so setData sees a page above 1 and appends.
        mPage++;
        presenter.listReturnsOrderInfo(userId, 1, mPage, 10);

    }
}
