/*
 * Authorisation callback on the VIP search screen. Once authorised, it opens RefundChangeActivity
 * with an ExtraParamRefundChange stored under the "extra_param" extra.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import auth.AuthorizeListener;

import com.garsavel.kpos.bean.ExtraParamRefundChange;

public final class VipSearchRefundAction extends AuthorizeListener {
    public final VipSearchActivity vipSearchActivity;

    public VipSearchRefundAction(VipSearchActivity vipSearchActivity) {
        this.vipSearchActivity = vipSearchActivity;
    }

    @Override
    public void onAuthorized() {
        ExtraParamRefundChange extraParam = new ExtraParamRefundChange();
        // Copies the member's e_change amount, refund key and vipNo at the moment of
        // authorisation. vipDetail must already be loaded, or this throws NullPointerException.
        extraParam.refundableChange = vipSearchActivity.vipDetail.e_change;
        extraParam.key = vipSearchActivity.vipDetail.refund_e_change_key;
        extraParam.vipNo = vipSearchActivity.vipNo;
        Context context = vipSearchActivity.activity;
        Intent intent = new Intent(context, RefundChangeActivity.class);
        intent.putExtra("extra_param", extraParam);
        context.startActivity(intent);
    }
}
