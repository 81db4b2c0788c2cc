/*
 * After authorization, sends a VIP password reset request through the VipSearchPresenter of the
 * parent task's activity. VipSearchCallback2 handles the result.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqResetVipPwdBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;

import rx.Subscription;
import app.callback2.VipSearchCallback2;
import auth.AuthorizeListener;

/**
 * 确认重置密码
 */
public final class VipResetPwdAction extends AuthorizeListener {
    public final VipSelectResetPasswordTask parent;

    public VipResetPwdAction(VipSelectResetPasswordTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onAuthorized() {
        com.garsavel.kpos.bean.ReqResetVipPwdBean reqBean = new com.garsavel.kpos.bean.ReqResetVipPwdBean();
        // The VIP number, scene and shopping-card flag all come from the parent task's activity.
        reqBean.vip_no = parent.activity.vipNo;
        reqBean.scene = parent.activity.scene;
        reqBean.is_shopping_card = parent.activity.vipEntity.is_shopping_card;
        VipSearchPresenter presenter = parent.activity.presenter;
        // The subscription is added to the presenter's subscriptions like other presenter calls.
        Subscription subscription = presenter.model.resetPassword(reqBean).subscribe(new VipSearchCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
