/*
 * After a member recharge succeeds, the notice's first button opens the password update screen for
 * that member. The request copies the member number, user id and shopping card flag from the
 * recharge screen, sets is_has_pwd to "0", and reuses the uuKey of the notice config passed in.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.UpdateVipPasswordInfo;

import callback.NotifyCallback;

public final class VipRechargeSuccessPasswordAction extends NotifyCallback {
    public final VipRechargeSuccessActivity activity;
    public final NotifyConfigBean bean;

    public VipRechargeSuccessPasswordAction(VipRechargeSuccessActivity activity, NotifyConfigBean bean) {
        super(9);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFirstButtonClick() {
        UpdateVipPasswordInfo info = new UpdateVipPasswordInfo();
        info.vip_no = activity.vipSearchDetailChild.vip_no;
        info.user_id = activity.vipSearchDetailChild.user_id;
        info.is_shopping_card = activity.vipSearchDetailChild.is_shopping_card;
        info.is_has_pwd = "0";
        info.uukey = bean.uuKey;
        VipUpdatePasswordActivity.start(activity.context, info);
    }
}
