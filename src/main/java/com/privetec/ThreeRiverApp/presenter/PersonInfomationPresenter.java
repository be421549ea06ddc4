/*
 * Binds a PersonInfomationView to BasePresenter and declares an image-upload entry point that
 * takes a multipart file part and an id.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.PersonInfomationView;

import okhttp3.MultipartBody;

public class PersonInfomationPresenter extends BasePresenter<PersonInfomationView> {

    public PersonInfomationPresenter(PersonInfomationView baseView) {
        super(baseView);
    }

    public void upLoadImgApi(MultipartBody.Part body, String id){


    }

}
