/*
 * Shows the user's balance entries as a paged list, requesting ten entries per page from the
 * presenter. A pull-down refresh reloads page 1, and pulling past the end asks for the next page
 * after a two-second delay. The presenter answers through `noData` or `setDetailPageList`. Both
 * branch on the shared `mPage`: page 1 replaces the list, any later page is appended to it. The
 * `balanceType` extra picks the title and is passed unchanged with every request.
 */
package com.privetec.ThreeRiverApp.activities;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.DetailedRevenueAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.DetailedRevenue;
import com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh.SuperEasyRefreshLayout;
import com.privetec.ThreeRiverApp.presenter.DetailedRevenuePresenter;
import com.privetec.ThreeRiverApp.views.DetailedRevenueView;

import java.util.ArrayList;
import java.util.List;

public class DetailedRevenueActivity extends BaseActivity<DetailedRevenuePresenter> implements DetailedRevenueView, View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.deatail_revenue_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.deatail_revenue_layout)
    SuperEasyRefreshLayout mSuperEasyRefreshLayout;
    @BindView(R.id.deatail_revenue_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout mLinearNoData;
    private LinearLayoutManager linearLayoutManager;
    private DetailedRevenueAdapter detailedRevenueAdapter;
    /**
     * `mPage` is the page last requested. It starts at 1, grows by one inside each delayed
     * load-more and goes back to 1 on refresh. The two callbacks read it to choose between
     * replacing and appending.
     */
    private int mPage=1;
    /**
     * After the first page-1 reply, `mList` is the very list the presenter delivered, and the
     * adapter shows that same object. Later pages are added into it.
     */
    private List<DetailedRevenue> mList=new ArrayList<>();
    // Holds the delayed load-more, so a refresh can drop it.
    private Handler mHandler=new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailed_revenue;
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The starting intent must carry a `balanceType` string. `user_balance` and
        // `money_pass_balance` each set their own title; any other value leaves the layout's title
        // unchanged.
        final String balanceType=getIntent().getExtras().getString("balanceType");
        if (balanceType.equals("user_balance")){
            mTextTitle.setText("收支明细");
        }else if(balanceType.equals("money_pass_balance")){
            mTextTitle.setText("明细");
        }
        // The first request goes out as soon as the screen is set up: page 1, ten entries.
        presenter.detailRevenue(mPage,10,userId,balanceType);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // If the pending load-more were left in place, it would raise `mPage` from the
                // freshly reset 1 to 2 and fetch page 2. That reply could then arrive before page
                // 1's.
                mHandler.removeCallbacksAndMessages(null);
                mSuperEasyRefreshLayout.finishLoadMore();
            mPage=1;
                presenter.detailRevenue(mPage,10,userId,balanceType);
                // The refresh spinner is hidden right away, not when the reply arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mSuperEasyRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // `mPage` is raised inside the delayed task, so a refresh that cancels the task
                // also cancels the increment. Example: on page 1, pulling up waits 2000 ms, then
                // sets `mPage` to 2 and requests page 2.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage++;
                        presenter.detailRevenue(mPage,10,userId,balanceType);
                    }
                },2000);

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so other ids are ignored.
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;
        }
    }

    @Override
    protected DetailedRevenuePresenter createPresenter() {
        return new DetailedRevenuePresenter(this);
    }

    @Override
    public void noData() {
        // An empty first page shows the no-data panel. An empty later page only ends the load-more
        // footer, so the rows already shown stay in place.
        if (mPage==1){
            mLinearNoData.setVisibility(View.VISIBLE);
        }else{
            mSuperEasyRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void setDetailPageList(List<DetailedRevenue> pageList) {
        // Any reply with entries hides the no-data panel, including one that follows an empty
        // first result.
        mLinearNoData.setVisibility(View.GONE);
        if (mPage==1){
            mList.clear();
            // The list becomes the presenter's own list object. From here on, appends go into that
            // object.
            mList=pageList;
            // A new layout manager and adapter are built for each page-1 reply, so after a refresh
            // the list starts again from its first row.
            linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            detailedRevenueAdapter = new DetailedRevenueAdapter(this, mList);
            mRecyclerView.setAdapter(detailedRevenueAdapter);
            detailedRevenueAdapter.notifyDataSetChanged();
        }else{
            mList.addAll(pageList);
            // The adapter of page 1 shows this same list and is only notified, so the list keeps
            // its scroll position; one is set up here only if page 1 never arrived.
            if (detailedRevenueAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                detailedRevenueAdapter = new DetailedRevenueAdapter(this, mList);
                mRecyclerView.setAdapter(detailedRevenueAdapter);
            }
            detailedRevenueAdapter.notifyDataSetChanged();
            // Ending the load-more footer last lets the next pull-up start another delayed
            // request.
            mSuperEasyRefreshLayout.finishLoadMore();
        }

    }
}
