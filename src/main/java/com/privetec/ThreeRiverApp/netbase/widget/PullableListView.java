/*
 * Tells PullToRefreshLayout to start a pull only at an edge of the list. canPullDown needs row 0
 * visible with its top not above the top padding. canPullUp needs the last adapter row visible
 * with its bottom inside the bottom padding.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView content of a {@link PullToRefreshLayout}.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0) {
            // An empty list can always be refreshed.
            return true;
        }
        View first = getChildAt(0);
        // A first row scrolled partly above the padding gives a negative margin here, so the list
        // scrolls instead of pulling.
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        int count = getCount();
        if (getAdapter() == null || count == 0) {
            // Nothing to append to.
            return false;
        }
        // getChildAt indexes only the rows on screen, so this is the last visible row.
        View last = getChildAt(getChildCount() - 1);
        return getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= getHeight() - getPaddingBottom();
    }
}
