/*
 * Attaches to a RecyclerView as a touch listener and turns horizontal drags on a row into
 * horizontal scrolling of that row's view. On ACTION_DOWN it either closes a row that is already
 * open and swallows the rest of that gesture, or remembers the touched row and its range from the
 * Callback. A move that is mostly horizontal and past the touch slop makes it intercept, after
 * which onTouchEvent scrolls the row and, on release, animates it open or closed. reset runs at
 * the end of a gesture and frees the velocity tracker.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe a RecyclerView row to the left to reveal the view that sits past its right edge (the
 * row's width beyond the screen, given by {@link Callback#getHorizontalRange}). The row's
 * itemView is scrolled horizontally within [0, range]; on release it snaps open or closed.
 * Touching any other place while a row is open closes it.
 * <p>
 * The open state is read from the rows themselves (their scrollX), so several helpers attached to
 * the same RecyclerView agree with each other.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private static final int ANIM_DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;
    /**
     * Four times the system minimum fling speed, so only a clearly fast release decides open or
     * closed by its direction.
     */
    private final int mMinFling;

    /**
     * The row being dragged, set on down only when its range is positive; null means this gesture
     * is ignored.
     */
    private View mTargetView;
    /**
     * Width in pixels the row may scroll, which is also its scrollX when fully open.
     */
    private int mRange;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    /** True while the rest of a gesture is swallowed after closing an open row. */
    private boolean mSwallow;
    private VelocityTracker mVelocityTracker;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDragging = false;
                mSwallow = false;
                mTargetView = null;
                mDownX = mLastX = x;
                mDownY = y;
                View touched = mCallback.findTargetView(x, y);
                // Any row with a nonzero scrollX counts as open, including one that is still
                // animating.
                View open = findOpenRow(rv);
                if (open != null) {
                    // A tap on the revealed part of the open row goes to that row's buttons.
                    if (open == touched && x >= open.getRight() - open.getScrollX()) {
                        return false;
                    }
                    // Returning true makes the RecyclerView send the rest of this gesture to
                    // onTouchEvent, where mSwallow drops it until up or cancel, so the tap that
                    // closes a row does not also click or scroll.
                    animateTo(open, 0);
                    mSwallow = true;
                    return true;
                }
                // No row becomes a drag target while the list itself is still scrolling, so a
                // fling is not mistaken for a swipe.
                if (touched != null && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(touched);
                    int range = holder == null ? 0 : mCallback.getHorizontalRange(holder);
                    if (range > 0) {
                        mTargetView = touched;
                        mRange = range;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mTargetView == null) {
                    return false;
                }
                float dx = x - mDownX;
                float dy = y - mDownY;
                // The horizontal distance must beat both the slop and the vertical distance, so
                // vertical list scrolling is left alone; for example, dx 30 and dy 10 with a slop
                // of 24 starts a drag.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = x;
                    obtainVelocityTracker().addMovement(e);
                    if (rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mSwallow) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                reset();
            }
            return;
        }
        if (!mDragging || mTargetView == null) {
            return;
        }
        obtainVelocityTracker().addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float x = e.getX();
                // Moving the finger left lowers x and raises scrollX, pushing the row left; clamp
                // keeps the result between 0 and mRange.
                int scroll = (int) (mTargetView.getScrollX() + (mLastX - x));
                mTargetView.scrollTo(clamp(scroll), 0);
                mLastX = x;
                break;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float vx = mVelocityTracker.getXVelocity();
                int scrollX = mTargetView.getScrollX();
                boolean open;
                // A fast release decides by direction, with leftward opening; otherwise the row
                // opens when dragged past half its range, for example 130 of 240.
                if (Math.abs(vx) > mMinFling) {
                    open = vx < 0;
                } else {
                    open = scrollX > mRange / 2;
                }
                animateTo(mTargetView, open ? mRange : 0);
                reset();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                animateTo(mTargetView, 0);
                reset();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private View findOpenRow(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getScrollX() != 0) {
                return child;
            }
        }
        return null;
    }

    private int clamp(int scroll) {
        if (scroll < 0) {
            return 0;
        }
        return scroll > mRange ? mRange : scroll;
    }

    private void animateTo(View row, int scrollX) {
        // Animates the scrollX property through its setter, starting from the current offset so
        // that a half-dragged row moves smoothly.
        ObjectAnimator animator = ObjectAnimator.ofInt(row, "scrollX", row.getScrollX(), scrollX);
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    private VelocityTracker obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        return mVelocityTracker;
    }

    private void reset() {
        mDragging = false;
        mSwallow = false;
        mTargetView = null;
        if (mVelocityTracker != null) {
            // The tracker is pooled by the system, so it is recycled and dropped after every
            // gesture and obtained anew on the next drag.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Supplied by the adapter: the revealed width of a row, and the hit testing.
     */
    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
