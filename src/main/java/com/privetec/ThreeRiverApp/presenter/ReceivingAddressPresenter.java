/*
 * Manages a user's shipping addresses for a ReceivingAddressView: listing them, deleting one and
 * marking one as the default. Each method pairs one apiServer call with its own BaseObserver on
 * the same view and registers it through addDisposable. The presenter keeps no state between these
 * calls. The view receives either parsed address data or a bare success signal.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.AddressList;
import com.privetec.ThreeRiverApp.views.ReceivingAddressView;

import java.lang.reflect.Type;
import java.util.List;

public class ReceivingAddressPresenter extends BasePresenter<ReceivingAddressView> {

    public ReceivingAddressPresenter(ReceivingAddressView baseView) {
        super(baseView);
    }

    /**
     * Loads every address of userId. When data is an empty string the view gets setNodata instead
     * of a list.
     */
    public void listAddress(int userId){
        addDisposable(apiServer.listAddress(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                if (data.equals("")){
                    baseView.setNodata();
                    return;
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AddressList>>() {
                }.getType();
                // data is rewritten as JSON and parsed with the TypeToken's List<AddressList>
                // type, so the view receives typed AddressList entries rather than raw Gson
                // structures.
                List<AddressList> addressLists = gson.fromJson(gson.toJson(data), listType);
                baseView.setData(addressLists);

            }

            @Override
            public void onError(String msg) {
            }
        });

    }


    /**
     * Deletes one address by its id. The view is told through deleteOnSuccess, with no response
     * data.
     */
    public void deleteAddress(int addressId) {
        addDisposable(apiServer.deleteAddress(addressId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.deleteOnSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * isTop is passed through unchanged with the user and address ids. Only success reaches
     * the view.
     */
    public void settingDefaultAddress(int addressId,int isTop, int userId) {
        // isTop is sent to defaultAddress exactly as received, and its range is not checked here.
        addDisposable(apiServer.defaultAddress(addressId,isTop, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.DefaultAddressOnSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
