package com.privetec.ThreeRiverApp.baseuitls;

import com.privetec.ThreeRiverApp.api.ApiRetrofit;
import com.privetec.ThreeRiverApp.api.ApiServer;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.api.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every presenter: holds the view and the API, runs requests on the io scheduler and
 * delivers the answers on the main thread. The screen calls detachView() when it is destroyed,
 * which drops every request still running.
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Cancels every request of this presenter; their callbacks no longer run. */
    public void detachView() {
        compositeDisposable.clear();
    }
}
