/*
 * After authorization, sends a reset-password request for the current member through the
 * VipSearchPresenter owned by the activity behind the VipPasswordResetAction holder. The Rx
 * subscription delivers the result to a VipSearchCallback2 bound to that presenter and its
 * context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqResetVipPwdBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;

import rx.Subscription;

import app.callback2.VipSearchCallback2;
import auth.AuthorizeListener;

public final class ResetPasswordClickAction extends AuthorizeListener {
    public final VipPasswordResetAction holder;

    public ResetPasswordClickAction(VipPasswordResetAction action) {
        this.holder = action;
    }

    @Override
    public final void onAuthorized() {
        // The request takes vip number, scene and shopping-card flag from the activity. listReqBean
        // and vipDetail must be non-null here.
        ReqResetVipPwdBean reqResetVipPwdBean = new ReqResetVipPwdBean();
        String vipNo = holder.activity.vipNo;
        reqResetVipPwdBean.vip_no = vipNo;
        reqResetVipPwdBean.scene = holder.activity.listReqBean.scene;
        reqResetVipPwdBean.is_shopping_card = holder.activity.vipDetail.is_shopping_card;
        VipSearchPresenter presenter = holder.activity.presenter;
        Subscription subscribe = presenter.model.resetPassword(reqResetVipPwdBean).subscribe(new VipSearchCallback2(presenter, presenter.context));
        // The subscription is stored in the presenter's subscriptions collection, because this
        // listener keeps no reference to it.
        presenter.subscriptions.add(subscribe);
    }
}
