/*
 * Page transformer that scales pages vertically by their offset from the current position, with a
 * floor of 90 percent height.
 */
package com.privetec.ThreeRiverApp.netbase.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    //重写transformPage方法，view即为当前的页面，position即为当前页面在ViewPager中的位置，当该页面是ViewPager中显示的页面时position=0；
    // 当该页面位于ViewPager左侧时：position<0；当该页面位于ViewPager右侧时：position>0。
    // 根据ViewPager滑动的偏移，会瞬时改变View的position，并且改变的值在-1到1之间，
    // 例如，当页面1滑动到页面2的过程中，页面1由滑动前的position=0，到滑动结束时的positon=-1；页面2由滑动前的position=1到滑动结束时position=0
    @Override
    public void transformPage(View page, float position) {

        //设置缩小动画 （setScaleY  先对高进行调整）
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Scale is 1 - |position| clamped up to MIN_SCALE, e.g. position -0.05 gives 0.95
            // while -0.5 gives 0.9, so the shrink bottoms out within a tenth of a page.
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));// 设置缩放比例

        } else {
            page.setScaleY(MIN_SCALE);



        }

    }


}
