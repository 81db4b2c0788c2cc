/*
 * After authorization, opens VipChargeActivity for the selected VIP, passing its number, category
 * and a jump type through the intent extras.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import auth.AuthorizeListener;

/**
 * 充值按钮点击
 */
public final class VipSelectChargeAction extends AuthorizeListener {
    public final VipSelectActivity activity;

    public VipSelectChargeAction(VipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        Intent intent = new Intent(activity.activity, VipChargeActivity.class);
        // The same vipNo goes in under both the vip_no and search_vip_no keys.
        intent.putExtra("extra_param_vip_no", activity.vipNo);
        intent.putExtra("extra_param_category_no", activity.vipEntity.category_no);
        intent.putExtra("extra_param_search_vip_no", activity.vipNo);
        // The jump type is always "0" from this screen.
        intent.putExtra("extra_param_jump_type", "0");
        activity.activity.startActivity(intent);
    }
}
