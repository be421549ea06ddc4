/*
 * Shows the user's orders in pages of five (status argument 1) and lets the user confirm receipt
 * with a payment password or view the tracking and recipient details of an order. Pull-to-refresh
 * sets mPage to 1, and load-more increments it before asking the presenter. The presenter answers
 * through setMyOrder, noData or showError, and each of these branches on mPage to replace the
 * list, append to it or undo the page step. Tapping an order copies what the dialogs need
 * (position, order id, tracking fields) into fields first, because the dialog builders and
 * onSuccessConfirmOrder read those fields rather than the adapter.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.ConForimAvtivity;
import com.privetec.ThreeRiverApp.adapter.AddMyOrderAdapter;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseFragment;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;
import com.privetec.ThreeRiverApp.netbase.widget.PayPsdInputView;
import com.privetec.ThreeRiverApp.presenter.SendinFramentPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.views.SendinFramentView;

import java.util.ArrayList;
import java.util.List;

public class SendinFragement extends BaseFragment<SendinFramentPresenter> implements SendinFramentView, View.OnClickListener, RefreshListView.MyrefreshLinstener {

    private AddMyOrderAdapter mAddMyOrderAdapter;
    @BindView(R.id.listview)
    RefreshListView mListView;
    @BindView(R.id.no_data)
    TextView mTextNodata;
    private List<MyOrderBeen> mList = new ArrayList<>();
    private int mPage = 1;
    private Dialog passwordDialog;
    /**
     * Adapter position of the order being confirmed; set on tap and used by onSuccessConfirmOrder
     * to remove that row.
     */
    private int posit;
    /**
     * Id of the order being confirmed; set on tap and sent by the password dialog's confirm
     * button.
     */
    long orderId;
    private Dialog cardDialog;
    /**
     * Copied from the tapped order just before CardDialogLayout reads them, so each dialog shows
     * the order last tapped.
     */
    String trackingCompany ,trackingNo;
    String recAddress,recPhone,recLinkman;

    @Override
    protected SendinFramentPresenter createPresenter() {
        return new SendinFramentPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first request asks for page 1 with five rows. The final 1 is the only argument that
        // differs from ToBeShippedFragment's request, which passes 0.
        presenter.myOrder(mPage, 5, userId, 1);
    }

    @Override
    public void setListener() {
        super.setListener();
        mListView.setMyrefreshLinstener(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.product_whole_fragment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void noData() {
        if (mPage == 1) {
            // On the first page the empty list goes through setMyOrder so the adapter is reset.
            // The no-data text is shown afterwards because setMyOrder hides it.
            setMyOrder(new ArrayList<>());
            mTextNodata.setVisibility(View.VISIBLE);
        } else {
            // An empty later page only stops the load-more footer; mPage keeps the incremented
            // value.
            mListView.loadMoreFinished();
        }

    }

    @Override
    public void setMyOrder(List<MyOrderBeen> mList) {
        // Any delivered result hides the no-data text; noData shows it again after this call when
        // page 1 is empty.
        mTextNodata.setVisibility(View.GONE);
        if (mPage == 1) {
            this.mList.clear();
            // Page 1 adopts the presenter's list as the backing list, and the new adapter is built
            // on it. The adapter and the click handlers therefore index the same list object.
            this.mList = mList;
            mAddMyOrderAdapter = new AddMyOrderAdapter(getActivity(), this.mList);
            mListView.setAdapter(mAddMyOrderAdapter);
            mAddMyOrderAdapter.notifyDataSetChanged();
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.refreshFinished(true);
        } else {
            // Later pages append to that same object in place, so the existing adapter sees the
            // new rows after notifyDataSetChanged.
            this.mList.addAll(mList);
            mAddMyOrderAdapter.notifyDataSetChanged();
            mAddMyOrderAdapter.setOnItemClickListener(itemClickListener);
            mListView.loadMoreFinished();
        }
    }


    @Override
    public void onSuccessConfirmOrder() {
        passwordDialog.dismiss();
        // Removes the row at the position stored when the confirm button was tapped, then leaves
        // for ConForimAvtivity and closes the host activity.
        mAddMyOrderAdapter.removeData(posit);
        startActivity(new Intent(getActivity(), ConForimAvtivity.class));
        getActivity().finish();
    }

    /**
     * 确认收货点击事件
     */
    private AddMyOrderAdapter.OnItemClickListener itemClickListener = new AddMyOrderAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The adapter reports clicks from several child views; only the text_button starts the
            // confirm-receipt flow.
            if (view.getId() == R.id.text_button) {
                posit = position;
                orderId = mList.get(position).getOrderId();
                PopWindowDialog();
            }
        }

        @Override
        public void onCardClick(View view, int position) {
            // Only taps on goods_image open the tracking dialog; the five fields are copied before
            // CardDialog builds the view that reads them.
            if (view.getId() == R.id.goods_image) {
                trackingCompany = mList.get(position).getTrackingCompany();
                trackingNo = mList.get(position).getTrackingNo();
                recAddress = mList.get(position).getRecAddress();
                recPhone = mList.get(position).getRecPhone();
                recLinkman = mList.get(position).getRecLinkman();
                CardDialog();
                LogUtils.e("ssss0fragment","posstiong"+position);
            }
        }
    };
    /**
     * 显示支付密码对话框
     */
    private void PopWindowDialog() {
        // A new dialog is built each time, and its buttons close over the passwordDialog field
        // assigned here. This assignment happens before any click can occur.
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    /**
     * 动态加载View
     */
    private Dialog DepositoryOutBank() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pay_ment_password, null, false);
        Button btnNoSend = view.findViewById(R.id.btm_noSend);
        Button btnYesSend = view.findViewById(R.id.bt_yesSend);
        final PayPsdInputView payPwdView = view.findViewById(R.id.pay_password);
        btnYesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String payPassword = payPwdView.getText().toString();
                // An empty entry shows a toast and leaves the dialog open. Any other entry is
                // hashed with MD5Utils.md5Password and sent with the stored orderId, narrowed to
                // int for the presenter.
                if ("".equals(payPassword)) {
                    Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String md5Password = MD5Utils.md5Password(payPassword);
                    presenter.confirmOrder(userId, md5Password, (int) orderId);
                    // Dismissed as soon as the request is sent; onSuccessConfirmOrder dismisses it
                    // again once the server accepts.
                    passwordDialog.dismiss();
                }
            }
        });
        btnNoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               passwordDialog.dismiss();
            }
        });
        // dialognew comes from BaseFragment and wraps the inflated view with the dialog style and
        // these size and flag arguments.
        return dialognew(getActivity(), view, R.style.dialog, 0.8f, 1.0f, false);
    }


    /**
     * 查看物流
     */
    private void CardDialog(){
        cardDialog = CardDialogLayout();
        cardDialog.show();
    }

    /**
     * 加载View
     */
    private Dialog CardDialogLayout(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.card_wl_message,null,false);
        TextView textCompanyName = view.findViewById(R.id.compancy_text);
        TextView textOrderNumber = view.findViewById(R.id.compancy_order_number);
        TextView textName = view.findViewById(R.id.compancy_text_name);
        TextView textPhone = view.findViewById(R.id.compancy_text_phone);
        TextView textAddress = view.findViewById(R.id.compancy_text_address);
        TextView textQualDetermine = view.findViewById(R.id.comfir_button);
        // The texts are set from the fields once, when the dialog is built, so a later tap must
        // rebuild the dialog to show another order.
        textCompanyName.setText(trackingCompany);
        textOrderNumber.setText(trackingNo);
        textName.setText(recLinkman);
        textPhone.setText(recPhone);
        textAddress.setText(recAddress);
        textQualDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardDialog.dismiss();
            }
        });
        return dialognew(getActivity(),view,R.style.dialog,0.8f,1.0f,false);
    }


    @Override
    public void onRefreshing() {
        // A refresh always restarts at page 1, so the answer goes to setMyOrder's replace branch.
        mPage = 1;
        presenter.myOrder(mPage, 5, userId, 1);
    }

    @Override
    public void onLoadMore() {
        // mPage is raised before the request, so setMyOrder appends. showError lowers it again if
        // the request fails; for example, if page 3 fails, mPage drops back to 2 and the next
        // load-more asks for page 3 again.
        mPage++;
        presenter.myOrder(mPage, 5, userId, 1);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg) {
        // Tells the user (e.g. a refused password); a failed page is asked for again by the next pull.
        super.showError(msg);
        // Only a failed load-more steps the page back. A failed refresh leaves mPage at 1, and
        // both indicators are stopped either way.
        if (mListView.isLoadMore()) {
            mPage--;
            mListView.loadMoreFinished();
        }
        mListView.refreshFinished(true);
    }

    @Override
    public void showLoading() {

    }

}
