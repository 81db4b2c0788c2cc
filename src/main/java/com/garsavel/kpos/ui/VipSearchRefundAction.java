package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.a_2;

import com.garsavel.kpos.bean.ExtraParamRefundChange;

public final class VipSearchRefundAction extends a_2 {
    public final VipSearchActivity vipSearchActivity;

    public VipSearchRefundAction(VipSearchActivity vipSearchActivity) {
        this.vipSearchActivity = vipSearchActivity;
    }

    @Override
    public void k() {
        // The refundable change, its key and the member number travel together as one extra under
        // "extra_param".
        ExtraParamRefundChange extraParam = new ExtraParamRefundChange();
        extraParam.refundableChange = vipSearchActivity.vipDetailChild.e_change;
        extraParam.key = vipSearchActivity.vipDetailChild.refund_e_change_key;
        extraParam.vipNo = vipSearchActivity.vipNo;
        // The refund-change screen is started from the search screen's activity context.
        Context context = vipSearchActivity.activity;
        Intent intent = new Intent(context, RefundChangeActivity.class);
        intent.putExtra("extra_param", extraParam);
        context.startActivity(intent);
    }
}
