/*
 * News tab screen. One page counter, mPage, drives the paging: onRefreshing sets it to 1,
 * onLoadMore raises it, and setNoData and showError lower it when a pull-up brings nothing, so the
 * same page is asked for again. Each news reply either replaces the list (page 1) or appends to
 * it, then ends the list view's matching refresh or load-more state.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.H5Activity;
import com.privetec.ThreeRiverApp.adapter.FindListViewAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.BannerViewHolder;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;
import com.privetec.ThreeRiverApp.netbase.banner.HolderCreator;
import com.privetec.ThreeRiverApp.netbase.entity.FindListNews;
import com.privetec.ThreeRiverApp.netbase.entity.FindNews;
import com.privetec.ThreeRiverApp.netbase.entity.ListBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;
import com.privetec.ThreeRiverApp.presenter.FindFragmentPresenter;
import com.privetec.ThreeRiverApp.utils.NetworkUtil;
import com.privetec.ThreeRiverApp.views.FindFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现 tab: a banner (a tap opens its page) over the news list, which pages on pull-up and
 * reloads on pull-down.
 */
public class FindFragment extends BaseFragment<FindFragmentPresenter> implements FindFragmentView, RefreshListView.MyrefreshLinstener {

    @BindView(R.id.find_banner)
    BannerView mBannerView;
    @BindView(R.id.find_listview)
    RefreshListView mListView;
    @BindView(R.id.find_no_data)
    TextView mTextNoData;

    private static final int PAGE_SIZE = 10;
    //轮播图的位置类型（首页为1）
    private static final int BANNER_TYPE = 2;

    private List<ListBeen> lists;
    private List<FindListNews> mList = new ArrayList<>();
    private FindListViewAdapter mAdapter;
    /**
     * Page last requested, starting at 1; the reply handlers read it to choose between replace and
     * append, so it must change before the request is sent.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    protected FindFragmentPresenter createPresenter() {
        return new FindFragmentPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mListView.setMyrefreshLinstener(this);
        mBannerView.setBannerPageClickListener(new BannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    // position indexes lists, which fits because setData builds the banner pages
                    // from lists in the same order.
                    intent.putExtra("url", lists.get(position).getMsgUrl());
                    intent.putExtra("title", lists.get(position).getMsgTitle());
                    startActivity(intent);
                } else {
                    setPromptDialog("请检查您的网络");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new FindListViewAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        // Same banner request as onRefreshing, so a pull-down reloads the same banner.
        presenter.findRotationChart(1, 3, BANNER_TYPE);
        presenter.findNews(mPage, PAGE_SIZE);
    }

    //轮播图
    @Override
    public void setData(RotationChart rotationChart) {
        this.lists = rotationChart.getListBeens();
        // Only the image URL strings go to the banner, matching BannerViewHolder's String data; a
        // null lists gives no pages and no dots.
        List list = new ArrayList();
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                list.add(lists.get(i).getImgUrl());
            }
        }
        mBannerView.setPages(list, new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    //新闻列表
    @Override
    public void setDataFindNews(FindNews findNews) {
        List<FindListNews> news = findNews.getList();
        // Null or empty counts as an empty page: on page 1 the list empties and the no-data text
        // shows.
        if (news == null || news.isEmpty()) {
            setNoData();
            return;
        }
        mTextNoData.setVisibility(View.GONE);
        // Page 1 comes from initData or a pull-down, so it replaces whatever was shown; later
        // pages append.
        if (mPage == 1) {
            mList.clear();
            mList.addAll(news);
            mAdapter.notifyDataSetChanged();
            mListView.refreshFinished(true);
        } else {
            mList.addAll(news);
            mAdapter.notifyDataSetChanged();
            mListView.loadMoreFinished();
        }
    }

    //没有更多新闻
    @Override
    public void setNoData() {
        if (mPage == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mTextNoData.setVisibility(View.VISIBLE);
            mListView.refreshFinished(true);
        } else {
            //停在最后一页，下次上拉重新请求它
            mPage--;
            mListView.loadMoreFinished();
        }
    }

    @Override
    public void onRefreshing() {
        // Reset before the requests so the news reply for this pull-down takes the replace branch.
        mPage = 1;
        presenter.findRotationChart(1, 3, BANNER_TYPE);
        presenter.findNews(mPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // Raised before sending; the failure paths lower it back.
        mPage++;
        presenter.findNews(mPage, PAGE_SIZE);
    }

    //不弹出错误提示，与其他标签页一致；加载失败的一页下次上拉重新请求
    @Override
    public void showError(String msg) {
        // Only a failed pull-up undoes the page increment; a failed page 1 keeps mPage at 1.
        if (mListView.isLoadMore()) {
            mPage--;
            mListView.loadMoreFinished();
        }
        // Runs on every failure, so a pull-down spinner stops even though no error is shown.
        mListView.refreshFinished(true);
    }
}
