/*
 * Wraps an inflated layout of a swipe-refresh view, a RecyclerView and a footer, and routes both
 * gestures to one listener. A pull down calls onRefresh unless a load-more is running. Scrolling
 * down to the end, or an upward drag on a list too short to scroll, goes through loadMore, which
 * sets mLoadingMore and shows the footer. The caller sets a layout manager, an adapter and a
 * listener, and must call setPullLoadMoreCompleted after each refresh or load so that the next one
 * can start.
 */
package com.privetec.ThreeRiverApp.netbase.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a footer below. Pulling down calls
 * {@link PullLoadMoreListener#onRefresh()}; reaching the end of the list (or dragging up there)
 * shows the footer and calls {@link PullLoadMoreListener#onLoadMore()}.
 * {@link #setPullLoadMoreCompleted()} stops both.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mFooterView;
    private TextView mFooterText;
    private PullLoadMoreListener mListener;
    /**
     * True from loadMore until setPullLoadMoreCompleted; while set, it blocks both refreshes and
     * further loads.
     */
    private boolean mLoadingMore;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true places the layout's views inside this LinearLayout, which is why the
        // findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.pull_load_more_recycler_view, this, true);
        mSwipeRefreshLayout = findViewById(R.id.pull_load_more_swipe);
        mRecyclerView = findViewById(R.id.pull_load_more_recycler);
        mFooterView = findViewById(R.id.pull_load_more_footer);
        mFooterText = findViewById(R.id.pull_load_more_footer_text);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load-more is refused by stopping the spinner at once, so the
                // two requests never overlap.
                if (mListener != null && !mLoadingMore) {
                    mListener.onRefresh();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling toward the end, and canScrollVertically(1) false means
                // the bottom is reached; every such scroll event calls loadMore, which ignores
                // repeats while mLoadingMore is set.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // A list too short to scroll still loads more when dragged up.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float mDownY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = e.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a list that cannot scroll either way takes this path, since a
                        // scrollable one reaches loadMore through onScrolled; for example, down at
                        // 600 and up at 560 with a slop of 24 gives 40, enough to load.
                        if (mDownY - e.getY() > touchSlop && !rv.canScrollVertically(1)
                                && !rv.canScrollVertically(-1)) {
                            loadMore();
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void loadMore() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // No load starts without a listener, during a load or a refresh, or with a missing or
        // empty adapter, so an empty list never shows the footer.
        if (mListener == null || mLoadingMore || mSwipeRefreshLayout.isRefreshing()
                || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setVisibility(VISIBLE);
        mListener.onLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setFooterViewText(CharSequence text) {
        mFooterText.setText(text);
    }

    /** One vertical column. */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /** A vertical grid of {@code spanCount} columns. */
    public void setGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    /** Stops the refresh spinner and hides the load-more footer; safe to call at any time. */
    public void setPullLoadMoreCompleted() {
        mLoadingMore = false;
        // Both are cleared together because either one may be running, and callers need not track
        // which.
        mSwipeRefreshLayout.setRefreshing(false);
        mFooterView.setVisibility(GONE);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
