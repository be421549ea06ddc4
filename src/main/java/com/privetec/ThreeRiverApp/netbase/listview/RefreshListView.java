/*
 * Extends ListView with a pull-down header and a load-more footer, each hidden by a negative top
 * padding equal to its measured height. Touch moves at the top of the list pull the header down
 * and move CURRENT_STATE between pull-down, release and refreshing. Lifting the finger in the
 * release state calls onRefreshing. A scroll listener shows the footer and calls onLoadMore once
 * the last row is visible. The caller must then call refreshFinished or loadMoreFinished, or the
 * next refresh or load-more never starts.
 */
package com.privetec.ThreeRiverApp.netbase.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.R;

public class RefreshListView extends ListView {
    TextView tvRefreshState;
    private View header;
    private ImageView iv_refresh_arrow;
    private ProgressBar pb_refresh_progress;
    /**
     * Natural height of the header from measure(0, 0); used both as the hidden offset and as the
     * cap on how far the header can be pulled.
     */
    private int headerMeasureHeight;
    private static final int PULLDOWN_STATE = 0; // 下拉刷新状态
    private static final int RELEASE_STATE = 1; // 松开刷新状态
    private static final int REFRESHING_STATE = 2; // 正在刷新状态

    /**
     * Y of the touch-down point, or -1 while no gesture is being tracked; ACTION_UP puts it back
     * to -1.
     */
    private int downY = -1;
    private int CURRENT_STATE = PULLDOWN_STATE;

    private RotateAnimation up, down;
    private MyrefreshLinstener mListener;

    /**
     * initFooter also installs the scroll listener, so a later setOnScrollListener call on this
     * list would replace the load-more trigger.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
        initAnimation();
        initFooter();
    }

    /**
     * 初始化Footer的布局
     */
    private View footer;
    private int footerMeasuredHeight;

    private void initFooter() {
        // 1.布局
        footer = View.inflate(getContext(), R.layout.refresh_header, null);
        // 2.测量高度
        footer.measure(0, 0);
        // measure(0, 0) passes unspecified specs, so the view reports its natural height before it
        // is attached; a top padding of minus that height pushes it out of sight.
        footerMeasuredHeight = footer.getMeasuredHeight();
        // 3.开始时隐藏
        footer.setPadding(0, -footerMeasuredHeight, 0, 0);
        // 4.添加到Lv脚布局
        addFooterView(footer);
        // 5.滚轮监听
        setOnScrollListener(new MyOnScrollListener());
    }
    /**
     * Last adapter position, header and footer included, saved when load-more starts so
     * loadMoreFinished can scroll back to it.
     */
    private int lastPosition;
    /**
     * 设置滚动监听
     */
    class MyOnScrollListener implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {// 4.滚动状态改变时
            // Checked only when scrolling stops or a fling starts, not in onScroll; isLoadMore
            // keeps a second onLoadMore from firing before loadMoreFinished.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    || SCROLL_STATE_FLING == scrollState) {
                // 1.得到最后一个Item的position
                lastPosition = getCount() - 1;
                // 2.判断最后可见Item和整个Lv数据集的条目数
                if (getLastVisiblePosition() == lastPosition && !isLoadMore) {
                    // 3.已经到了最后，显示加载更多
                    isLoadMore = true;
                    // 4.显示footerview
                    footer.setPadding(0, 0, 0, 0);
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {// 5.滚动时

        }
    }

    /**
     * 加载更多的时候需要的一个标识
     */
    private boolean isLoadMore = false;

    /**
     * 初始化上拉 或者下拉动画
     */
    private void initAnimation() {
        up = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        up.setDuration(300);
        up.setFillAfter(true);

        down = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        down.setDuration(300);
        down.setFillAfter(true);
    }

