/*
 * Once authorization succeeds, opens VipChargeActivity for the member shown on the search screen.
 * It passes vipNo under two keys, along with the category number and jump type "0".
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import auth.AuthorizeListener;

public final class VipSearchChargeListener extends AuthorizeListener {
    public final VipSearchActivity outer;

    public VipSearchChargeListener(VipSearchActivity vipSearchActivity) {
        this.outer = vipSearchActivity;
    }

    @Override
    public final void onAuthorized() {
        Intent intent = new Intent(this.outer.activity, VipChargeActivity.class);
        intent.putExtra("extra_param_vip_no", this.outer.vipNo);
        // vipDetail must already be loaded; if it is null this line throws.
        intent.putExtra("extra_param_category_no", this.outer.vipDetail.category_no);
        intent.putExtra("extra_param_jump_type", "0");
        intent.putExtra("extra_param_search_vip_no", this.outer.vipNo);
        this.outer.activity.startActivity(intent);
    }
}
