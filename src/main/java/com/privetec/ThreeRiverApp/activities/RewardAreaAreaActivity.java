/*
 * Shows the exchange area: a two-column paged product grid and, for a logged-in user, the exchange
 * balance. initData requests the balance and page 1, and the presenter answers through
 * setDataBalance, setProductPageList or noData. Pull-to-refresh resets the page to 1 and load-more
 * advances it. setProductPageList uses that page number to choose between replacing the list with
 * a new adapter and appending to the current one.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.RewardAreaAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.App;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.netbase.recyclerview.GridSpacingItemDecoration;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;
import com.privetec.ThreeRiverApp.presenter.RewardAreaAreaPresenter;
import com.privetec.ThreeRiverApp.views.RewardAreaAreaView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换专区
 */
public class RewardAreaAreaActivity extends BaseActivity<RewardAreaAreaPresenter> implements RewardAreaAreaView,View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.factory_back)
    ImageView mImageBack;//返回按钮
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;//标题
    @BindView(R.id.reward_money)
    TextView mTextRewardMoney;//兑换余额
    @BindView(R.id.reward_pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;


    private  String type;//兑换专区类型
    /**
     * Page number of the latest request; it starts at 1, is set back to 1 by refresh and is raised
     * by load-more.
     */
    private int mpage = 1;
    /**
     * Backing list for the adapter; it is replaced by the returned list on page 1 and appended to
     * for later pages.
     */
    private List<ProductPageList>  mList=new ArrayList<>();
    private final Handler mHandler = new Handler();
    private RewardAreaAdapter  rewardAreaAdapter;
    private int  typeId;//产品类型ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_area_area;
    }

    @Override
    protected RewardAreaAreaPresenter createPresenter() {
        return new RewardAreaAreaPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("兑换专区");
        // The balance is requested only when logged in; otherwise the balance text keeps its
        // layout value.
        if(isLogin){
            presenter.getBalance(userId);
        }
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        mPullLoadMoreRecyclerView.setLinearLayout();
        // The grid layout is set after the linear one, with 2 columns matching the 2-span spacing
        // decoration below.
        mPullLoadMoreRecyclerView.setGridLayout(2);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.s11), true));
        mRecyclerView.setHasFixedSize(true);
        // The first load asks for page 1; refresh and load-more repeat the same call with only the
        // page changed.
        presenter.productList(mpage,6,3);
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.factory_back://返回按钮
                finish();
                break;
        }
    }

    @Override
    public void setDataBalance(BalaneceMoney balance) {
        mTextRewardMoney.setText(balance.getExchangeBalance());
    }

    @Override
    public void noData() {
        // Ends the loading indicator whatever page was requested.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(mpage!=1){
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void setProductPageList(List<ProductPageList> productPageList) {
        // Page 1 (first load or refresh) empties the old list, takes the returned list as the new
        // backing list and builds a fresh adapter.
        if (mpage == 1) {
            mList.clear();
            mList = productPageList;
            rewardAreaAdapter = new RewardAreaAdapter(this, mList);
            mPullLoadMoreRecyclerView.setAdapter(rewardAreaAdapter);
            rewardAreaAdapter.notifyDataSetChanged();
            rewardAreaAdapter.setOnItemClickListener(new RewardAreaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The product is looked up in mList at click time, so items appended by later
                    // pages open the right product.
                    int  productId =mList.get(position).getProductId();
                    Intent intent = new Intent(RewardAreaAreaActivity.this,RewardAreaDetailActivity.class);
                    intent.putExtra("productId",productId);
                    startActivity(intent);
                }
            });
        } else {
            // Later pages append: if page 1 brought 4 items and page 2 brings 3, mList holds 7 and
            // positions 4 to 6 are the new ones.
            mList.addAll(productPageList);
            // The adapter of page 1 shows this same list: it is only notified, so the scroll stays.
            rewardAreaAdapter.notifyDataSetChanged();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }


    @Override
    public void onRefresh() {
        mpage = 1;
        presenter.productList(mpage,6,3);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the reply is handled by the append branch.
        mpage++;
        presenter. productList(mpage,6,3);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroyed activity is handed to the app-wide watcher after super.onDestroy.
        App.mRefWatcher.watch(this);
    }
}
