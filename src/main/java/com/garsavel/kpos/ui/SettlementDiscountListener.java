/*
 * Serves the settlement screen's self-pay display and its discount list. manage starts a
 * self-authorization for settings, and SettlementRespHandler takes the response. A child click on
 * a discount row copies that row's fen and jiao amounts into the activity. The jiao or fen
 * adjustment is then cancelled according to the clicked button.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.OrderDiscountsBean;
import com.garsavel.kpos.self.SelfPayWaitingDisplay;
import com.garsavel.kpos.utils.AppUtils;

import java.util.UUID;

public final class SettlementDiscountListener implements SelfPayWaitingDisplay.OnDisplayOperateListener, listener.ItemClickListener {
    public final SettlementActivity activity;

    public SettlementDiscountListener(SettlementActivity settlementActivity) {
        this.activity = settlementActivity;
    }

    @Override
    public final void manage() {
        SettlementActivity settlementActivity = this.activity;
        AuthConfigBean authConfigBean = new AuthConfigBean();
        authConfigBean.auth_name = AppUtils.getStringRes(R.string.label_setting);
        authConfigBean.type = "settings";
        // Each settings request gets a fresh random UUID as its key.
        authConfigBean.uuKey = UUID.randomUUID().toString();
        // The handler is bound to this settlement activity, which receives the authorization
        // outcome.
        authConfigBean.commonStrongCallBack = new SettlementRespHandler(settlementActivity);
        SelfAuthorizationActivity.start(settlementActivity.activity, authConfigBean);
    }

    @Override
    public final void onItemChildClick(int i, View view, ViewGroup viewGroup) {
        SettlementActivity settlementActivity = this.activity;
        OrderDiscountsBean orderDiscountsBean = (OrderDiscountsBean) settlementActivity.orderDiscounts.get(i);
        // Both amounts are copied before the view id is checked, so a click on any other child
        // view still overwrites the allowance fields.
        settlementActivity.allowanceFenAmount = orderDiscountsBean.discount_amt_fen;
        settlementActivity.allowanceJiaoAmount = orderDiscountsBean.discount_amt_jiao;
        switch (view.getId()) {
            // The change button cancels with ADJUST_JIAO and the points button with ADJUST_FEN.
            case R.id.tv_adjust_change:
                settlementActivity.cancelDiscount(orderDiscountsBean, "ADJUST_JIAO");
                return;
            case R.id.tv_adjust_points:
                settlementActivity.cancelDiscount(orderDiscountsBean, "ADJUST_FEN");
                return;
            default:
                return;
        }
    }
}
