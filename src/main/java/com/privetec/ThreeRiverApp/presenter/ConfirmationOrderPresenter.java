/*
 * Backs an order confirmation screen: it loads the user's default address and balance, then places
 * and pays for an order. Each method registers an apiServer call through addDisposable with a
 * BaseObserver bound to the view. On success it converts the untyped BaseModel data into a
 * specific entity by serializing it to JSON and parsing it back with Gson. payment uses
 * orderAndPay, which also carries a payment password. payOrderMent and payOrderMentZfb both use
 * directToCreateOrder and differ only in the entity they parse the reply into.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.entity.ReachBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.views.ConfirmationOrderView;

public class ConfirmationOrderPresenter extends BasePresenter<ConfirmationOrderView> {

    public ConfirmationOrderPresenter(ConfirmationOrderView baseView) {
        super(baseView);
    }

    public  void queryDefaultAddress(int userId){
        addDisposable(apiServer.queryDefaultAddress(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {

                Object data1 = ((BaseModel) o).getData();
                // An empty-string data value is reported through setNoData rather than parsed as
                // an address.
                if ("".equals(data1)){
                    baseView.setNoData();
                }else {
                    // getData returns an untyped Object, so it is turned into a JSON string first;
                    // parsing that string yields a typed DefaultAddress.
                    String s = new Gson().toJson(data1);
                    DefaultAddress defaultAddress = new Gson().fromJson(s, DefaultAddress.class);
                    baseView.setData(defaultAddress);
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //余额查询
    public void getBalance(int userId){
        // Same balance request as AccountBalancePresenter.getBalance, delivered to this view's
        // setDataBalance.
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // There is no empty-string check, so the data is always parsed as BalaneceMoney.
                String s = new Gson().toJson(data1);
                BalaneceMoney balaneceMoney = new Gson().fromJson(s, BalaneceMoney.class);
             baseView.setDataBalance(balaneceMoney);

            }

            @Override
            public void onError(String error) {

            }
        });
    }



    //直接下单支付
    public void payment(int  consignee, int goodId,int addressId,String buyerRemark,int payType,
                        String type,String num,String payPwd){
        // Unlike the directToCreateOrder calls below, this request also sends payPwd, and its
        // reply is read as ReachBeen rather than RechargeBeen or ZfbAlipay.
        addDisposable(apiServer.orderAndPay(consignee,goodId,addressId,buyerRemark,payType,type,num,payPwd),
                new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
              Object data1 = ((BaseModel) o).getData();
              String s = new Gson().toJson(data1);
                // Gson leaves any ReachBeen field that is absent from the reply at its Java
                // default value.
                ReachBeen reachBeen = new Gson().fromJson(s, ReachBeen.class);
              baseView.setPayMentSuccess(reachBeen);
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Parameter order differs from payment. Here AddressId comes before GoodId and is passed to
     * directToCreateOrder in that order.
     */
    public void payOrderMent(int ConsigneeId,int AddressId,int GoodId,String BuyerRemark,int PayType,
                             String type,String num){
        addDisposable(apiServer.directToCreateOrder(ConsigneeId,AddressId,GoodId,BuyerRemark,PayType,type,num)
                , new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                String s = new Gson().toJson(data1);
                // When parsed as RechargeBeen, reply fields with no matching field are ignored by
                // Gson, and missing ones stay at their defaults.
                RechargeBeen rechargeBeen = new Gson().fromJson(s, RechargeBeen.class);
                baseView.setPay(rechargeBeen);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Sends the same directToCreateOrder request as payOrderMent. Only the reply type differs,
     * ZfbAlipay via setDataZfb, so the caller picks the method that matches PayType.
     */
    public void payOrderMentZfb(int ConsigneeId,int AddressId,int GoodId,String BuyerRemark,int PayType,
                                String type,String num){
        addDisposable(apiServer.directToCreateOrder(ConsigneeId,AddressId,GoodId,BuyerRemark,PayType,type,num)
                , new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                String s = new Gson().toJson(data1);
                ZfbAlipay zfbAlipay = new Gson().fromJson(s, ZfbAlipay.class);
                baseView.setDataZfb(zfbAlipay);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
