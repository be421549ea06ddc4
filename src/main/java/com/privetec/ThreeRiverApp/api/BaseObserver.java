/*
 * Base RxJava observer whose onNext casts each item to BaseModel and branches on its status
 * string. Status "0000" goes to onSuccess, "1016" goes to the view's tokenCode, and other statuses
 * go to the view's error callbacks. Transport and parsing failures reach onError(Throwable), which
 * hides the loading view and turns the exception type into a short message for the subclass's
 * onError(String). A subclass supplies onSuccess and onError(String), and the optional BaseView
 * drives loading and error display.
 */
package com.privetec.ThreeRiverApp.api;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.privetec.ThreeRiverApp.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 完整的Http请求返回，当状态码不是我们需要的数据，可以在这进行处理
 */

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "Result";
    /**
     * Optional screen callbacks; may be null, which the error branches and onComplete check before
     * use.
     */
    protected BaseView view;

    /**
     * Local codes used only to pick a message in onException; they are not server status values.
     */
    public static final int PARSE_ERROR = 1001;//解析数据失败
    public static final int BAD_NETWORK = 1002;//网络问题
    public static final int CONNECT_ERROR = 1003;//连接错误
    public static final int CONNECT_TIMEOUT = 1004;//连接超时

    //构造函数初始化BaseView
    public BaseObserver(BaseView baseView) {

        this.view = baseView;
    }

    @Override
    public void onNext(T o) {

        try {
            LogUtils.e("model","----o"+o);
            BaseModel model = (BaseModel) o;
            LogUtils.e("model", "model" + model + "----o" + o);
            // On status "0000", onSuccess receives the whole wrapped object o, not getData(); the
            // data is only logged.
            if (model.getStatus().equals("0000")) {
                Object object = model.getData();
                LogUtils.e(TAG, "----------Request Start----------------");
                LogUtils.e(TAG, "| Response:" + object);
                Log.e("objectdata", "objectdata++" + object);
                //成功回调
                onSuccess(o);
            }
            //token被挤掉
            else if(model.getStatus().equals("1016")){
                view.tokenCode(model.getMsg());
            }
            else if (view!=null) {
                view.onErrorCode(model);
                view.showError(model.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the cast, the status checks or onSuccess lands here and goes to
            // onError(String) directly, bypassing onError(Throwable) and its hideLoading.
            onError(e.toString());
        }
    }

    //网络错误处理
    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, "----------Request Fail----------------");
        LogUtils.e(TAG, "| Fail:" + e.toString());
        if (view != null) {
            view.hideLoading();
        }

        if (e.toString().equals("retrofit2.adapter.rxjava2.HttpException: HTTP 400")) {
            onException(BAD_NETWORK);
        }

        // Checked in order; a SocketTimeoutException, for example, is an InterruptedIOException
        // and so maps to CONNECT_TIMEOUT.
        if (e instanceof ServerException) {
            ResponeThrowable responeThrowable = new ResponeThrowable(((ServerException) e), ((ServerException) e).status);
            responeThrowable.error = ((ServerException) e).error;
            LogUtils.e("ereror"+responeThrowable.error);
        } else if (e instanceof HttpException) {
            onException(BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else {
            if (e != null) {
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }
    }

    /**
     * 分门别类的异常统一处理方法
     *
     * @param exceptionType 对应异常类型
     */
    private void onException(int exceptionType) {

        // Unknown codes fall to the empty default and produce no callback.
        switch (exceptionType) {
            case PARSE_ERROR:
                onError("解析数据失败");
                break;

            case BAD_NETWORK:
                onError("网络问题");
                break;

            case CONNECT_ERROR:
                onError("连接错误");
                break;

            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;

            default:
        }
    }


    @Override
    public void onComplete() {
        // RxJava ends a stream with either onComplete or onError, so each of them hides the
        // loading view.
        if (view != null) {
            view.hideLoading();
        }
    }

    public abstract void onError(String error);

    public abstract void onSuccess(T o);

    static final class ServerException extends RuntimeException {
        int status;
        String error;
    }

    public static class ResponeThrowable extends Exception {
        public int status;
        public String error;

        /**
         * Wraps the cause with its status; the error text is set on the field afterwards.
         */
        public ResponeThrowable(Throwable throwable, int status) {
            super(throwable);
            this.status = status;
        }
    }
}
