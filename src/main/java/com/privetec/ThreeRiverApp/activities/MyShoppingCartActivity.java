/*
 * Shows the signed-in user's shopping cart as a paged list, five items per request, and lets the
 * user tick rows, change quantities, delete rows and check out. initData asks the presenter for
 * page 1, and the presenter answers through setMyShopping, noData and deleteOnSuccess. mPage
 * decides whether a response replaces or extends mList. The row flags on mList are what statistics
 * totals, and also what checkout sends. Pull-to-refresh resets to page 1, while load-more waits
 * two seconds before asking for the next page.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.MyShoppingCartAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.callback.OnClickAddCloseListenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyShopingCart;
import com.privetec.ThreeRiverApp.netbase.entity.orderShopping;
import com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh.SuperEasyRefreshLayout;
import com.privetec.ThreeRiverApp.presenter.MyShoppingCartPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.views.CheckInterface;
import com.privetec.ThreeRiverApp.views.ModifyCountInterface;
import com.privetec.ThreeRiverApp.views.MyShoppingCartView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：购物车
 */

public class MyShoppingCartActivity extends BaseActivity<MyShoppingCartPresenter> implements MyShoppingCartView, View.OnClickListener, CheckInterface, ModifyCountInterface {
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.to_be_shippe_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.swipe_refresh_layout)
    SuperEasyRefreshLayout mSuperEasyRefreshLayout;
    @BindView(R.id.recyclerview_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_show_price)
    TextView mTextTotalPrice;
    @BindView(R.id.tv_settlement)
    TextView mTextTotalNum;
    @BindView(R.id.ck_all)
    CheckBox mCheckBoxAll;
    @BindView(R.id.btn_all)
    LinearLayout mLinearBtnAll;
    //适配器
    private MyShoppingCartAdapter myShoppingCartAdapter;
    //当前页数
    private int mPage = 1;
    //总商品数和总价格
    private int num;
    private double price;
    //array列表
    private List<MyShopingCart> mList = new ArrayList<>();
    //线性布局
    private LinearLayoutManager linearLayoutManager;
    //控制数量的那个position
    private int positionAdd;
    //删除的那个商品
    private MyShopingCart deleteCart;
    // Holds the delayed load-more, so a refresh can drop it.
    private Handler mHandler = new Handler();

    @Override
    protected MyShoppingCartPresenter createPresenter() {
        return new MyShoppingCartPresenter(this);
    }


    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mCheckBoxAll.setOnClickListener(this);
        mLinearBtnAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("我的购物车");
        //列表展示
        presenter.cartListProduct(userId, mPage, 5);
        //刷新，加载更多
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes setMyShopping replace the list instead of appending to
                // it. A load-more still waiting is dropped, so it can't move the page on before
                // page 1 arrives.
                mHandler.removeCallbacksAndMessages(null);
                mSuperEasyRefreshLayout.finishLoadMore();
                mPage = 1;
                presenter.cartListProduct(userId, mPage, 5);
                // The spinner is stopped straight away rather than when the reply arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mSuperEasyRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // The page number is raised only when the delayed task runs, so a refresh that
                // clears mHandler first also cancels this request.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage++;
                        presenter.cartListProduct(userId, mPage, 5);
                    }
                }, 2000);

            }

        });
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //全选的初始化
        mCheckBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty cart the box still toggles, but no row or total is touched.
                if (mList.size() == 0) {
                    return;
                }
                // isChecked already holds the state after this click, so a checked box marks every
                // row and an unchecked one clears them. Both paths then recount the totals.
                if (mCheckBoxAll.isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setTrue(true);
                        myShoppingCartAdapter.notifyItemChanged(i);
                    }
                    statistics();
                    myShoppingCartAdapter.notifyDataSetChanged();

                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setTrue(false);
                        myShoppingCartAdapter.notifyItemChanged(i);
                    }
                    statistics();
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.btn_all:
                // Builds the checkout list from the checked rows only, copying the id, image,
                // name, quantity and price of each into an orderShopping.
                List<orderShopping> list = new ArrayList<orderShopping>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isTrue()) {
                        orderShopping shopping = new orderShopping();
                        shopping.setCartId(mList.get(i).getCartId());
                        shopping.setImageUrl(mList.get(i).getImgUrl());
                        shopping.setProductName(mList.get(i).getProductName());
                        shopping.setProductNumber(mList.get(i).getNum());
                        shopping.setProductPirce(mList.get(i).getActivityPrice());
                        list.add(shopping);
                    }
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(MyShoppingCartActivity.this, MyShoppingOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The order screen receives the selection as a Serializable extra under the
                    // key "list".
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    LogUtils.e("carId", "carId" + list.get(0).getCartId());
                } else {
                    Toast.makeText(MyShoppingCartActivity.this, "请勾选你需要购买的商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void noData() {
        // Only ends the load-more indicator. mPage has already been raised, so the next load-more
        // asks for the page after it.
        mSuperEasyRefreshLayout.finishLoadMore();
    }

    @Override
    public void setMyShopping(List<MyShopingCart> data) {
        // On page 1 the incoming list becomes mList, and a new adapter is built around it. The
        // adapter callbacks must be attached again each time, because they belong to the old
        // adapter.
        if (mPage == 1) {
            mList.clear();
            mList = data;
            myShoppingCartAdapter = new MyShoppingCartAdapter(this, mList);
            mRecyclerView.setAdapter(myShoppingCartAdapter);
            myShoppingCartAdapter.notifyDataSetChanged();
            initAddCloseListener();
            myShoppingCartAdapter.setCheckInterface(this);
            myShoppingCartAdapter.setModifyCountInterface(this);
            //只要刷新，就把全选状态重置
            mCheckBoxAll.setChecked(false);
            mTextTotalPrice.setText("0.00");
            mTextTotalNum.setText("0");
        } else {
            mList.addAll(data);
            // The adapter keeps mList, so the appended rows show in place and the list keeps its
            // scroll position.
            myShoppingCartAdapter.notifyDataSetChanged();
            mSuperEasyRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shopping_cart;
    }

    @Override
    public void addNumber() {
        if (mCheckBoxAll.isChecked()) {
            statistics();
        } else {
            if (mList.get(positionAdd).isTrue()) {
                statistics();
            }

        }

    }

    /**
     * 控制购物车商品加减的回调
     */
    public void initAddCloseListener() {

        myShoppingCartAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view, int type, int position, int number) {
                // The position is saved before the presenter call so that addNumber can check that
                // row later.
                positionAdd = position;
                // A type of 1 means decrease and anything else means increase. position is the
                // row index and number is its current quantity.
                if (type == 1) {
                    LogUtils.e("position", "positionnum" + position);
                    // A decrease at quantity 1 does nothing, so a quantity never drops below 1.
                    if (number > 1) {
                        // The row and the screen are updated at once. The server is told the new
                        // absolute quantity, not the change.
                        mList.get(position).setNum(number - 1);
                        presenter.makeProductNumber(userId, mList.get(position).getProductId(), number - 1);
                        myShoppingCartAdapter.notifyDataSetChanged();
                    }
                } else {
                    mList.get(position).setNum(number + 1);
                    presenter.makeProductNumber(userId, mList.get(position).getProductId(), number + 1);
                    myShoppingCartAdapter.notifyDataSetChanged();

                }
            }
        });
    }


    /**
     * 单选框的点击事件
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        // After the row flag changes, the totals are recounted and the select-all box follows
        // isAllCheck. For example, ticking the last unchecked row of three turns select-all on.
        mList.get(position).setTrue(isChecked);
        statistics();
        if (isAllCheck())
            mCheckBoxAll.setChecked(true);
        else
            mCheckBoxAll.setChecked(false);
        myShoppingCartAdapter.notifyDataSetChanged();
    }


    /**
     * 判断是否全部选中
     */
    private boolean isAllCheck() {

        // Returns true for an empty list, because no row fails the check.
        for (MyShopingCart shopingCart : mList) {
            if (!shopingCart.isTrue())
                return false;
        }
        return true;
    }


    /**
     * 删除
     */
    @Override
    public void childDelete(int position) {
        // Only one pending row is held. It is removed only in deleteOnSuccess, once the server
        // confirms the delete, and only if a reload has not replaced the list meanwhile.
        deleteCart = mList.get(position);
        presenter.deleteProduct(deleteCart.getCartId());
    }

    @Override
    public void deleteOnSuccess() {
        // List.remove(Object) finds the row by equality. If the list was reloaded in the meantime
        // and holds no such row, nothing is removed.
        mList.remove(deleteCart);
        myShoppingCartAdapter.notifyDataSetChanged();
        // The totals are recounted so that a checked row that was deleted stops counting.
        statistics();
    }

    /**
     * 统计操作
     */

    public void statistics() {
        num = 0;
        price = 0.0;
        // Example: checked rows priced 12.5 with quantity 2 and 3 with quantity 1 give num 2 and
        // price 28.0. An unchecked row adds nothing.
        for (int i = 0; i < mList.size(); i++) {
            MyShopingCart shopingCart = mList.get(i);
            if (mList.get(i).isTrue()) {
                num += 1;
                // Both the price and the quantity go through Double.valueOf before they are
                // multiplied.
                price += Double.valueOf(shopingCart.getActivityPrice())
                        * Double.valueOf(shopingCart.getNum());
            }
        }
        mTextTotalPrice.setText(MoneyFormatUtil.format2(price));
        mTextTotalNum.setText(String.valueOf(num));
    }
}
