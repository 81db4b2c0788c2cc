/*
 * Runs the takeout list refresh from its animation. Start sets isRefreshing; end restores the
 * button label and, only while the flag is set, clears it, resets paging, reloads the count and
 * the list, and hides the refresh icon.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.animation.Animation;

import app.log.layout.TextViewUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class TakeoutRefreshAnimationListener implements Animation.AnimationListener {
    public final TakeoutOrderListActivity activity;

    public TakeoutRefreshAnimationListener(TakeoutOrderListActivity takeoutOrderListActivity) {
        this.activity = takeoutOrderListActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The label is the refresh string plus " F5" when AppUtils.isLFlagZeroOrTwo() is true,
        // otherwise the refresh string alone.
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_refresh)), AppUtils.isLFlagZeroOrTwo() ? " F5" : "", this.activity.tvRefresh);
        // Clearing the flag here means a second end callback without a new start does not reload
        // again.
        if (this.activity.isRefreshing) {
            this.activity.isRefreshing = false;
            this.activity.resetPage();
            this.activity.loadOrderCount();
            this.activity.loadOrderList(false);
            this.activity.ivRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.isRefreshing = true;
    }
}
