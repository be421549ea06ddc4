package com.privetec.ThreeRiverApp.netbase.widget;

/**
 * Content of a {@link PullToRefreshLayout}: tells the layout whether a pull may start.
 */
public interface Pullable {
    /** True when the content is at its top, so pulling down refreshes. */
    boolean canPullDown();

    /** True when the content shows its last row, so pulling up loads more. */
    boolean canPullUp();
}