    /**
     * 初始化头布局
     */
    private void initHeader() {
        header = View.inflate(getContext(), R.layout.refresh_footer, null);
        tvRefreshState = header.findViewById(R.id.tv_refresh_state);
        pb_refresh_progress = header
                .findViewById(R.id.pb_refresh_progress);

        header.measure(0, 0);
        headerMeasureHeight = header.getMeasuredHeight();
        // Same hiding scheme as the footer: padding of minus the measured height hides it, 0 shows
        // it fully.
        header.setPadding(0, -headerMeasureHeight, 0, 0);
        this.addHeaderView(header);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener set, every touch returns false below and never reaches ListView's own
        // handling, so setMyrefreshLinstener must be called before the list responds to touch.
        if (mListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 如果在item0位置显示开始显示头布局并且拖动距离大于头布局高度松开刷新
                    if (downY == -1) {
                        // If no ACTION_DOWN was recorded for this gesture, the first move point
                        // becomes the start.
                        downY = (int) ev.getY();
                    }
                    int moveY = (int) ev.getY();
                    int moveDistance = moveY - downY;// 滑动的距离
                    // Takes over the drag only when item 0 is showing, no refresh is running and
                    // the finger has moved down; otherwise the event falls through to normal
                    // scrolling.
                    if (getFirstVisiblePosition() == 0
                            && CURRENT_STATE != REFRESHING_STATE
                            && moveDistance > 0) {
                        // With a 100 px header: a 60 px drag gives -40 (partly shown, pull-down),
                        // 150 px gives 50 (release), 250 px gives 150, capped to 100 below. At
                        // exactly 0 the state is left as it was.
                        int paddingTop = moveDistance - headerMeasureHeight;// 设置当前需要显示的高度

                        if (paddingTop < 0 && CURRENT_STATE != PULLDOWN_STATE) {
                            CURRENT_STATE = PULLDOWN_STATE;
                            switchState(CURRENT_STATE);
                        } else if (paddingTop > 0 && CURRENT_STATE != RELEASE_STATE) {
                            CURRENT_STATE = RELEASE_STATE;
                            switchState(CURRENT_STATE);
                        }
                        // 设置 最大显示为头布局的高度
                        if (paddingTop >= headerMeasureHeight) {
                            paddingTop = headerMeasureHeight;
                        }
                        // Returning true skips super, so the list itself does not scroll while the
                        // header is pulled.
                        header.setPadding(0, paddingTop, 0, 0);
                        // 拖动头布局时消费该事件
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    downY = -1;
                    // Pull-down hides the header again; release shows it fully, switches to
                    // refreshing and calls onRefreshing; in refreshing nothing changes until
                    // refreshFinished.
                    if (CURRENT_STATE == PULLDOWN_STATE) {
                        header.setPadding(0, -headerMeasureHeight, 0, 0);
                    } else if (CURRENT_STATE == RELEASE_STATE) {
                        CURRENT_STATE = REFRESHING_STATE;
                        switchState(CURRENT_STATE);
                        header.setPadding(0, 0, 0, 0);
                        if (mListener != null) {
                            mListener.onRefreshing();
                        }
                    }
                    break;
            }
        } else {
            // 如果mListener为空  抛出并打印一个 IllegalAccessException
            try {
                throw new IllegalAccessException("the RefreshListView's MyrefreshLinstener hasn't been created yet! ");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            }
        }
            return super.onTouchEvent(ev);

    }

    /**
     * @param currentState 要切换到的状态
     */
    private void switchState(int currentState) {
        // Each state changes only part of the header: release sets only the text and refreshing
        // only shows the progress bar, so during a refresh the text still reads the release
        // prompt.
        switch (currentState) {
            case PULLDOWN_STATE:
                tvRefreshState.setText("下拉刷新");
                pb_refresh_progress.setVisibility(View.INVISIBLE);
                break;
            case RELEASE_STATE:
                tvRefreshState.setText("松开刷新");
                break;
            case REFRESHING_STATE:
                pb_refresh_progress.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 下拉刷新数据完成
     *
     * @param isRefreshNewsData true 表示刷新到了数据，false表示没有数据
     */
    public void refreshFinished(boolean isRefreshNewsData) {
        // Resets text, progress bar, state and padding, which lets the next pull start a refresh
        // again; false also shows a network-error toast.
        tvRefreshState.setText("下拉刷新");
        pb_refresh_progress.setVisibility(View.INVISIBLE);
        CURRENT_STATE = PULLDOWN_STATE;
        header.setPadding(0, -headerMeasureHeight, 0, 0);
        if (!isRefreshNewsData) {
            Toast.makeText(getContext(), "亲，网络出问题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: with a header, 10 rows and the footer, lastPosition was 11; once 10 rows are
     * appended, position 11 is the first new row, so the list scrolls to it.
     */
    public void loadMoreFinished() {
        //1.隐藏原布局
        footer.setPadding(0, -footerMeasuredHeight, 0, 0);
        //得还原加载更多的状态
        isLoadMore = false;
        //加载更多后当前的条目就是加载更多之前的条目数了
        // 所以当加载完成  直接定位到上面来
        setSelection(lastPosition);
    }

    /**
     * True from onLoadMore until loadMoreFinished, while the next page is being asked for.
     */
    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * 暴露给使用者的接口 在主线程中回调方法
     */
    public interface MyrefreshLinstener {
        public void onRefreshing();
        /**
         * 加载更多
         */
        public void onLoadMore();
    }

    /**
     * Replaces any earlier listener; its callbacks come from the touch and scroll handlers above.
     */
    public void setMyrefreshLinstener(MyrefreshLinstener listener) {
        mListener = listener;
    }
}
