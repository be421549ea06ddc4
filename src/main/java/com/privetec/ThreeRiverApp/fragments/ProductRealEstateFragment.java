/*
 * Gives BaseFragment only the product_real_estate_fragment layout and a
 * ProductRealEstateFramentPresenter. Loading, error and click callbacks are all empty here, so
 * nothing on the screen changes in response to the presenter or to taps.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.view.View;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.presenter.ProductRealEstateFramentPresenter;
import com.privetec.ThreeRiverApp.views.ProductRealEstateFramentView;

/**
 * Describe：实体房产界面
 */
public class ProductRealEstateFragment extends BaseFragment<ProductRealEstateFramentPresenter> implements ProductRealEstateFramentView,View.OnClickListener {

    private View rootView;

    public ProductRealEstateFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_real_estate_fragment;
    }

    @Override
    protected ProductRealEstateFramentPresenter createPresenter() {
        // This fragment is passed to the presenter as its view, so every presenter callback ends
        // in one of the empty overrides below.
        return new ProductRealEstateFramentPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onClick(View view) {

    }
}
