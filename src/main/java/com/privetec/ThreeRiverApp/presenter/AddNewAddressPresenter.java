/*
 * Sends address create and address save requests for an AddNewAddressView. Both methods register
 * an apiServer call through addDisposable. On success both call the same baseView.onSuccess, so
 * the callback alone does not show which request finished.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.AddNewAddressView;

public class AddNewAddressPresenter extends BasePresenter<AddNewAddressView> {
    public AddNewAddressPresenter(AddNewAddressView baseView) {
        super(baseView);
    }

    /**
     * Creates a new address for userId.
     */
    public void addNewAddress(String consignee,String phone,int userId, String province,String city,String district,String address){
        addDisposable(apiServer.addAddress(consignee,phone,userId,province,city,district,address),
                new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //保存新地址
    public void makeNewAddress(String consignee, String phone, int userId, int addressId, String province, String city, String district, String address){
        // Differs from addNewAddress only by addressId, placed after userId, which names the
        // address passed to makeAddress. The reply data is ignored.
        addDisposable(apiServer.makeAddress(consignee,phone,userId,addressId,province,city,district,address), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
