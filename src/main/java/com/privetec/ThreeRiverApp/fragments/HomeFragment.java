/*
 * Builds the home screen from several independent server requests and routes every tap to another
 * screen. initData fires the requests for the banner slides, hot, recommended, give and exchange
 * products, plus user info and share info when logged in, and each swipe-to-refresh fires the same
 * batch again. Each HomeFragmnetView method below takes one kind of result and fills one banner or
 * RecyclerView. Every click checks the network first and shows a prompt dialog instead of
 * navigating when it is down. User and share info are also posted as sticky EventBus events, and
 * the fragment receives events only between onStart and onStop.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AppH5Activity;
import com.privetec.ThreeRiverApp.activities.GiveProductActivity;
import com.privetec.ThreeRiverApp.activities.H5Activity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.ProductDetailActivity;
import com.privetec.ThreeRiverApp.activities.ProductSpecialAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaAreaActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaDetailActivity;
import com.privetec.ThreeRiverApp.adapter.GridAdapter;
import com.privetec.ThreeRiverApp.adapter.HomeGiveProductAdapter;
import com.privetec.ThreeRiverApp.adapter.HomeHotProductAdapter;
import com.privetec.ThreeRiverApp.adapter.HomeRecomProductAdapter;
import com.privetec.ThreeRiverApp.adapter.ScrollListViewAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.BannerViewHolder;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;
import com.privetec.ThreeRiverApp.netbase.banner.HolderCreator;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHot;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHotProduct;
import com.privetec.ThreeRiverApp.netbase.entity.ListBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RecommendedProducts;
import com.privetec.ThreeRiverApp.netbase.entity.RefreshEntity;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;
import com.privetec.ThreeRiverApp.netbase.entity.ShareInfo;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.presenter.HomeFragmnetPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.NetworkUtil;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.HomeFragmnetView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragmnetPresenter> implements HomeFragmnetView, View.OnClickListener {

	private static final String TAG = "HomeFragment:";
	@BindView(R.id.home_swipeRefresh)
	SwipeRefreshLayout swipeRefreshLayout;


	@BindView(R.id.banner_normal)
	BannerView mBannerView;

	@BindView(R.id.home_recyclerview_product)
	RecyclerView mHomeProductRecyclerView;

	@BindView(R.id.home_recommended_products)
	RecyclerView mRecommendedProducts;

	@BindView(R.id.home_give_products)
	RecyclerView mGiveProduct;

	@BindView(R.id.home_exchange_products)
	RecyclerView mExchangeProduct;


	@BindView(R.id.shape_shape)
	ImageView mImageShare;

	@BindView(R.id.big_run_text)
	TextView mTextBigRun;

	@BindView(R.id.exchange_text)
	TextView mTextExchange;

	/**
	 * Slides from the last setData call. The banner click handler indexes this list by page
	 * position, so it must stay in the same order as the URLs passed to setPages. It is null until
	 * the first setData arrives.
	 */
	private List<ListBeen> lists;

	private GridAdapter mGridAdapter;


	private ScrollListViewAdapter mScrollListViewAdapter;

	private SharedPreferences sharedPreferences;
	private boolean isFirstLoad = true;

	@Override
	protected HomeFragmnetPresenter createPresenter() {
		// The presenter gets this fragment as its view.
		return new HomeFragmnetPresenter(this);
	}


	@Override
	public void onStart() {
		super.onStart();
		// EventBus only accepts a subscriber that has at least one @Subscribe method, which
		// upDataEvent provides. The catch absorbs the exception EventBus throws when this fragment
		// is already registered.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Pairs with onStart, so events reach this fragment only while it is started.
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Because the subscription is sticky, registering in onStart at once delivers the most recent
	 * RefreshEntity posted with postSticky, on the main thread.
	 */
	@Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
	public void upDataEvent(RefreshEntity refreshEntity) {

	}

	/**
	 * One handler for the four views wired in setListener. A tap on the banner view itself matches
	 * no case here; banner pages have their own listener in initData.
	 */
	@Override
	public void onClick(View v) {
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			switch (v.getId()) {
			//大转赠
			case R.id.big_run_text:
				startActivity(new Intent(getActivity(), GiveProductActivity.class));
				break;
			//积分兑换
			case R.id.exchange_text:
				startActivity(new Intent(getActivity(), RewardAreaAreaActivity.class));
				break;
			case R.id.shape_shape:
				// Sharing needs a login. A logged-in user gets the invitation page in
				// AppH5Activity. Anyone else gets a confirm dialog whose yes button opens
				// LoginActivity; cancel has no listener and only closes it.
				if (isLogin) {
					Intent intent = new Intent(getActivity(), AppH5Activity.class);
					intent.putExtra("url", "http://h5.shop.example/invite/goInvitation.html?"+"%d"+"%d");
					intent.putExtra("title", "示例商城邀请函");
					startActivity(intent);
				} else {
					DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
						@Override
						public void onClickYes() {
							Intent intent = new Intent(getActivity(), LoginActivity.class);
							startActivity(intent);
						}
					}, "取消", null);
				}


			default:
		}

	} else {
		// When offline, no screen opens; a prompt dialog asks the user to check the network.
		setPromptDialog("请检查您的网络");
	}
}

	@Override
	public void setListener() {
		super.setListener();
		// All four views route their clicks to onClick above.
		mBannerView.setOnClickListener(this);
		mImageShare.setOnClickListener(this);
		mTextBigRun.setOnClickListener(this);
		mTextExchange.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// The stored token, with a default string when absent, and the cached photo are read here
		// only to be logged.
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE);
		String data = sharedPreferences.getString("login_token", "defaultname");
		String photo = SPUtils.getInstance().getString("key_photo");
		LogUtils.e("homefragment","homefragment"+SPUtils.getInstance().getString("login_token")+"phone==="+photo+"logintoken==="+data);

		// A pull repeats the startup requests, except that share() is issued even when not logged
		// in. The spinner stops as soon as the requests are sent, not when their results arrive.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (isLogin) {
					presenter.UserBaseInfo(userId);
				}
				presenter.homeRotationChart(1, 3, 1);
				presenter.homeHotProduct();
				presenter.homeRecomenProduct();
				presenter.homeGiveProduct();
				presenter.homeExchangeProduct();
				presenter.share();
				swipeRefreshLayout.setRefreshing(false);
			}
		});

		// User info needs userId, so it is requested only for a logged-in user.
		if (isLogin) {
			//用户信息
			presenter.UserBaseInfo(userId);
		}
		//轮播图
		presenter.homeRotationChart(1, 3, 1);
		//热门商品
		presenter.homeHotProduct();
		//推荐商品
		presenter.homeRecomenProduct();
		//大转赠商品
		presenter.homeGiveProduct();
		//积分兑换
		presenter.homeExchangeProduct();
		// Share info is requested at startup only when logged in.
		if (isLogin) {
			presenter.share();
		}

		// position indexes lists, so this relies on setData having stored the slides that are
		// shown. The tapped slide's msgUrl and msgTitle are passed on to H5Activity.
		mBannerView.setBannerPageClickListener(new BannerView.BannerPageClickListener() {
			@Override
			public void onPageClick(View view, int position) {
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					String msgUrl = lists.get(position).getMsgUrl();
					Intent intent = new Intent(getActivity(), H5Activity.class);
					intent.putExtra("url", msgUrl);
					intent.putExtra("title", lists.get(position).getMsgTitle());
					startActivity(intent);
				} else {
					setPromptDialog("请检查您的网络");
				}
			}
		});

		mBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});


	}

	@Override
	public void setData(RotationChart rotationChart) {
		// The full slides are kept for the click handler, while the banner gets only their image
		// URLs in the same order. For example, three slides give three URLs, and page 2 shows and
		// opens lists.get(2).
		this.lists = rotationChart.getListBeens();
		List list = new ArrayList();
		for (int i = 0; i < rotationChart.getListBeens().size(); i++) {
			list.add(rotationChart.getListBeens().get(i).getImgUrl());
		}
		LogUtils.e(TAG, "asd" + list);

		mBannerView.setPages(list, new HolderCreator<BannerViewHolder>() {
			@Override
			public BannerViewHolder createViewHolder() {
				return new BannerViewHolder();
			}
		});
	}

	@Override
	public void setUserInfo(UserBaseInfo userInfo) {
		// Token, invite code, authentication status and the sale-password flag are cached in
		// SPUtils. The user object is posted sticky, so a subscriber that registers later still
		// receives the latest copy.
		SPUtils.getInstance().put("login_token", userInfo.getToken());
		SPUtils.getInstance().put("key_incode", userInfo.getInviteCode());
		SPUtils.getInstance().put("authen_tication_Status", userInfo.getAuthenticationStatus());
		EventBus.getDefault().postSticky(userInfo);
		SPUtils.getInstance().put("key_is_set_pwd",userInfo.getIsSetSalePwd());

	}

	@Override
	public void setDataHot(List<HomeHot.HotList> hotLists) {


	}

	@Override
	public void setHomeHotProduct(List<HomeHotProduct> productLists) {
		// Each call builds a new layout manager and adapter, replacing the previous ones. The grid
		// has four columns, so 8 products fill 2 rows. canScrollVertically returns false, so the
		// list never scrolls vertically by itself.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mHomeProductRecyclerView.setLayoutManager(manager);
		HomeHotProductAdapter adapter = new HomeHotProductAdapter(productLists, getActivity());
		mHomeProductRecyclerView.setAdapter(adapter);
		// The tapped position is ignored: every item opens the same ProductSpecialAreaActivity.
		adapter.setOnItemClickListener(new HomeHotProductAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					Intent intent = new Intent(getActivity(), ProductSpecialAreaActivity.class);
					startActivity(intent);
				} else {
					setPromptDialog("请检查您的网络");
				}
			}
		});
	}

	//推荐商品
	@Override
	public void setRecommendedProduct(final List<RecommendedProducts> list) {

		// Two-column grid that does not scroll vertically. list is final so the click listener can
		// read the tapped product's id, which is sent to ProductDetailActivity as "productId".
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mRecommendedProducts.setLayoutManager(manager);
		HomeRecomProductAdapter adapter = new HomeRecomProductAdapter(list, getActivity());
		mRecommendedProducts.setAdapter(adapter);
		adapter.setOnItemClickListener(new HomeRecomProductAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					int productId = list.get(position).getProductId();
					Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
					intent.putExtra("productId", productId);
					startActivity(intent);
				} else {
					setPromptDialog("请检查您的网络");
				}
			}
		});
	}

	//大转赠商品
	@Override
	public void setGiveProduct(final List<RecommendedProducts> list) {
		// One column, so each give product takes a full row. Unlike the other lists, the adapter
		// is kept in biglistAdapter. A tap opens the same detail screen as a recommended product.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 1) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mGiveProduct.setLayoutManager(manager);
		biglistAdapter = new HomeGiveProductAdapter(list, getActivity());
		mGiveProduct.setAdapter(biglistAdapter);
		biglistAdapter.setOnItemClickListener(new HomeGiveProductAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					int productId = list.get(position).getProductId();
					Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
					intent.putExtra("productId", productId);
					startActivity(intent);
				} else {
					setPromptDialog("请检查您的网络");
				}
			}
		});

	}


	//积分兑换
	@Override
	public void setExchangeProduct(final List<RecommendedProducts> list) {
		// Uses the same two-column adapter as recommended products, but a tap opens
		// RewardAreaDetailActivity with the product id.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mExchangeProduct.setLayoutManager(manager);
		HomeRecomProductAdapter adapter = new HomeRecomProductAdapter(list, getActivity());
		mExchangeProduct.setAdapter(adapter);
		adapter.setOnItemClickListener(new HomeRecomProductAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					int productId = list.get(position).getProductId();
					Intent intent = new Intent(getActivity(), RewardAreaDetailActivity.class);
					intent.putExtra("productId", productId);
					startActivity(intent);
				} else {
					setPromptDialog("请检查您的网络");
				}
			}
		});
	}

	@Override
	public void setShareInfo(ShareInfo shareInfo) {
		// Share info is not shown here. It is only posted sticky, and each post replaces the
		// previous sticky ShareInfo for later subscribers.
		EventBus.getDefault().postSticky(shareInfo);
	}

	@Override
	public void onErrorCode(BaseModel model) {

	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	protected int getContentViewLayoutId() {
		// The base fragment inflates this layout. It must contain every id bound above, because
		// the binding throws when a required view is missing.
		return R.layout.home_fragment;
	}

	/**
	 * The give-products adapter, replaced on each setGiveProduct call.
	 */
	private HomeGiveProductAdapter biglistAdapter;

}
