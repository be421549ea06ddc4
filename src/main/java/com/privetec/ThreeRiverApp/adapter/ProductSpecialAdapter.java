/*
 * Pages one tab per product type. Each page is a new ProductFragment that gets the type's name
 * under "title" and its id under "typeId" through its arguments, and the tab title reuses the
 * name.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privetec.ThreeRiverApp.fragments.ProductFragment;
import com.privetec.ThreeRiverApp.netbase.entity.ProductTitleList;

import java.util.List;

public class ProductSpecialAdapter extends FragmentPagerAdapter {
    private List<ProductTitleList> mList;

    public ProductSpecialAdapter(FragmentManager fm, List<ProductTitleList> list) {
        super(fm);
        mList=list;
    }
    @Override
    public CharSequence getPageTitle(int position) {//用来设置标题
        return mList.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none exists yet for a position, and
        // the arguments bundle keeps both values if the system recreates the page.
        Fragment f=new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",mList.get(position).getTypeName());
        bundle.putInt("typeId",mList.get(position).getTypeId());
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
