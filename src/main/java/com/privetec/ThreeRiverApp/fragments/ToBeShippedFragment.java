/*
 * Lists the user's orders in pages of five (status argument 0) and lets a tap ask the server to
 * remind the seller to ship. Paging works as in SendinFragement: refresh sets mPage to 1,
 * load-more increments it, and setMyOrder replaces or appends according to mPage. A successful
 * reminder reloads page 1 so the list is rebuilt from the server's answer. Unlike SendinFragement,
 * showError here does not hand the message to the base class, so failures are not shown to the
 * user.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.AddMyOrderAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;
import com.privetec.ThreeRiverApp.presenter.ToBeShippedFramentPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.ToBeShippedFramentView;

import java.util.ArrayList;
import java.util.List;

public class ToBeShippedFragment extends BaseFragment<ToBeShippedFramentPresenter> implements ToBeShippedFramentView, View.OnClickListener, RefreshListView.MyrefreshLinstener {


    private AddMyOrderAdapter mAddMyOrderAdapter;
    @BindView(R.id.listview)
    RefreshListView mListView;
    @BindView(R.id.no_data)
    TextView mTextNodata;
    private int mPage = 1;
    private List<MyOrderBeen> mList = new ArrayList<>();

    @Override
    protected ToBeShippedFramentPresenter createPresenter() {
        return new ToBeShippedFramentPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mListView.setMyrefreshLinstener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first request asks for page 1 with five rows and status argument 0.
        presenter.myOrder(mPage, 5, userId, 0);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_whole_fragment_recyclerview;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void noData() {
        if (mPage == 1) {
            // On page 1 the adapter is reset to an empty list before the no-data text is shown,
            // because setMyOrder hides that text.
            setMyOrder(new ArrayList<>());
            mTextNodata.setVisibility(View.VISIBLE);
        } else {
            mListView.loadMoreFinished();
        }

    }

    @Override
    public void setMyOrder(List<MyOrderBeen> mList) {
        mTextNodata.setVisibility(View.GONE);
        if (mPage == 1) {
            this.mList.clear();
            // Page 1 adopts the presenter's list object as the backing list, so the adapter and
            // click handler read the same list; later pages append to it in place.
            this.mList = mList;
            mAddMyOrderAdapter = new AddMyOrderAdapter(getActivity(), this.mList);
            mListView.setAdapter(mAddMyOrderAdapter);
            mAddMyOrderAdapter.notifyDataSetChanged();
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.refreshFinished(true);
        } else {
            this.mList.addAll(mList);
            mAddMyOrderAdapter.notifyDataSetChanged();
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.loadMoreFinished();
        }
    }

    private AddMyOrderAdapter.OnItemClickListener itemClickListener = new AddMyOrderAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            LogUtils.e("aasd", "确认收货");
            // Any reported click, whatever the view id, sends a reminder for the order at that
            // position.
            presenter.remindShipped((int) mList.get(position).getOrderId());
        }

        @Override
        public void onCardClick(View view, int position) {

        }
    };

    @Override
    public void reMindSuccess() {
        // Resets to page 1 so the coming reply replaces the list. The notifyDataSetChanged below
        // runs on the current list before that reply arrives.
        mPage = 1;
        presenter.myOrder(mPage, 5, userId, 0);
        Toast.makeText(getActivity(), "提醒发货成功~", Toast.LENGTH_SHORT).show();
        mAddMyOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshing() {
        mPage = 1;
        presenter.myOrder(mPage, 5, userId, 0);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. showError lowers it again on a failed load-more; for example,
        // a failed page 2 returns mPage to 1.
        mPage++;
        presenter.myOrder(mPage, 5, userId, 0);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg) {
        // A failed request ends the pull; a failed page is asked for again by the next pull.
        if (mListView.isLoadMore()) {
            mPage--;
            mListView.loadMoreFinished();
        }
        mListView.refreshFinished(true);
    }

    @Override
    public void showLoading() {

    }
}
