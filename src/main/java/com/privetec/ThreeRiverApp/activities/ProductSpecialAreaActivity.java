/*
 * Requests the product types for product class 1 and turns them into tabs, each backed by
 * ProductSpecialAdapter. setTitleList does the layout work once the list arrives. With no types it
 * only shows the no-data text; otherwise it hides that text, picks the tab mode, sets the page
 * limit and adapter, and then binds the tabs to the pager. The tab colors are set in initData so
 * they are in place before the tabs exist.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ProductSpecialAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.ProductTitleList;
import com.privetec.ThreeRiverApp.presenter.ProductSpeciaAreaPresenter;
import com.privetec.ThreeRiverApp.views.ProductSpeciaAreaView;

import java.util.List;

/**
 * 产品专区: one tab per product type of the mall products (productClass 1); each tab is a
 * ProductFragment showing the products of that type.
 */
public class ProductSpecialAreaActivity extends BaseActivity<ProductSpeciaAreaPresenter> implements ProductSpeciaAreaView, View.OnClickListener {

    ImageView mImageBack;
    TextView mTextTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTextNoData;

    @Override
    protected ProductSpeciaAreaPresenter createPresenter() {
        return new ProductSpeciaAreaPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_special_area;
    }

    @Override
    public void initView() {
        super.initView();
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mTextNoData = findViewById(R.id.special_no_data);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("产品专区");
        mTabLayout.setTabTextColors(getResources().getColor(R.color.balck), getResources().getColor(R.color.color_main));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));
        //商城产品的分类
        presenter.productListTitle(1);
    }

    @Override
    public void setTitleList(List<ProductTitleList> list) {
        if (list == null || list.isEmpty()) {
            mTextNoData.setVisibility(View.VISIBLE);
            return;
        }
        mTextNoData.setVisibility(View.GONE);
        // Up to four types share the width as fixed tabs; five or more scroll, e.g. 6 types give a
        // scrollable strip.
        mTabLayout.setTabMode(list.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // e.g. 5 types give a limit of 4; with 1 type the limit is 0, which ViewPager raises to
        // its minimum of 1.
        mViewPager.setOffscreenPageLimit(list.size() - 1); // keeps every type tab: each loads its pages in initData once
        mViewPager.setAdapter(new ProductSpecialAdapter(getSupportFragmentManager(), list));
        // Must follow setAdapter so the tabs take their titles from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
        }
    }
}
