/*
 * Shows a paged list of completed after-sale records, which listReturnsOrderInfo fetches with the
 * value 2 and ten rows per page. Paging matches AfterSaleFragment: onRefresh resets mPage to 1,
 * onLoadMore raises it, and showError lowers it again after a failed later page. setData replaces
 * the list and adapter on page 1 and appends on later pages, and it ends the pull each time.
 * Tapping a row opens CompletedReturnActivity with that row attached.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.CompletedReturnActivity;
import com.privetec.ThreeRiverApp.adapter.AfterSaleAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.PullToRefreshLayout;
import com.privetec.ThreeRiverApp.netbase.widget.PullableListView;
import com.privetec.ThreeRiverApp.presenter.CompletedAfterFragmentPresent;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.CompletedAfterFragmentView;

import java.util.ArrayList;
import java.util.List;

public class CompletedAfterFragement  extends BaseFragment<CompletedAfterFragmentPresent> implements CompletedAfterFragmentView, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.pullable_listView)
    PullableListView mListViewPullable;
    @BindView(R.id.pullTo_refreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private AfterSaleAdapter afterSaleAdapter;
    private List<AfterSale.AfterSaleList> mList=new ArrayList<>();
    /**
     * Holds the page last requested. setData and setNodata branch on it, so each request must
     * update it first.
     */
    private int mPage = 1;
    @Override
    protected CompletedAfterFragmentPresent createPresenter() {
        return new CompletedAfterFragmentPresent(this);
    }
    @Override
    public void setListener() {
        super.setListener();
        pullToRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void initData() {
        super.initData();
        // Uses page 1 outright, which equals mPage's initial value.
        presenter.listReturnsOrderInfo(userId,2,1,10);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(List<AfterSale.AfterSaleList> mList) {
        if (mPage == 1) {
            this.mList.clear();
            // Keeps the presenter's list as the backing list, so later pages append to that same
            // list.
            this.mList = mList;
            afterSaleAdapter = new AfterSaleAdapter(getActivity(), this.mList);
            mListViewPullable.setAdapter(afterSaleAdapter);
            afterSaleAdapter.notifyDataSetChanged();

            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else {
            // Uses the adapter that an earlier page-1 result created.
            this.mList.addAll(mList);
            afterSaleAdapter.notifyDataSetChanged();
            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
        // Placed after the branches because page 1 replaces the adapter, and a replaced adapter
        // has no listener yet.
        afterSaleAdapter.setOnItemClickListener(itemClickListener);

    }

    private AfterSaleAdapter.OnItemClickListener itemClickListener = new AfterSaleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // mList is the list the adapter displays, so the position selects the tapped row.
            AfterSale.AfterSaleList afterSaleList=mList.get(position);
            LogUtils.e("afterSaleList","afterSaleList1"+afterSaleList.getOrderId());

            Intent intent=new Intent(getActivity(),CompletedReturnActivity.class);
            // Sends the row under the key afterSaleList for the opened activity to read.
            intent.putExtra("afterSaleList",afterSaleList);

            startActivity(intent);
        }

    };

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
            mPage--;
        }
        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        presenter.listReturnsOrderInfo(userId,2,mPage,10);
    }

    @Override
    public void onLoadMore() {
        // Raised before asking so the reply takes the append branch. For example, with page 3
        // requested and failing, showError returns mPage to 2.
        mPage++;
        presenter.listReturnsOrderInfo(userId,2,mPage,10);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.after_sale_fragment;
    }


}
