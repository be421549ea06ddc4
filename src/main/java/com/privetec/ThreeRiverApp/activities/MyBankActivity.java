/*
 * Lists the user's bound bank cards and lets them add or unbind one. initData sets up
 * pull-to-refresh and requests the list for userId; the presenter answers through setBankList or
 * setNodata. Adding a card needs the stored real-name status to be 1. Unbinding needs the stored
 * transaction-password flag to be non-zero; otherwise a dialog offers the matching setup screen.
 * An unbind records the tapped position and account, shows a password dialog, and the presenter's
 * unBank callback removes that row and closes the dialog. showError also closes the dialog.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.MyBankAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.netbase.widget.PayPwdView;
import com.privetec.ThreeRiverApp.netbase.widget.RecycleViewDivider;
import com.privetec.ThreeRiverApp.presenter.MyBankPresenter;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.MyBankView;

import java.util.List;

/**
 *  我的银行卡
 */
public class MyBankActivity extends BaseActivity<MyBankPresenter> implements MyBankView,View.OnClickListener {

    public static final int REQUEST_CODES=1;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.bank_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.bank_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_bank)
    TextView mTextbank;
    @BindView(R.id.no_linear)
    LinearLayout mLinearNoData;

    private LinearLayoutManager linearLayoutManager;
    private MyBankAdapter myBankAdapter;
    private List<BankIdCradList> mList;
    /**
     * setBankList runs again on every refresh, and RecyclerView keeps every item decoration it is
     * given. This flag makes sure the divider is added only once.
     */
    private boolean isFirstLoad=true;
    /**
     * Both are set when an unbind starts and are read later by the dialog's confirm button and by
     * unBank, so they always refer to the card chosen most recently.
     */
    private String bankAccount;
    private int unbindPosition;
    /**
     * Holds the dialog currently shown for unbinding, so the cancel button, unBank and showError
     * can dismiss it.
     */
    private Dialog passwordDialog;
    /**
     * Filled by onItemListClick from the tapped card; until a card is tapped they stay empty
     * strings.
     */
    String bankAccounts ="";
    String bankName ="";
    String deBankId ="";
    @Override
    protected MyBankPresenter createPresenter() {
        return new MyBankPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextbank.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("我的银行卡");
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) is called right after listBank returns, without waiting for
                // setBankList or setNodata.
                presenter.listBank(userId);

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        presenter.listBank(userId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;

            case R.id.add_bank:
                // Any status other than 1 shows the authentication prompt and returns without
                // opening the add-card screen.
                if (SPUtils.getInstance().getInt("authen_tication_Status") != 1) {

                    DialogUtil.customDialog(this, 2, 0, null, "您还未认证，是否认证？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(MyBankActivity.this, RealNameAuthenActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);
                    return;
                }
                startActivity(new Intent(this,AddBankCradActivity.class));
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    public void setBankList(List<BankIdCradList> mList) {
        // Each call replaces the list, the layout manager and the adapter instead of updating the
        // existing adapter, which is why the click listener is attached again at the end.
        this.mList=mList;
        // An empty list leaves the no-data view as it is; setNodata is the call that makes it
        // visible.
        if (mList.size()>0){
            mLinearNoData.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        myBankAdapter = new MyBankAdapter(this,this.mList);
        mRecyclerView.setAdapter(myBankAdapter);
        myBankAdapter.notifyDataSetChanged();
        if (isFirstLoad) {
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.recycler_view_back));
            isFirstLoad = false;
        }
        myBankAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setNodata() {
        mLinearNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void unBank() {
        // Removes the row at unbindPosition, which was saved when the unbind was started, then
        // shows the empty view if mList is empty and dismisses the password dialog last.
        myBankAdapter.removeData(unbindPosition);
        myBankAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            mLinearNoData.setVisibility(View.VISIBLE);
        }
        passwordDialog.dismiss();
    }

    private MyBankAdapter.OnItemClickListener itemClickListener=new MyBankAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only taps on the bank_out view inside a row start an unbind; position indexes mList.
            if (view.getId()==R.id.bank_out){
                unbindPosition=position;
                bankAccount = mList.get(position).getBankAccount();
                // A value of 0 for key_is_set_pwd sends the user toward setting a transaction
                // password instead of showing the unbind dialog.
                if (SPUtils.getInstance().getInt("key_is_set_pwd") == 0) {
                    DialogUtil.customDialog(MyBankActivity.this, 2, 0, null, "您还未设置交易密码，是否去设置？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(MyBankActivity.this, SettingTrationPasswordActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);

                }else {
                    PopWindowDialogOutBank();
                }
            }
        }

        @Override
        public void onItemListClick(View view, int position) {
            // Records the tapped card's account, bank name and deBankId; taps on other views in
            // the row are ignored.
            if (view.getId()==R.id.all_card){
                bankAccounts = mList.get(position).getBankAccount();
                bankName = mList.get(position).getBankName();
                deBankId = mList.get(position).getDeBankId();
                LogUtils.e("bankAccountsbankAccounts"+bankAccounts);
            }

        }
    };



    /**
     * A new dialog is built for every unbind, and it replaces the one held in passwordDialog.
     */
    private void PopWindowDialogOutBank() {
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    /**
     * 解绑银行卡
     */
    private Dialog DepositoryOutBank() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_out_bank, null, false);
        Button mButNo = dialogView.findViewById(R.id.btm_noSend);
        Button mButGainSend = dialogView.findViewById(R.id.bt_yesSend);
        final PayPwdView payPwdView = dialogView.findViewById(R.id.pay_password);
        mButGainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = payPwdView.getText().toString();
                // Only an empty entry is rejected here. The entered value is then passed through
                // MD5Utils.md5Password before it leaves the dialog.
                if ("".equals(password)) {
                    Toast.makeText(MyBankActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;

                }
                String setPwd = MD5Utils.md5Password(password);

                try {
                    // The stored account is decoded with AESUtils.aesDecodeStr and AESUtils.pkey
                    // before the unbind request. If decoding throws, no request is sent and the
                    // dialog stays open.
                    String bankAcc = AESUtils.aesDecodeStr(bankAccount, AESUtils.pkey);
                    presenter.unBank(bankAcc,setPwd,userId);

                } catch (Exception e) {
                }



            }
        });
        mButNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });


        // Wraps the inflated view in a dialog with the dialog style through the inherited
        // dialognew helper.
        return dialognew(this,dialogView, R.style.dialog, 0.8f, 1f, false);
    }
    @Override
    public void showError(String s) {
        // Runs the base error handling, then closes the unbind dialog.
        super.showError(s);
        passwordDialog.dismiss();
    }
}
