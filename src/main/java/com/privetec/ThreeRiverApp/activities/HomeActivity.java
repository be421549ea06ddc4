/*
 * Hosts four tab fragments in one container and switches between them from a radio group,
 * recoloring the status bar for each tab. initView opens the shared transaction field, adds and
 * shows the home fragment, and checks the home button. The checked-change listener set in initData
 * then handles each tab change: it opens a fresh transaction, hides every fragment created so far
 * through hideFragment, adds the chosen fragment on first use, shows it and commits. Fragments are
 * created lazily, at most once per activity instance, and afterwards stay attached and are only
 * hidden or shown.
 */
package com.privetec.ThreeRiverApp.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.fragments.FindFragment;
import com.privetec.ThreeRiverApp.fragments.HomeFragment;
import com.privetec.ThreeRiverApp.fragments.MineFragment;
import com.privetec.ThreeRiverApp.fragments.WealthFragment;
import com.privetec.ThreeRiverApp.presenter.HomePresenter;
import com.privetec.ThreeRiverApp.views.HomeView;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeView, View.OnClickListener {

    private FrameLayout mFrameLayout;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButtonHome;
    private RadioButton mRadioButtonFind;
    private RadioButton mRadioButtonMine;
    private RadioButton mRadioButtonWealth;
    private HomeFragment homeFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;
    private WealthFragment wealthFragment;
    /**
     * Shared by initView, the listener and hideFragment; it must hold a new, uncommitted
     * transaction whenever hideFragment runs.
     */
    private FragmentTransaction transaction;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        mFrameLayout = findViewById(R.id.fragment_main);
        mRadioGroup = findViewById(R.id.radio_main);
        mRadioButtonHome = findViewById(R.id.rb_home);
        // On a first run homeFragment is null, so the fragment is always added here; the null
        // check matters only if initView runs again on this instance.
        transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fragment_main, homeFragment);
        }
        transaction.show(homeFragment);
        transaction.commit();
         // Selects the home tab to match the fragment just shown.
         mRadioButtonHome.setChecked(true);
    }

    @Override
    public void setListener() {
        super.setListener();

    }


    @Override
    public void initData() {
        super.initData();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A new transaction is needed for each change because the previous one was already
                // committed, and hideFragment writes into this field.
                transaction = fragmentManager.beginTransaction();
                // The hides are queued before the switch so that only the selected fragment is
                // visible after commit. For example, going from home to mine with wealth already
                // created queues hides for home and wealth, then adds mine and shows it.
                hideFragment();
                switch (checkedId) {
                    case R.id.rb_home:
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            transaction.add(R.id.fragment_main, homeFragment);
                        }
                        // Home, wealth and find all set the light status bar flag with a white
                        // bar.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
                        transaction.show(homeFragment);
                        break;
                    case R.id.rb_wealth:
                        if (wealthFragment == null) {
                            wealthFragment = new WealthFragment();
                            transaction.add(R.id.fragment_main, wealthFragment);
                        }
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
                        transaction.show(wealthFragment);
                        break;
                    case R.id.rb_find:
                        if (findFragment == null) {
                            findFragment = new FindFragment();
                            transaction.add(R.id.fragment_main, findFragment);
                        }
                        transaction.show(findFragment);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
                        break;
                    case R.id.rb_mine:
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                            transaction.add(R.id.fragment_main, mineFragment);
                        }
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        // Only this tab uses a non-white status bar color.
                        getWindow().setStatusBarColor(Color.parseColor("#ff8307"));
                        transaction.show(mineFragment);
                        break;

                }
                // An unmatched checkedId still commits, which leaves every fragment hidden.
                transaction.commit();
            }
        });

    }

    /**
     * Queues a hide for each fragment that exists and skips any that were never created, so it is
     * harmless before the first tab change. It relies on transaction already holding the newly
     * begun transaction.
     */
    private void hideFragment() {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (wealthFragment != null) {
            transaction.hide(wealthFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Empty: setListener registers no views with this listener.
     */
    @Override
    public void onClick(View v) {

    }
}
