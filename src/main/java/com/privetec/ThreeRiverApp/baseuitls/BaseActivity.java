package com.privetec.ThreeRiverApp.baseuitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.activities.LoginActivity;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.App;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LoginOrExitUtils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: sets the layout, binds the views, reads the session (userId, mPhone,
 * isLogin), creates the presenter, then calls initView, setListener and initData in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    protected Context context;
    /** The logged-in user's id, 0 when nobody is logged in. */
    protected int userId;
    /** The logged-in user's phone number ("" when nobody is logged in). */
    protected String mPhone;
    protected boolean isLogin;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        context = this;
        userId = SPUtils.getInstance().getInt("key_user_id");
        mPhone = SPUtils.getInstance().getString("key_photo");
        isLogin = SaveLoginState.getLoginState(this);
        presenter = createPresenter();
        initView();
        setListener();
        initData();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void setPromptDialog(String content) {
        DialogUtil.promptDialog(this, content);
    }

    /**
     * Builds (does not show) a dialog with the given content and theme, widthRatio of the screen
     * wide, with the given window alpha; cancelable tells whether Back closes it.
     */
    public Dialog dialognew(Context context, View view, int themeResId, float widthRatio, float alpha, boolean cancelable) {
        return newDialog(context, view, themeResId, widthRatio, alpha, cancelable);
    }

    static Dialog newDialog(Context context, View view, int themeResId, float widthRatio, float alpha, boolean cancelable) {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.alpha = alpha;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    // No screen shows a loading indicator through here; BaseObserver still calls hideLoading.
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    /** The server answered "1016": this login was replaced by a newer one. */
    @Override
    public void tokenCode(String msg) {
        if (isFinishing()) {
            return;
        }
        isLogin = false;
        userId = 0;
        toLogin(this, msg);
    }

    /** Shows msg, ends the local session and replaces activity with the login screen. */
    static void toLogin(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        LoginOrExitUtils.exitSuccess(activity, App.mApp);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
