/*
 * Shows a paged list of after-sale records, which the presenter's listReturnsOrderInfo call
 * fetches with the value 0 and ten rows per page. The mPage field is shared state: onRefresh
 * resets it to 1, onLoadMore raises it before asking, and showError lowers it after a failed later
 * page. Results return through setData, which rebuilds the adapter on page 1 and appends on later
 * pages, and both paths end the pull. Tapping a row opens ApplyForReturnActivity with that row
 * attached.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.ApplyForReturnActivity;
import com.privetec.ThreeRiverApp.adapter.AfterSaleAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.PullToRefreshLayout;
import com.privetec.ThreeRiverApp.netbase.widget.PullableListView;
import com.privetec.ThreeRiverApp.presenter.AfterSaleFragmentPresent;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.AfterSaleFragmentView;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleFragment extends BaseFragment<AfterSaleFragmentPresent> implements AfterSaleFragmentView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.pullable_listView)
    PullableListView mListViewPullable;
    @BindView(R.id.pullTo_refreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private AfterSaleAdapter afterSaleAdapter;
    private List<AfterSale.AfterSaleList> mList=new ArrayList<>();
    /**
     * Holds the page last requested. setData and setNodata read it to choose between replacing and
     * appending, so it must be set before each request goes out.
     */
    private int mPage = 1;
    @Override
    protected AfterSaleFragmentPresent createPresenter() {
        return new AfterSaleFragmentPresent(this);
    }
    @Override
    public void setListener() {
        super.setListener();
        pullToRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void initData() {
        super.initData();
        // Asks for page 1 directly, which matches mPage's starting value of 1.
        presenter.listReturnsOrderInfo(userId,0,1,10);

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
            // The received list itself becomes the backing list, so later pages are appended to it
            // in place.
            this.mList = mList;
            afterSaleAdapter = new AfterSaleAdapter(getActivity(), this.mList);
            mListViewPullable.setAdapter(afterSaleAdapter);
            afterSaleAdapter.notifyDataSetChanged();

            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else {
            // This branch relies on the adapter that an earlier page-1 result built.
            this.mList.addAll(mList);
            afterSaleAdapter.notifyDataSetChanged();
            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
        // Set after both branches because page 1 creates a new adapter, and a new adapter starts
        // without this listener.
        afterSaleAdapter.setOnItemClickListener(itemClickListener);

    }

    private AfterSaleAdapter.OnItemClickListener itemClickListener = new AfterSaleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes mList, the same list the adapter shows, so it picks the tapped
            // row.
            AfterSale.AfterSaleList afterSaleList=mList.get(position);
            LogUtils.e("afterSaleList","afterSaleList1"+afterSaleList.getOrderId());

            Intent intent=new Intent(getActivity(),ApplyForReturnActivity.class);
            // The row object travels under the key afterSaleList, and the opened activity must
            // read it with that key.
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
        presenter.listReturnsOrderInfo(userId,0,mPage,10);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the result lands in the append branch. For example, after
        // page 2 a pull asks for page 3, and if that fails showError brings mPage back to 2.
        mPage++;
        presenter.listReturnsOrderInfo(userId,0,mPage,10);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.after_sale_fragment;
    }


}
