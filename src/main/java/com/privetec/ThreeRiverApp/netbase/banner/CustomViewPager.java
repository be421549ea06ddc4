/*
 * Draws the pager's children in order of their horizontal distance from the pager's center on
 * screen, farthest first, so the child nearest the center is drawn last and ends up on top.
 * Distances come from screen coordinates and are cached in a sorted list plus a distance-to-index
 * map. The cache is rebuilt at the start of each drawing pass.
 */
package com.privetec.ThreeRiverApp.netbase.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 按照子View到中心的距离决定绘制顺序，离中心越近越后绘制（显示在上层）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Lets children draw into the padding area, so pages beside the current one can show
        // there.
        setClipToPadding(false);

        //是否保持子元素在用户滑动到屏幕边缘时的滚动效果。
        //OVER_SCROLL_NEVER：从不。
        //OVER_SCROLL_IF_CONTENT_SCROLLS：当子元素容纳不下时可以滚动，默认值。
        //OVER_SCROLL_ALWAYS：总是。
        setOverScrollMode(OVER_SCROLL_NEVER);


    }

    /**
     * Distances of every child from the pager center, sorted ascending after each rebuild.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();

    /**
     * Maps each stored distance key back to the child index that produced it.
     */
    private SparseArray<Integer> childIndex = new SparseArray<>();

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Rebuilds when i is 0, which starts a new pass, or when the child count no longer matches
        // the cached map.
        if (i == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            //获取当前 CustomViewPager的中心位置
            int viewCenterX = getViewCenterX(this);

            //循环遍历 每个item 到中心的 距离
            for (int position = 0; position < childCount; position++) {
                //获取item View 和 中心的 距离
                View child = getChildAt(position);
                int childCenterX = getViewCenterX(child);
                // The local variable shadows the field of the same name, so the field is reached
                // through this.
                int childCenterXAbs = Math.abs(viewCenterX - childCenterX);
                // A repeated distance is raised by one so two children equally far from the center
                // keep separate keys; e.g. distances 300, 0, 300 are stored as 300, 0, 301 and
                // sorted to 0, 300, 301.
                if (this.childIndex.get(childCenterXAbs) != null) {
                    childCenterXAbs++;
                }
                //存储 距离
                this.childCenterXAbs.add(childCenterXAbs);
                //存储 距离和item 索引的映射关系
                this.childIndex.append(childCenterXAbs, position);
            }
            //按照item到中心点的距离从小到大排序
            Collections.sort(this.childCenterXAbs);
        }
        //当前item的计算结果：先绘制距离远的
        int distance = childCenterXAbs.get(childCount - 1 - i);

        // i counts from the end of the ascending list; with the example above, i = 0, 1, 2 returns
        // children 2, 0, 1.
        return childIndex.get(distance);
    }

    /**
     * Screen x of the left edge plus half the width, so the pager and its children are measured in
     * one coordinate frame.
     */
    private int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }
}
