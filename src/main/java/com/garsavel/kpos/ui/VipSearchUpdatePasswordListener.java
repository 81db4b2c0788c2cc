/*
 * After authorization on the member search screen, copies the member number and the user, shopping
 * card and password flags from the activity into an UpdateVipPasswordInfo, then opens the password
 * update screen with it.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.garsavel.kpos.bean.UpdateVipPasswordInfo;

public final class VipSearchUpdatePasswordListener extends AuthorizeListener {
    public final VipSearchActivity activity;

    public VipSearchUpdatePasswordListener(VipSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAuthorized() {
        UpdateVipPasswordInfo upinfo = new UpdateVipPasswordInfo();
        upinfo.vip_no = activity.vipNo;
        // vipDetail must be loaded by this point, or reading its fields throws.
        upinfo.user_id = activity.vipDetail.user_id;
        upinfo.is_shopping_card = activity.vipDetail.is_shopping_card;
        upinfo.is_has_pwd = activity.vipDetail.is_has_pwd;
        VipUpdatePasswordActivity.start(activity.context, upinfo);
    }
}
