/*
 * Banner widget that owns its pager and dot row, both made in the constructor. setPages swaps in a
 * new adapter and rebuilds the dots from the same list, and the pager's page-change listener keeps
 * the lit dot in step with the visible page. The adapter reads mDatas and mCreator only when the
 * pager asks for a page, so both must be set first.
 */
package com.privetec.ThreeRiverApp.netbase.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a {@link CustomViewPager} with one page per data item, built by the pages'
 * {@link ViewHolder}s from a {@link HolderCreator}, and a row of dots at the bottom. A tap on a
 * page calls {@link BannerPageClickListener#onPageClick(View, int)} with the data index.
 */
public class BannerView extends RelativeLayout {

    private final CustomViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<View> mDots = new ArrayList<>();

    private List<?> mDatas;
    private HolderCreator<? extends ViewHolder> mCreator;
    private BannerPageClickListener mClickListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        mViewPager = new CustomViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        // 8dp above the bottom edge, turned into pixels with the screen density.
        indicatorParams.bottomMargin = (int) (8 * density);
        addView(mIndicator, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /**
     * Shows one page per item of {@code datas}; may be called again to replace all pages.
     */
    public void setPages(List<?> datas, HolderCreator<? extends ViewHolder> creator) {
        // datas must not be null: buildDots and getCount call size() on it.
        mDatas = datas;
        mCreator = creator;
        // A fresh adapter each call makes the pager drop and rebuild every page instead of reusing
        // old ones.
        mViewPager.setAdapter(new BannerAdapter());
        buildDots();
        // Lights the first dot to match the new adapter's first page.
        selectDot(0);
    }

    private void buildDots() {
        mIndicator.removeAllViews();
        mDots.clear();
        int count = mDatas.size();
        // One page or none gets no dots, leaving mDots empty, so selectDot then changes nothing.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2.0 each dot is 12px square with 6px on each side, 24px per dot.
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // A new drawable per dot on each call: white for the selected page, translucent white
            // for the rest.
            shape.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mDots.get(i).setBackgroundDrawable(shape);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets its own holder, since a holder keeps the one view it created.
            ViewHolder holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // position is final and captured per page, so it reports the data index
                        // even after pages are destroyed and rebuilt by swiping.
                        mClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            // The view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        /**
         * @param position index of the tapped page's item in the list given to setPages
         */
        void onPageClick(View view, int position);
    }
}
