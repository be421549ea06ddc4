/*
 * Lays out its first XML child between a header and a footer that it inflates itself, shifting all
 * three by mPullDistance. The header slides in from above, or the footer from below.
 * startPullIfNeeded decides whether a vertical drag past the touch slop becomes a down pull or an
 * up pull. pull() adds damped distance and moves mState between INIT and the release states.
 * release() either snaps back, or parks the header or footer and calls the listener; refreshFinish
 * then shows the result and, after a pause, animates back to INIT.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * Holds one content view (best a {@link Pullable}, e.g. {@link PullableListView}) between a
 * header and a footer of its own. Pulling the content down at its top and releasing past the
 * header height calls {@link OnRefreshListener#onRefresh()}; pulling up at its end calls
 * {@link OnRefreshListener#onLoadMore()}. {@link #refreshFinish(int)} shows the result briefly and
 * hides the header/footer again.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * These are result codes for refreshFinish; any value other than SUCCEED shows the failure
     * text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * A new pull can start only in INIT. DONE lasts from refreshFinish until the animation back to
     * zero ends uncancelled.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /**
     * This is the direction of the current drag. startPullIfNeeded fixes it, and it is cleared on
     * ACTION_DOWN and in release.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DOWN = 1;
    private static final int MODE_UP = 2;

    /**
     * The content moves half as far as the finger, so a 200px drag gives a 100px pull distance.
     */
    private static final float RESISTANCE = 0.5f;
    private static final int ANIM_DURATION = 200;
    private static final int RESULT_SHOW_TIME = 500;

    private OnRefreshListener mListener;
    private View mHeader, mContent, mFooter;
    private TextView mHeaderText, mFooterText;
    private ProgressBar mHeaderProgress, mFooterProgress;

    private int mState = INIT;
    private int mMode = MODE_NONE;
    /** Positive while the content is pulled down, negative while pulled up. */
    private float mPullDistance;
    /**
     * mDownY is where the gesture began and is compared against the touch slop. mLastY is the
     * previous event's y, so pull() receives per-event deltas.
     */
    private float mDownY, mLastY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first XML child becomes the content. addView(mHeader, 0) then moves it off index 0,
        // so later code uses mContent rather than an index.
        mContent = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mHeader = inflater.inflate(R.layout.widget_pull_to_refresh_state, this, false);
        mFooter = inflater.inflate(R.layout.widget_pull_to_refresh_state, this, false);
        addView(mHeader, 0);
        addView(mFooter);
        mHeaderText = mHeader.findViewById(R.id.pull_to_refresh_text);
        mHeaderProgress = mHeader.findViewById(R.id.pull_to_refresh_progress);
        mFooterText = mFooter.findViewById(R.id.pull_to_refresh_text);
        mFooterProgress = mFooter.findViewById(R.id.pull_to_refresh_progress);
        // Sets the idle texts and hides both progress bars before the first pull.
        showState();
    }

    /**
     * Ends a refresh or a load-more, whichever is running, showing its result (SUCCEED or FAIL);
     * does nothing otherwise.
     */
    public void refreshFinish(int result) {
        if (mState != REFRESHING && mState != LOADING) {
            return;
        }
        if (mState == REFRESHING) {
            mHeaderText.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
            mHeaderProgress.setVisibility(GONE);
        } else {
            mFooterText.setText(result == SUCCEED ? "加载成功" : "加载失败");
            mFooterProgress.setVisibility(GONE);
        }
        // DONE blocks new pulls, because startPullIfNeeded requires INIT, while the result text is
        // showing.
        mState = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDetachedFromWindow may have reset DONE to INIT in the meantime; in that case
                // nothing is animated.
                if (mState == DONE) {
                    animateTo(0, INIT);
                }
            }
        }, RESULT_SHOW_TIME);
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Example: with mPullDistance 80 and a 60px header, the header spans 20..80 and the
        // content starts at 80. A negative distance moves the content up and the footer into view
        // from below.
        int offset = (int) mPullDistance;
        int contentHeight = mContent.getMeasuredHeight();
        mHeader.layout(0, offset - mHeader.getMeasuredHeight(), width, offset);
        mContent.layout(0, offset, width, offset + contentHeight);
        mFooter.layout(0, offset + contentHeight, width, offset + contentHeight + mFooter.getMeasuredHeight());
    }

    /** Answers for the content, so that a SwipeRefreshLayout around this layout pulls only at its top. */
    @Override
    public boolean canScrollVertically(int direction) {
        return mContent.canScrollVertically(direction);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start of every gesture is recorded even though it is not intercepted, so a
                // later ACTION_MOVE can measure its distance from here.
                mDownY = mLastY = ev.getY();
                mMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a pull starts this returns true: the content gets ACTION_CANCEL, and the
                // rest of the gesture goes to onTouchEvent.
                return startPullIfNeeded(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                mMode = MODE_NONE;
                // Returning true claims a gesture that no child took, such as one on empty space,
                // so that its moves still arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_NONE) {
                    startPullIfNeeded(y);
                    return true;
                }
                // mLastY was set by startPullIfNeeded, so the first delta is measured from the
                // point where the pull began.
                pull(y - mLastY);
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startPullIfNeeded(float y) {
        // If there is no listener, a refresh or load is running, or a direction is already chosen,
        // this only reports whether a pull is already under way.
        if (mListener == null || mState != INIT || mMode != MODE_NONE) {
            return mMode != MODE_NONE;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mMode = MODE_DOWN;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mMode = MODE_UP;
        } else {
            return false;
        }
        // Deltas start from here, so the slop distance itself does not move the content.
        mLastY = y;
        // Stops a running snap-back, so the new pull continues from the current distance instead
        // of fighting the animator.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getParent() != null) {
            // Keeps an enclosing scroller, such as a SwipeRefreshLayout, from taking over the rest
            // of this drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    protected boolean canPullDown() {
        if (mContent instanceof Pullable) {
            return ((Pullable) mContent).canPullDown();
        }
        // For content that is not Pullable, a down pull is allowed when the content cannot scroll
        // further up (direction -1).
        return !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mContent instanceof Pullable) {
            return ((Pullable) mContent).canPullUp();
        }
        return !mContent.canScrollVertically(1);
    }

    private void pull(float dy) {
        mPullDistance += dy * RESISTANCE;
        if (mMode == MODE_DOWN) {
            // Clamping at zero stops a drag back past the start from turning a down pull into an
            // up pull; the up branch mirrors this.
            if (mPullDistance < 0) {
                mPullDistance = 0;
            }
            // Example: with a 120px header, a distance of 130 gives RELEASE_TO_REFRESH, and
            // dragging back to 100 returns to INIT.
            mState = mPullDistance >= mHeader.getHeight() ? RELEASE_TO_REFRESH : INIT;
        } else {
            if (mPullDistance > 0) {
                mPullDistance = 0;
            }
            mState = -mPullDistance >= mFooter.getHeight() ? RELEASE_TO_LOAD : INIT;
        }
        showState();
        // onLayout reads mPullDistance, so the relayout is what actually moves the views.
        requestLayout();
    }

    private void release() {
        int mode = mMode;
        mMode = MODE_NONE;
        // Taps and short drags that never became a pull leave the state and position alone.
        if (mode == MODE_NONE) {
            return;
        }
        if (mState == RELEASE_TO_REFRESH) {
            mState = REFRESHING;
            showState();
            // Parks the header fully visible while refreshing. mListener is non-null here, because
            // a pull only starts when a listener is set.
            animateTo(mHeader.getHeight(), REFRESHING);
            mListener.onRefresh();
        } else if (mState == RELEASE_TO_LOAD) {
            mState = LOADING;
            showState();
            animateTo(-mFooter.getHeight(), LOADING);
            mListener.onLoadMore();
        } else {
            // The pull was shorter than the header or footer height, so it snaps back to zero.
            animateTo(0, INIT);
        }
    }

    /**
     * Only an INIT endState has an effect: an uncancelled animation then returns the texts to
     * idle. For REFRESHING or LOADING targets, the state set before the call is kept.
     */
    private void animateTo(float target, final int endState) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mPullDistance, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPullDistance = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Each animation has its own flag, because cancel() also triggers onAnimationEnd. A
            // cancelled snap-back must not reset the state under a new pull.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && endState == INIT) {
                    mState = INIT;
                    showState();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * INIT updates both sides and hides both progress bars, while the other states update only the
     * side being pulled. DONE changes nothing, which leaves the result text set by refreshFinish.
     */
    private void showState() {
        switch (mState) {
            case INIT:
                mHeaderText.setText("下拉刷新");
                mFooterText.setText("上拉加载更多");
                mHeaderProgress.setVisibility(GONE);
                mFooterProgress.setVisibility(GONE);
                break;
            case RELEASE_TO_REFRESH:
                mHeaderText.setText("释放立即刷新");
                break;
            case REFRESHING:
                mHeaderText.setText("正在刷新...");
                mHeaderProgress.setVisibility(VISIBLE);
                break;
            case RELEASE_TO_LOAD:
                mFooterText.setText("释放立即加载");
                break;
            case LOADING:
                mFooterText.setText("正在加载...");
                mFooterProgress.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A detached view cannot finish its pending snap-back, so an interrupted DONE is reset at
        // once to the idle position and texts.
        if (mState == DONE) {
            mState = INIT;
            mPullDistance = 0;
            showState();
        }
    }

    /**
     * Both callbacks run on the main thread when the user releases a pull.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
