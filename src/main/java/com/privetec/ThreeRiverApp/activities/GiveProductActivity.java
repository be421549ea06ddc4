/*
 * Shows products in a two-column pull-to-refresh grid, loaded page by page through
 * GiveProductPresenter, and opens ProductDetailActivity for a tapped item. initData configures the
 * list and requests page 1; onRefresh and onLoadMore change mpage and request again. The presenter
 * answers through setProductPageList or noData, and mpage decides whether a reply replaces the
 * list or is appended to it.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ProductListRecyclerViewAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.netbase.recyclerview.GridSpacingItemDecoration;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;
import com.privetec.ThreeRiverApp.presenter.GiveProductPresenter;
import com.privetec.ThreeRiverApp.views.GiveProductView;

import java.util.ArrayList;
import java.util.List;

public class GiveProductActivity extends BaseActivity<GiveProductPresenter> implements GiveProductView,View.OnClickListener,PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.give_pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    private ProductListRecyclerViewAdapter mAdapter;
    /**
     * Holds the items shown; page 1 replaces this reference with the presenter's list, and the
     * adapter and the click listener both use that same object.
     */
    private List<ProductPageList> mList = new ArrayList<>();
    private String type;
    private int typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_product;
    }

    @Override
    protected GiveProductPresenter createPresenter() {
        return new GiveProductPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("星河通兑专区");
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setGridLayout(2);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The column count 2 matches setGridLayout(2); the spacing is the s11 dimension converted
        // to pixels.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,getResources().getDimensionPixelSize(R.dimen.s11),true));
        mRecyclerView.setHasFixedSize(true);
        // mpage is still 1 here, so this is the first page request.
        presenter.productList(mpage,4,2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back: //关闭
                finish();
                break;
        }
    }

    /**
     * 提示用户已经没有数据了
     */
    @Override
    public void noData() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (mpage!=1) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void setProductPageList(final List<ProductPageList> list) {
        // Page 1 builds a fresh adapter over the new list, which also discards items left from
        // earlier pages after a refresh.
        if (mpage==1) {
            mList.clear();
            mList = list;
            mAdapter = new ProductListRecyclerViewAdapter(GiveProductActivity.this, mList);
            mPullLoadMoreRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mAdapter.setOnItemClickListener(new ProductListRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads mList at click time, so the position indexes the list the adapter
                    // currently shows, including appended pages.
                    int productId = mList.get(position).getProductId();
                    Intent intent = new Intent(GiveProductActivity.this,ProductDetailActivity.class);
                    intent.putExtra("productId",productId);
                    GiveProductActivity.this.startActivity(intent);
                }
            });

        } else {
            // Appending keeps earlier pages. The adapter of page 1 shows the same list, so it is
            // only notified and the list keeps its scroll position.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }

    }

    /**
     * Current 1-based page: reset by onRefresh, raised by onLoadMore, read by setProductPageList;
     * after two load-mores it is 3.
     */
    private int mpage = 1;

    @Override
    public void onRefresh() {
        mpage = 1;
        presenter.productList(mpage,4,2);
        // The refresh indicator is marked done as soon as the request is sent, not when the data
        // arrives.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the reply arrives with mpage above 1 and is appended.
        mpage++;
        presenter.productList(mpage,4,2);
        }
}
