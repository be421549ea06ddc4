/*
 * Shows a product list in pages of 15 (type argument 4) inside a swipe-refresh layout that also
 * reports load-more. A swipe sets mPage to 1 and onLoad increments it, and setProductPageList
 * replaces or appends according to mPage. Tapping a row opens ProductDetailActivity with that
 * product's id. Between onStart and onStop the fragment is registered with EventBus: it keeps the
 * latest sticky UserBaseInfo while logged in, and it reposts any balance the presenter delivers as
 * a sticky event for other subscribers.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.adapter.WealthAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshLayout;
import com.privetec.ThreeRiverApp.presenter.WealthFragmnetPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.WealthFragmnetView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthFragment extends BaseFragment<WealthFragmnetPresenter> implements WealthFragmnetView, View.OnClickListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.wealth_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.wealth_list_view)
    ListView mListView;
    private IWXAPI api;
    private BalaneceMoney balaneceMoneys;
    private int mPage = 1;
    private List<ProductPageList> mlist = new ArrayList<>();
    private WealthAdapter wealthAdapter;
    private boolean isFirstLoad = true;
    @Override
    protected WealthFragmnetPresenter createPresenter() {
        return new WealthFragmnetPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mRefreshLayout.setOnLoadListener(this);
    }

    @Override
    public void initData() {
        super.initData();
                // The first request asks for page 1. The swipe listener is attached here, after
                // that request, and every swipe restarts at page 1.
                presenter.productList(mPage, 15, 4);
                mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPage = 1;
                        presenter.productList(mPage, 15, 4);
                    }
                });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wealth_fragment;
    }

    @Override
    public void setDataBalance(BalaneceMoney balaneceMoney) {
        // Posted as sticky so subscribers that register later still receive the latest balance.
        EventBus.getDefault().postSticky(balaneceMoney);
    }

    @Override
    public void setExchangeBalance(ExchangeMoney moneys) {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("adafas", "afdasfas");
        try {
            // EventBus throws if this instance is already registered; the exception is printed and
            // the fragment continues.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private UserBaseInfo findUserInfo;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusReceive(UserBaseInfo userBaseInfo) {
        if (isLogin) {
            findUserInfo = userBaseInfo;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pairs with the register in onStart, so events stop arriving while the fragment is
            // stopped.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void noData() {
        if (mPage == 1) {
            // An empty first page resets the adapter to an empty list. Both indicators are then
            // stopped whatever the page, which ends either a refresh or a load-more.
            setProductPageList(new ArrayList<>());
        }
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }


    @Override
    public void setProductPageList(List<ProductPageList> lists) {
        if (mPage == 1) {
            mlist.clear();
            // Page 1 adopts the presenter's list object; later pages append to it in place, so the
            // existing adapter sees the added rows.
            mlist = lists;
            mRefreshLayout.setRefreshing(false);
            wealthAdapter = new WealthAdapter(getActivity(), mlist);
            mListView.setAdapter(wealthAdapter);
            wealthAdapter.notifyDataSetChanged();
        } else {
            mlist.addAll(lists);
            wealthAdapter.notifyDataSetChanged();
            mRefreshLayout.setLoading(false);
        }
        // The listener is replaced on every result. It reads mlist when the click happens, so it
        // always indexes the current list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int productId = mlist.get(position).getProductId();
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoad() {
        mPage++;
        // mPage is raised before the request. showError lowers it on failure; for example, if page
        // 3 fails, mPage returns to 2.
        presenter.productList(mPage, 15, 4);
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
        if (mPage > 1) {
            mPage--;
        }
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void showLoading() {
    }
}
