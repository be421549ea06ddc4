package com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh;

import android.content.Context;
import android.util.AttributeSet;

import com.privetec.ThreeRiverApp.netbase.widget.PullToRefreshLayout;

/**
 * The load-more half of {@link PullToRefreshLayout}: pulling up at the end of the content calls
 * {@link OnLoadMoreListener#onLoad()}, and {@link #finishLoadMore()} hides the footer. Pulling
 * down is left to the SwipeRefreshLayout around it.
 */
public class SuperEasyRefreshLayout extends PullToRefreshLayout {

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                listener.onLoad();
            }
        });
    }

    /** Safe to call when no load runs. */
    public void finishLoadMore() {
        refreshFinish(SUCCEED);
    }

    @Override
    protected boolean canPullDown() {
        return false;
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }
}
