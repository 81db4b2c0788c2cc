/*
 * Notify callback whose second button requests authorization of type "vip_pwd_reset" through the
 * VIP search activity's auth presenter, passing a ResetPasswordClickAction built around this
 * callback.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqAuthBean;

public final class VipPasswordResetAction extends callback.NotifyCallback {
    public VipPasswordResetAction(VipSearchActivity activity) {
        super(9);
        this.activity = activity;
    }

    public final VipSearchActivity activity;

    @Override
    public final void onSecondButtonClick() {
        ReqAuthBean req = new ReqAuthBean();
        req.type = "vip_pwd_reset";
        activity.authPresenter.requestAuth(req, new ResetPasswordClickAction(this));
    }
}
