/*
 * Backs a ViewPager with a fixed list of fragments, the page count being the size of that list.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments; tab titles come from the list at the same position.
 */
public class ProductFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ProductFragmentAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {//用来设置标题
        // The title list needs an entry for every fragment, or a page past its end throws
        // IndexOutOfBoundsException.
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance that the caller passed in.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
