/*
 * Shows the user's own page: it binds header images, labels and menu rows, sends their clicks to
 * one handler, and fills them from two sources. When the isLogin flag is set, initData asks the
 * presenter for balance figures. The presenter answers through setDataBalance, which re-posts the
 * balance as a sticky EventBus event, and through setData, which fills the voucher label. Name,
 * head image and invite code come from a sticky UserBaseInfo event, which eventBusReceive takes
 * while the fragment is registered between onStart and onStop. Each click checks the network
 * first, then opens a screen or, for six of the nine rows when logged out, offers a login dialog.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.AfterSaleActivity;
import com.privetec.ThreeRiverApp.activities.H5Activity;
import com.privetec.ThreeRiverApp.activities.H5AppActivity;
import com.privetec.ThreeRiverApp.activities.HelpCenterActivity;
import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.activities.MyOrderActivity;
import com.privetec.ThreeRiverApp.activities.MyShoppingCartActivity;
import com.privetec.ThreeRiverApp.activities.PersonInformationActivity;
import com.privetec.ThreeRiverApp.activities.RewardAreaAreaActivity;
import com.privetec.ThreeRiverApp.activities.SettingActivity;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.netbase.widget.GlideUtils;
import com.privetec.ThreeRiverApp.presenter.MineFragmentPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.NetworkUtil;
import com.privetec.ThreeRiverApp.utils.PhoneIdCard;
import com.privetec.ThreeRiverApp.views.MineFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：我的界面fragment
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentView, View.OnClickListener {
    @BindView(R.id.mine_help)
    ImageView mImageMineHelp;            //帮助图片
    @BindView(R.id.home_image_setting)
    ImageView mImageSetting;            //设置图片
    @BindView(R.id.mine_head_image)
    ImageView mImageHead;            //头像
    @BindView(R.id.user_name)
    TextView mUserName;            //用户名称
    @BindView(R.id.layout_my_order)
    LinearLayout mLinearMyOrder;            //我的订单
    @BindView(R.id.layout_my_car)
    LinearLayout mLinearMyCar;            //我的购物车
    @BindView(R.id.user_type)
    TextView mUserType;                //用户类型
    @BindView(R.id.inveter_code)
    TextView mInviteCode;                //邀请码
    @BindView(R.id.layout_user_balance)
    LinearLayout mLinearUserBalance;            //用户的互换奖励
    @BindView(R.id.layout_small_mone)
    LinearLayout mLinearSmallMoney; //小钱
    @BindView(R.id.online_consultation)
    LinearLayout mOnlineConsultation; //在线咨询
    @BindView(R.id.convertible_vouchers)
    TextView mTextConvertible; //可用兑换券
    @BindView(R.id.layout_after_sale)
    LinearLayout mLayoutAfterSale; //售后

    /**
     * Holds the last UserBaseInfo received while logged in; only eventBusReceive sets it.
     */
    private UserBaseInfo findUserInfo;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(this);
    }

    /**
     * Registers this fragment as listener for the nine clickable views. A view missing here never
     * reaches onClick, so a new row needs a line here and a case there.
     */
    @Override
    public void setListener() {
        super.setListener();
        mImageMineHelp.setOnClickListener(this);
        mImageSetting.setOnClickListener(this);
        mImageHead.setOnClickListener(this);
        mLinearMyOrder.setOnClickListener(this);
        mLinearMyCar.setOnClickListener(this);
        mLinearUserBalance.setOnClickListener(this);
        mLinearSmallMoney.setOnClickListener(this);
        mOnlineConsultation.setOnClickListener(this);
        mLayoutAfterSale.setOnClickListener(this);
    }

    /**
     * Reads isLogin and userId, which are not declared in this class, after super.initData has
     * run. When logged in, two presenter requests start, and their results come back through
     * setDataBalance and setData. When logged out, no request is made, the name label gets the
     * not-logged-in text and the invite code is hidden.
     */
    @Override
    public void initData() {
        super.initData();

        if (isLogin) {
            presenter.getBalance(userId);

            presenter.getExchangeBalance(userId);
        } else {
            mUserName.setText("未登录");
            mInviteCode.setVisibility(View.GONE);
        }
    }


    /**
     * Every click first needs a network connection; without one a prompt is shown and nothing
     * opens, not even help or settings. Then the view id picks the target. Help, settings and
     * online consultation open as they are, while the other six check isLogin and otherwise show a
     * confirm dialog whose yes button opens LoginActivity and whose cancel button has no listener.
     */
    @Override
    public void onClick(View v) {
        //判断网络
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            setPromptDialog("请检查您的网络");
            return;
        }

        switch (v.getId()) {
            case R.id.mine_help:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.home_image_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_head_image:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PersonInformationActivity.class));
                } else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }
                break;
            case R.id.layout_my_car:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MyShoppingCartActivity.class));
                } else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }

                break;
            case R.id.layout_my_order:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }

                break;
            case R.id.layout_user_balance://互换奖励
                if (isLogin) {
                    startActivity(new Intent(getActivity(), RewardAreaAreaActivity.class));
                } else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }

                break;
            case R.id.layout_small_mone://小钱

                if (isLogin) {
                    // The token is read from the private login_token preferences under a key of
                    // the same name; if it was never stored, the literal default string is sent
                    // instead. The current time in milliseconds is added as a further parameter,
                    // so each click builds a different address.
                    long timestamp = System.currentTimeMillis();
                    //获取登录token
                    SharedPreferences preferences = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE);
                    String loginToken = preferences.getString("login_token", "defaultname");

                    String url = "https://h5.shop.example/invite/vip.html?userId=" + userId
                            + "&token=" + loginToken +
                            "&asd=" + timestamp;

                    // H5AppActivity receives the finished address under the url extra.
                    Intent intentSmallMoney = new Intent(getActivity(), H5AppActivity.class);
                    intentSmallMoney.putExtra("url", url);
                    LogUtils.e("h5", "h5===https://h5.shop.example/invite/vip.html?userId=" + userId);
                    startActivity(intentSmallMoney);
                } else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }

                break;

            case R.id.online_consultation: //在线咨询

                // Needs no login: the customer-service page opens in H5Activity, with its fixed
                // address and its title passed as extras.
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", "http://api.shop.example/app/web/customerServiceUrl");
                intent.putExtra("title","在线咨询");
                startActivity(intent);

                break;
            case R.id.layout_after_sale:

                if (isLogin) {
                    startActivity(new Intent(getActivity(), AfterSaleActivity.class));
                }else {
                    DialogUtil.customDialog(getActivity(), 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                }

                break;
        }
    }


    /**
     * The error-code, loading and error callbacks are empty, so a failed request leaves the labels
     * as they were.
     */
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

    /**
     * Shows nothing itself: the balance is posted as a sticky event, so a subscriber that
     * registers later still receives the latest value when it registers.
     */
    @Override
    public void setDataBalance(BalaneceMoney money) {
        EventBus.getDefault().postSticky(money);
    }

    /**
     * Shows the string form of whatever the presenter passes; joining with an empty string turns
     * null into the text "null" instead of throwing.
     */
    @Override
    public void setData(Object object) {
         mTextConvertible.setText(object+"");
    }

    /**
     * Registering makes EventBus deliver the latest sticky UserBaseInfo to eventBusReceive at
     * once. Any exception from register is printed and ignored, so the screen still starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with onStart so that no events reach the views while the fragment is stopped; any
     * exception is only printed.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //用EventBus接收用户信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(UserBaseInfo findUserInfo) throws Exception {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly. When
        // logged in, the name label shows the phone as returned by PhoneIdCard.settingphone, the
        // avatar loads through GlideUtils and the invite code gets its label prefix. When logged
        // out, the event's content is ignored: the default head drawable and the not-logged-in
        // text are set, and the type and invite-code labels are hidden.
        if (isLogin) {
            this.findUserInfo = findUserInfo;
            mUserName.setText(PhoneIdCard.settingphone(this.findUserInfo.getPhone()));
            GlideUtils.intoView(mImageHead, this.findUserInfo.getAvator());
            mInviteCode.setText("邀请码：" + this.findUserInfo.getInviteCode());
        } else {
            GlideUtils.intoView(mImageHead, R.drawable.pic_mine_head);
            mUserName.setText("未登录");
            mUserType.setVisibility(View.GONE);
            mInviteCode.setVisibility(View.GONE);
        }

    }


}
