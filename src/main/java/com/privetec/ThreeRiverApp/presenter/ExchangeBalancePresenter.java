/*
 * Loads the coupon-to-balance exchange ratio and submits an exchange for an ExchangeBalanceView.
 * exchangeRatioVal parses its reply into an ExchangeRatioVal, while couponExchangeBalance only
 * signals Onsuccess. Both register independent requests through addDisposable and share no state.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeRatioVal;
import com.privetec.ThreeRiverApp.views.ExchangeBalanceView;

public class ExchangeBalancePresenter extends BasePresenter<ExchangeBalanceView> {
    public ExchangeBalancePresenter(ExchangeBalanceView baseView) {
        super(baseView);
    }

    //兑换信息
    public void exchangeRatioVal(){
        addDisposable(apiServer.exchangeRatioVal(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // When the data is an empty string nothing is parsed, and the view receives no
                // callback at all for this request.
                if (!"".equals(data1)){
                    String s = new Gson().toJson(data1);
                    // The data is parsed as a single ExchangeRatioVal object, not as a list.
                    ExchangeRatioVal exchangeRatioVal = new Gson().fromJson(s, ExchangeRatioVal.class);
                    baseView.setExchangeRatioVal(exchangeRatioVal);
            }}

            @Override
            public void onError(String error) {

            }
        });
    }

    //优惠券兑换余额
    public void couponExchangeBalance(int userId,int exchangeBalance,String safePwd,String appMoney){
        // exchangeBalance is a whole number, and safePwd and appMoney pass through unchanged.
        // Success carries no reply data to the view.
        addDisposable(apiServer.couponExchangeBalance(userId,exchangeBalance,safePwd,appMoney),
                new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
               baseView.Onsuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
