/*
 * Dialog callback for member selection: the second button builds a vip_pwd_reset authorisation
 * request and hands it to the activity's authRequester, together with a VipResetPwdAction bound to
 * this task.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqAuthBean;

import callback.NotifyCallback;

/**
 * 会员选择页弹窗回调 — 请求会员密码重置授权。
 */
public final class VipSelectResetPasswordTask extends NotifyCallback {

    public final VipSelectActivity activity;

    public VipSelectResetPasswordTask(VipSelectActivity activity) {
        super(9);
        this.activity = activity;
    }

    /**
     * Only the confirm button requests authorisation.
     */
    @Override
    public void onSecondButtonClick() {
        ReqAuthBean req = new ReqAuthBean();
        req.type = "vip_pwd_reset";

        activity.authRequester.requestAuth(req, new VipResetPwdAction(this));
    }
}
