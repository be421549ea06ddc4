/*
 * Extends the pull-down refresh layout so that the ListView it wraps also loads more at the
 * bottom. onLayout finds the first ListView child once and hooks its scroll callback, and
 * dispatchTouchEvent records where a drag starts and ends. Both paths ask canLoad whether the last
 * row is visible and the finger has moved up by at least the touch slop; if so, load adds the
 * footer and tells the listener. The caller must call setLoading(false) when its data arrives, or
 * no further load can start.
 */
package com.privetec.ThreeRiverApp.netbase.listview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privetec.ThreeRiverApp.R;

/**
 * SwipeRefreshLayout (pull down to refresh) around a ListView that also loads more: when the last
 * row is visible and the user drags up, the footer "加载中..." is added to the list and
 * {@link OnLoadListener#onLoad()} is called. {@link #setLoading(boolean) setLoading(false)}
 * removes the footer again.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * Set lazily in onLayout and null until the first layout pass, so canLoad refuses to load
     * before then.
     */
    private ListView mListView;
    private View mFooter;
    private OnLoadListener mOnLoadListener;
    private boolean mLoading;
    private final int mTouchSlop;
    private float mDownY, mLastY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = LayoutInflater.from(context).inflate(R.layout.refresh_header, null, false);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    mListView = (ListView) getChildAt(i);
                    // ACTION_UP resets both Y values to 0, so scroll events after the finger
                    // lifts, such as a fling reaching the end, never pass canLoad; only scrolling
                    // while the finger is dragging up can load from here.
                    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            if (canLoad()) {
                                load();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getY();
                if (canLoad()) {
                    load();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = event.getY();
                // canLoad is evaluated before the Y values are cleared, because after the reset
                // the distance would be 0 and could never reach the slop.
                boolean load = canLoad();
                mDownY = mLastY = 0;
                if (load) {
                    load();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** At the last row, dragged up, nothing loading or refreshing, and rows exist. */
    private boolean canLoad() {
        if (mListView == null || mOnLoadListener == null || mLoading || isRefreshing()) {
            return false;
        }
        ListAdapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        // With 10 rows the last visible position must be 9; a drag from y 500 to y 470 with a slop
        // of 24 gives 30, which is enough to load.
        boolean atBottom = mListView.getLastVisiblePosition() == adapter.getCount() - 1;
        return atBottom && mDownY - mLastY >= mTouchSlop;
    }

    private void load() {
        // The loading flag is set before the listener is called, so neither a synchronous callback
        // nor the next touch event can start a second load.
        setLoading(true);
        mOnLoadListener.onLoad();
    }

    /** Shows (true) or removes (false) the load-more footer of the list. */
    public void setLoading(boolean loading) {
        if (mListView == null) {
            mLoading = loading;
            return;
        }
        // The footer changes only on a real state change, so repeated calls with the same value
        // never add it twice or remove it when it is absent; it is added as not selectable.
        if (loading && !mLoading) {
            mListView.addFooterView(mFooter, null, false);
        } else if (!loading && mLoading) {
            mListView.removeFooterView(mFooter);
        }
        mLoading = loading;
        if (!loading) {
            // Clearing the drag distance stops the next scroll callback from loading again with a
            // stale drag.
            mDownY = mLastY = 0;
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
