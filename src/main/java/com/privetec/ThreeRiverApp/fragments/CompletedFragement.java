/*
 * Shows a paged list of orders, which the presenter's myOrder call fetches with five rows per
 * page, the user id and the value 2. A RefreshListView drives paging: onRefreshing resets mPage to
 * 1 and onLoadMore raises it. The answer returns through setMyOrder, noData or showError. Page 1
 * replaces the list and adapter and ends the refresh, while later pages append and end the
 * load-more state. The no-data label appears only for an empty first page and is hidden whenever
 * rows arrive.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.AddMyOrderAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;
import com.privetec.ThreeRiverApp.presenter.CompletedFramentPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.CompletedFramentView;

import java.util.ArrayList;
import java.util.List;

public class CompletedFragement extends BaseFragment<CompletedFramentPresenter> implements CompletedFramentView, View.OnClickListener, RefreshListView.MyrefreshLinstener {

    @BindView(R.id.listview)
    RefreshListView mListView;

    @BindView(R.id.no_data)
    TextView mTextNodata;

    private AddMyOrderAdapter mAddMyOrderAdapter;

    private List<MyOrderBeen> mList=new ArrayList<>();
    /**
     * Holds the page last requested. setMyOrder and noData choose between replacing and appending
     * from it.
     */
    private int mPage = 1;

    @Override
    protected CompletedFramentPresenter createPresenter() {
        return new CompletedFramentPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.myOrder(mPage,5,userId,2);
    }

    @Override
    public void setListener() {
        super.setListener();
        mListView.setMyrefreshLinstener(this);
    }

    @Override
    public void noData() {
        // An empty first page empties the list and shows the label. An empty later page only ends
        // the load-more state.
        if (mPage==1) {
            // Goes through setMyOrder to install an empty adapter. The label is shown after that
            // call because setMyOrder hides it.
            setMyOrder(new ArrayList<>());
            mTextNodata.setVisibility(View.VISIBLE);
        }else {
            mListView.loadMoreFinished();
        }

    }

    @Override
    public void setMyOrder(List<MyOrderBeen> data) {
        mTextNodata.setVisibility(View.GONE);
        if (mPage == 1){
            this.mList.clear();
            // The received list becomes the backing list, so later pages append to it in place.
            mList=data;
            mAddMyOrderAdapter=new AddMyOrderAdapter(getActivity(),mList);
            mListView.setAdapter(mAddMyOrderAdapter);
            mAddMyOrderAdapter.notifyDataSetChanged();
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.refreshFinished(true);
        }else {
            mList.addAll(data);
            mAddMyOrderAdapter.notifyDataSetChanged();
            // Set on both branches. Page 1 needs it because the adapter there is new.
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.loadMoreFinished();
        }


    }

    private AddMyOrderAdapter.OnItemClickListener itemClickListener=new AddMyOrderAdapter.OnItemClickListener() {
        @Override
        public void onCardClick(View view, int position) {

        }

        @Override
        public void onItemClick(View view, int position) {
            // Only taps on the text_button view inside a row reach this branch, and other views do
            // nothing.
            if (view.getId()==R.id.text_button){
                LogUtils.e("SSS","AAA提醒发货");

            }

        }
    };
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String msg) {
        // A failed request ends the pull; a failed page is asked for again by the next pull.
        if (mListView.isLoadMore()) {
            // Lowered only when the failure was a load-more, so a failed refresh keeps mPage at 1.
            // For example, a failed request for page 3 leaves mPage at 2.
            mPage--;
            mListView.loadMoreFinished();
        }
        // Runs on every failure, so a pending refresh indicator also stops.
        mListView.refreshFinished(true);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_whole_fragment;
    }

    @Override
    public void onRefreshing() {
        mPage=1;
        presenter.myOrder(mPage,5,userId,2);
    }

    @Override
    public void onLoadMore() {
        mPage++;
        presenter.myOrder(mPage,5,userId,2);
    }
}
