/*
 * Supplies only its layout and a ProductLaosStoneFramentPresenter to BaseFragment. The presenter
 * callbacks and the click handler are all empty, so the screen shows only what the layout itself
 * holds and reacts to nothing.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.view.View;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.presenter.ProductLaosStoneFramentPresenter;
import com.privetec.ThreeRiverApp.views.ProductLaosStoneFramentView;

/**
 * Describe：老石生意列表界面
 */
public class ProductLaosStoneFragment extends BaseFragment<ProductLaosStoneFramentPresenter> implements ProductLaosStoneFramentView,View.OnClickListener {
    private View rootView;
    public ProductLaosStoneFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_laos_stone_fragment;
    }

    @Override
    protected ProductLaosStoneFramentPresenter createPresenter() {
        // The presenter is handed this fragment as its view, so its callbacks land in the empty
        // methods below.
        return new ProductLaosStoneFramentPresenter(this);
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
