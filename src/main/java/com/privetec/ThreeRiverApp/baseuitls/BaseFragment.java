/*
 * Shared base of the tab fragments. Subclasses give a layout id and a presenter, and the base ties
 * both to one view lifetime: the presenter built in onCreateView is detached in onDestroyView, and
 * a new one is built if the view is created again. Presenter replies reach showError or tokenCode
 * here unless a subclass overrides them.
 */
package com.privetec.ThreeRiverApp.baseuitls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout, binds the views, reads the session, creates
 * the presenter, then calls initData and setListener. The presenter lives as long as the view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    /** The logged-in user's id, 0 when nobody is logged in. */
    protected int userId;
    protected boolean isLogin;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentViewLayoutId(), container, false);
        // Bound against the inflated view, since getView() does not return it until this method
        // has returned.
        unbinder = ButterKnife.bind(this, view);
        userId = SPUtils.getInstance().getInt("key_user_id");
        isLogin = SaveLoginState.getLoginState(getActivity());
        // Built after binding and before initData, so initData can use bound views and start
        // requests.
        presenter = createPresenter();
        initData();
        setListener();
        return view;
    }

    protected abstract int getContentViewLayoutId();

    protected abstract P createPresenter();

    public void initData() {
    }

    public void setListener() {
    }

    public void setPromptDialog(String content) {
        DialogUtil.promptDialog(getActivity(), content);
    }

    /** As BaseActivity.dialognew: builds the dialog, the caller shows it. */
    public Dialog dialognew(Context context, View view, int themeResId, float widthRatio, float alpha, boolean cancelable) {
        return BaseActivity.newDialog(context, view, themeResId, widthRatio, alpha, cancelable);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        // getActivity() is null while the fragment is detached; the message is then dropped, since
        // Toast needs a Context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    /** As BaseActivity.tokenCode, for the host screen. */
    @Override
    public void tokenCode(String msg) {
        FragmentActivity activity = getActivity();
        // Several requests can each answer 1016; the first one finishes the host, so later calls
        // stop here instead of opening the login screen again.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        isLogin = false;
        userId = 0;
        BaseActivity.toLogin(activity, msg);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops replies from reaching views that unbind is about to clear.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
