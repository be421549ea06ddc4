/*
 * Shows the user's orders in three tabs: awaiting shipment, in transit and completed. Each tab is
 * its own fragment inside a ViewPager, and the TabLayout takes its tabs from the pager. Only the
 * back button is handled here.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ProductFragmentAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.fragments.CompletedFragement;
import com.privetec.ThreeRiverApp.fragments.SendinFragement;
import com.privetec.ThreeRiverApp.fragments.ToBeShippedFragment;
import com.privetec.ThreeRiverApp.presenter.MyOrderPresenter;
import com.privetec.ThreeRiverApp.views.MyOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderView,View.OnClickListener{

    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<String>strings=new ArrayList<>();
    private List<Fragment>fragments=new ArrayList<>();
    private ProductFragmentAdapter mFragmentAdapter;

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("我的订单");
        // Fragments and titles are added in step, so index i of fragments is the page whose tab
        // title is index i of strings. ProductFragmentAdapter receives both lists.
        ToBeShippedFragment toBeShippedFragment=new ToBeShippedFragment();
        fragments.add(toBeShippedFragment);
        strings.add("待发货");
        SendinFragement sendinFragement= new SendinFragement();
        fragments.add(sendinFragement);
        strings.add("寄送中");
        CompletedFragement completedFragement=new CompletedFragement();
        fragments.add(completedFragement);
        strings.add("已完成");
        mViewPager.setAdapter(new ProductFragmentAdapter(fragments,strings,getSupportFragmentManager(),this));
        mViewPager.setOffscreenPageLimit(2); // keeps all three tabs: each loads its pages in initData once
        // Called after the adapter is set, so the tabs are built from that adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        // The first color is for unselected tab text and the second for the selected tab.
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
        return R.layout.activity_my_order;
    }

}
