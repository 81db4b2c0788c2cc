/*
 * Authorization handler for the contribution feature on the shopping cart screen: success opens
 * ContributionActivity and posts a close_more_function_delayed event, and failure shows a notify
 * dialog.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.utils.AppUtils;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class ShopCartContributionAction extends AuthorizeListener {
    public ShopCartContributionAction(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    public final ShopCartActivity activity;

    @Override
    public void onAuthFailed(RespAuthBean respAuthBean) {
        String title = AppUtils.getStringRes(R.string.tip_operate_fail);
        // The failure dialog has a fixed operate-failed title and uses the auth response's message
        // as its body.
        String message = respAuthBean.message;
        activity.showNotifyDialog(title, message);
    }

    @Override
    public void onAuthorized() {
        Context context = this.activity.activity;
        context.startActivity(new Intent(context, ContributionActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
