/*
 * Screen callbacks that BaseObserver calls to hide the loading view and to report errors and
 * status messages.
 */
package com.privetec.ThreeRiverApp.api;

public interface BaseView {

    //显示加载框
    void showLoading();

    //隐藏加载框
    void hideLoading();

    //错误信息提示
    void showError(String msg);

    //返回错误代码
    void onErrorCode(BaseModel model);

    //请求被挤
    void tokenCode(String msg);


}
