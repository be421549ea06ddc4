package com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Load-more container around one scrollable child (a RecyclerView, directly or deeper). When the
 * child cannot scroll further down and the user drags up, a "加载中..." footer slides in from the
 * bottom and {@link OnLoadMoreListener#onLoad()} is called; {@link #finishLoadMore()} hides it.
 * Downward drags are left to the child and to a SwipeRefreshLayout around this layout:
 * {@link #canScrollVertically(int)} answers for the child.
 */
public class SuperEasyRefreshLayout extends FrameLayout {

    private static final float RESISTANCE = 0.5f;
    private static final int ANIM_DURATION = 200;

    private OnLoadMoreListener mListener;
    private View mTarget;
    private final LinearLayout mFooter;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private boolean mLoading;
    private boolean mDragging;
    private float mDownY, mLastY;
    /** How far the content is pushed up (0..mFooterHeight*1.5). */
    private float mOffset;
    private ValueAnimator mAnimator;

    public SuperEasyRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mFooterHeight = (int) (50 * density);

        mFooter = new LinearLayout(context);
        mFooter.setOrientation(LinearLayout.HORIZONTAL);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setBackgroundColor(Color.parseColor("#F2F2F2"));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbParams.rightMargin = (int) (8 * density);
        mFooter.addView(progressBar, pbParams);
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooter.addView(text);
        mFooter.setVisibility(INVISIBLE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    /** Hides the footer; safe to call when no load runs. */
    public void finishLoadMore() {
        mLoading = false;
        if (mOffset != 0 && !mDragging) {
            animateTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added last, so it is drawn over the content.
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));
        applyOffset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount() && mTarget == null; i++) {
                View child = getChildAt(i);
                if (child != mFooter) {
                    mTarget = findScrollable(child);
                    if (mTarget == null) {
                        mTarget = child;
                    }
                }
            }
        }
        return mTarget;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View target = getTarget();
        if (target != null && target.canScrollVertically(direction)) {
            return true;
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY())) {
                    mDragging = true;
                    mLastY = ev.getY();
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return false;
    }

    private boolean canStartDrag(float y) {
        View target = getTarget();
        return mListener != null && !mLoading && target != null
                && mDownY - y > mTouchSlop && !target.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (canStartDrag(y)) {
                        mDragging = true;
                        mLastY = y;
                    }
                    return true;
                }
                mOffset += (mLastY - y) * RESISTANCE;
                mLastY = y;
                if (mOffset < 0) {
                    mOffset = 0;
                } else if (mOffset > mFooterHeight * 1.5f) {
                    mOffset = mFooterHeight * 1.5f;
                }
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mFooterHeight && !mLoading) {
                        mLoading = true;
                        animateTo(mFooterHeight);
                        mListener.onLoad();
                    } else {
                        animateTo(mLoading ? mFooterHeight : 0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    /** Moves the content up by mOffset and slides the footer in from below by the same amount. */
    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter) {
                child.setTranslationY(-mOffset);
            }
        }
        mFooter.setTranslationY(mFooterHeight - mOffset);
        mFooter.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }
}
