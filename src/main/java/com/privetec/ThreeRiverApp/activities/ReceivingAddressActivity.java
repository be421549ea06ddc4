/*
 * Shows the user's delivery addresses from ReceivingAddressPresenter in a RecyclerView, with
 * pull-to-refresh, an add button, edit, delete and a default-address toggle per row. The presenter
 * answers through setData, setNodata, deleteOnSuccess and DefaultAddressOnSuccess. The row
 * callbacks read the shared list field, which setData last assigned. Edits pass the chosen address
 * to AddNewAddressActivity as a sticky EventBus event. Deletes record the row in posindex so the
 * later success callback can remove it. EventBus registration follows onStart and onStop.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ReceivingAddressAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.AddressList;
import com.privetec.ThreeRiverApp.netbase.widget.RecycleViewDivider;
import com.privetec.ThreeRiverApp.presenter.ReceivingAddressPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.ReceivingAddressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressPresenter> implements ReceivingAddressView,View.OnClickListener{

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.fine_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.address_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_address)
    TextView mTextBtn;
    @BindView(R.id.no_data)
    LinearLayout mLinearNodata;

    private ReceivingAddressAdapter receivingAddressAdapter;
    private List<AddressList>list;
    /**
     * Row index of the pending delete. It is written on dialog confirm and read in
     * deleteOnSuccess.
     */
    private int posindex;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Guards the divider so it is added on the first setData only.
     */
    private boolean isFirstLoad=true;
    /**
     * Result code 1 is sent back to the caller when the back icon closes the screen.
     */
    public static final int RESULT_CODE=1;

    @Override
    protected ReceivingAddressPresenter createPresenter() {
        return new ReceivingAddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A registration failure is caught and printed so onStart still completes.
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // An unregister failure is likewise printed rather than thrown.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("收货地址");
        // First load of the list. Later reloads come from refresh and from a default-address
        // change.
        presenter.listAddress(userId);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.listAddress(userId);
                // The spinner is cleared as soon as the request is issued, not when data arrives.
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.add_address:
                Intent intent=new Intent(ReceivingAddressActivity.this, AddNewAddressActivity.class);
                // "1" marks the add case. Editing a row sends "0" instead.
                intent.putExtra("make","1");
                startActivity(intent);
                break;
            case  R.id.factory_back:
                setResult(RESULT_CODE,new Intent());
                finish();
                break;

        }
    }

    @Override
    public void setData(final List<AddressList> list) {
        this.list = list;
        mLinearNodata.setVisibility(View.GONE);
        linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        receivingAddressAdapter=new ReceivingAddressAdapter(this,list);
        mRecyclerView.setAdapter(receivingAddressAdapter);
        if(isFirstLoad){
            // Decorations accumulate on a RecyclerView, so adding this every load would stack
            // extra dividers. The flag limits it to one.
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.VERTICAL,R.drawable.recycler_view_back));
            isFirstLoad=false;
        }
        receivingAddressAdapter.setOnItemClickListener(itemClickListener);



    }



    @Override
    public void setNodata() {
        // Only the empty view is shown. Any adapter set by an earlier load stays in place.
        mLinearNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteOnSuccess() {
       // Uses the index saved when the delete was confirmed. A second delete confirmed before the
       // first succeeds would overwrite it.
       receivingAddressAdapter.removeData(posindex);
    }

    @Override
    public void DefaultAddressOnSuccess() {
        // Asks for a fresh list. The notify runs on the current adapter, which setData then
        // replaces when the new list arrives.
        presenter.listAddress(userId);
        receivingAddressAdapter.notifyDataSetChanged();
    }




    private ReceivingAddressAdapter.OnItemClickListener itemClickListener=new ReceivingAddressAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            switch(view.getId()){

                case R.id.address_d:
                   AddressList address= list.get(position);
                    Intent intent=new Intent(ReceivingAddressActivity.this, AddNewAddressActivity.class);
                    // Posted sticky so the edit screen receives the address even if it subscribes
                    // after this call.
                    EventBus.getDefault().postSticky(address);
                    intent.putExtra("make","0");
                    startActivity(intent);
                    break;
                case R.id.address_delete:
                    DialogUtil.customDialog(ReceivingAddressActivity.this, 2, 0, null,
                                "确定要删除该地址吗？", "确定", new DialogUtil.OnClickYesListener() {
                                    @Override
                                    public void onClickYes() {
                                        // Saved here so deleteOnSuccess knows which row to remove.
                                        posindex=position;
                                        // The id is read from the list at confirm time, using the
                                        // position captured when the row was clicked.
                                        presenter.deleteAddress(list.get(position).getAddressId());
                                    }
                                }, "取消",null);
                        break;

            }


        }

        @Override
        public void onItemLongClick(View view) {

        }

        @Override
        public void onItemCheckedChanged(CompoundButton buttonView, int position) {
            if(buttonView.getId()==R.id.check_box){
                    // 1 sets the address as default, 2 clears the default flag
                    if(list.get(position).getIsTop()==1){
                        presenter.settingDefaultAddress(list.get(position).getAddressId(),2,userId);
                    }else{
                        presenter.settingDefaultAddress(list.get(position).getAddressId(),1,userId);
                    }

                // Debug log of the toggled position.
                LogUtils.e("sssddsd","asafdas"+position);
            }
        }
    };

}
