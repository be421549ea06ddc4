/*
 * Hosts the three after-sale lists as swipeable tabs under a title bar. initData builds the
 * fragment and title lists in step, so index i of strings labels index i of fragments, and hands
 * both to ProductFragmentAdapter. The TabLayout then takes its tabs from that adapter. The back
 * button only closes the screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ProductFragmentAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.fragments.AfterSaleFragment;
import com.privetec.ThreeRiverApp.fragments.CompletedAfterFragement;
import com.privetec.ThreeRiverApp.fragments.InProcessingAfterFragement;
import com.privetec.ThreeRiverApp.presenter.AfterSalePresenter;
import com.privetec.ThreeRiverApp.views.AfterSaleView;

import java.util.ArrayList;
import java.util.List;

/**
 *  售后: the three after-sale lists (received, returning, returned) in tabs.
 */
public class AfterSaleActivity extends BaseActivity<AfterSalePresenter> implements AfterSaleView,View.OnClickListener{

    TextView mTextTitle;
    ImageView mImageBack;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * Tab titles, kept in the same order as fragments; adding to one list without the other would
     * mislabel the tabs.
     */
    private List<String>strings=new ArrayList<>();
    private List<Fragment>fragments=new ArrayList<>();

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mTextTitle = findViewById(R.id.fatory_center_title);
        mImageBack = findViewById(R.id.factory_back);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("售后");
        fragments.add(new AfterSaleFragment());
        strings.add("已收货");
        fragments.add(new InProcessingAfterFragement());
        strings.add("退货中");
        fragments.add(new CompletedAfterFragement());
        strings.add("已完成");
        mViewPager.setAdapter(new ProductFragmentAdapter(fragments,strings,getSupportFragmentManager(),this));
        mViewPager.setOffscreenPageLimit(2); // keeps all three tabs: each loads its pages in initData once
        // Tabs are set up after the adapter so they are created from its page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Unselected tabs use the black color and the selected one the main color.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.balck),getResources().getColor(R.color.color_main));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_my_order layout, so that layout must provide the tab_layout and
        // view_pager ids.
        return R.layout.activity_my_order;
    }

}
