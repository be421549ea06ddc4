/*
 * Binds RewardAreaAreaActivity's four view fields by id under a root view, the decor view by
 * default, and clears them again in unbind. Lookups go through ButterKnife's required-view helper,
 * which fails with the field name when an id is absent or has the wrong type.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;

@SuppressWarnings("ALL")
public class RewardAreaAreaActivity_ViewBinding implements Unbinder {
    private RewardAreaAreaActivity target;

    @UiThread
    public RewardAreaAreaActivity_ViewBinding(RewardAreaAreaActivity target) {
        // Uses the decor view, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardAreaAreaActivity_ViewBinding(RewardAreaAreaActivity target, View source) {
        this.target = target;

        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
        target.mTextRewardMoney = Utils.findRequiredViewAsType(source, R.id.reward_money, "field 'mTextRewardMoney'", TextView.class);
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardAreaAreaActivity target = this.target;
        // Unbinding twice throws; the target reference is dropped first so the check holds for any
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageBack = null;
        target.mTextTitle = null;
        target.mTextRewardMoney = null;
        target.mPullLoadMoreRecyclerView = null;
    }
}
