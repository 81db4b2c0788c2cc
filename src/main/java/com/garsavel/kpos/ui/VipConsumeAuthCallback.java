/*
 * For member consumption on the settlement screen, each member number received starts a
 * "vip_consume" authorization. Only a passed authorization goes on to prepay with that number.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.garsavel.kpos.bean.ReqAuthBean;
import app.text.TextCallback;

/** 会员消费：收到文本后先做 "vip_consume" 授权，通过后开始会员预支付 */
public final class VipConsumeAuthCallback implements TextCallback {

    public final SettlementShopActivity activity;

    public VipConsumeAuthCallback(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(final String vipNo) {
        ReqAuthBean authBean = new ReqAuthBean();
        authBean.type = "vip_consume";
        activity.authHelper.authorize(authBean, new AuthorizeListener() {
            @Override
            public void onAuthorized() {
                // Prepay may run after onText has returned, whenever authorization finishes. false
                // is passed as given.
                SettlementShopActivity.prepayVipPay(activity, vipNo, false);
            }
        });
    }

    @Override
    public void onTextPair(String message, String tag) {
        // Only the first message is shown; tag is ignored.
        activity.showErrorTip(message);
    }
}
