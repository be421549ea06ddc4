/*
 * Lists the products of one type in a two-column grid with pull-to-refresh and load-more. initData
 * reads the title and typeId arguments, sets up the PullLoadMoreRecyclerView and asks the
 * presenter for page 1, with the fixed arguments 6 and 1. onRefresh and onLoadMore set mpage and
 * ask again. The presenter answers through setProductPageList or noData, and both branch on mpage:
 * page 1 replaces the list and builds a new adapter, while later pages append to the shared
 * productLists.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.adapter.ProductListAdapter;
import com.privetec.ThreeRiverApp.adapter.ProductListRecyclerViewAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.netbase.recyclerview.GridSpacingItemDecoration;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;
import com.privetec.ThreeRiverApp.presenter.ProductFramentPresenter;
import com.privetec.ThreeRiverApp.views.ProductFramentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：产品界面fragment1
 */
public class ProductFragment extends BaseFragment<ProductFramentPresenter> implements ProductFramentView, View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {


    @BindView(R.id.no_data)
    TextView mTextNoData; //暂无数据


    @BindView(R.id.give_pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private ProductListAdapter productListAdapter;
    /**
     * Backs the adapter. On page 1 it is replaced by the presenter's own list, and later pages are
     * added into that same list, so the click listener reads it by position.
     */
    private List<ProductPageList> productLists = new ArrayList<>();

    private RecyclerView mRecyclerView;
    /**
     * Page currently requested, starting at 1; only onRefresh, onLoadMore and showError change it,
     * and the response handlers read it to choose between replacing and appending.
     */
    private int mpage = 1;
    private String type;
    /**
     * Read from the arguments in initData and sent with every product request.
     */
    private int typeId;
    private ProductListRecyclerViewAdapter productListRecyclerViewAdapter;

    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_fragment;
    }

    @Override
    protected ProductFramentPresenter createPresenter() {
        return new ProductFramentPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments bundle must have been set by whoever created the fragment; without it this
        // line throws, and a missing typeId reads as 0.
        type = getArguments().getString("title");
        typeId = getArguments().getInt("typeId");
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        //设置上拉加载更多文字
        mPullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        //设置默认
        mPullLoadMoreRecyclerView.setLinearLayout();
        // The two-column grid set here is the layout in effect. The spacing decoration below also
        // uses two columns, so both numbers must change together.
        mPullLoadMoreRecyclerView.setGridLayout(2);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.s11), true));
        mRecyclerView.setHasFixedSize(true);
        presenter.productList(mpage, 6, typeId, 1);
    }

    //显示数据
    @Override
    public void setProductPageList(final List<ProductPageList> productLists) {
        // Hides the empty-state text first; noData shows it again after calling here with an empty
        // list.
        mTextNoData.setVisibility(View.GONE);
        // On page 1 a new adapter is built around the incoming list and the item click listener is
        // attached to it; later pages reuse that adapter.
        if (mpage == 1){
            this.productLists.clear();
            this.productLists = productLists;
            productListRecyclerViewAdapter = new ProductListRecyclerViewAdapter(getActivity(), this.productLists);
            mPullLoadMoreRecyclerView.setAdapter(productListRecyclerViewAdapter);
            productListRecyclerViewAdapter.notifyDataSetChanged();

            productListRecyclerViewAdapter.setOnItemClickListener(new ProductListRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Looks up the product by position in the field rather than the parameter, so
                    // it also sees items appended by later pages.
                    int productId = ProductFragment.this.productLists.get(position).getProductId();
                    Intent intent=new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("productId",productId);
                    startActivity(intent);
                }


            });
        }else {
            // Adding into the list the adapter already holds and then notifying shows the new page
            // under the old one; for example, a first page of 6 items and a second of 4 give 10
            // rows.
            this.productLists.addAll(productLists);
            productListRecyclerViewAdapter.notifyDataSetChanged();

            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }

    }



    @Override
    public void noData() {
        // On page 1 the list is emptied through setProductPageList, then the empty-state text is
        // shown; this order matters because setProductPageList hides that text. On later pages
        // only the load-more indicator is stopped, and mpage keeps its value.
        if (mpage == 1) {
            setProductPageList(new ArrayList<>());
            mTextNoData.setVisibility(View.VISIBLE);
        } else {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void showError(String msg) {
        // A failed page is asked for again by the next pull.
        if (mpage > 1) {
            mpage--;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the response replaces the list. The pull indicator is
        // stopped right after the request is sent, not when the data arrives.
        mpage = 1;
        presenter.productList(mpage, 6, typeId, 1);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onLoadMore() {
        // Advances one page before asking, for example from 1 to 2; if that request fails,
        // showError takes it back to 1.
        mpage = mpage + 1;
        presenter.productList(mpage, 6, typeId, 1);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();

    }
}
