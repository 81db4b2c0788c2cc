/*
 * Passes actions from the self-settlement display to the settlement activity. Both pay actions
 * record the chosen pay way and copy the activity's scene code into the prepay request when one is
 * given. They then ask the presenter to prepay. Face pay first shows a strong dialog and a
 * self-loading view with a plugin start-up message. Back simulates a click on the activity's back
 * view.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.self.SelfSettleDisplay;

public final class DisplayOperateHandler implements SelfSettleDisplay.OnDisplayOperateListener {
    public final SettlementActivity activity;

    @Override // com.garsavel.kpos.self.SelfSettleDisplay.OnDisplayOperateListener
    public final void onFacePay(PayWayBean payWayBean, ReqOrderPrepayBean reqOrderPrepayBean) {
        // Both indicators are shown before prepayOrder is called, so they are on screen while the
        // prepay request starts.
        this.activity.showStrongDialog("刷脸插件启动中...", 0, true, null);
        this.activity.showSelfLoading("刷脸插件启动中...");
        this.activity.currentPayWay = payWayBean;
        // A null request is still passed to prepayOrder; only the scene stamp is skipped.
        if (reqOrderPrepayBean != null) {
            reqOrderPrepayBean.scene = this.activity.sceneCode;
        }
        this.activity.presenter.prepayOrder(reqOrderPrepayBean);
    }

    @Override // com.garsavel.kpos.self.SelfSettleDisplay.OnDisplayOperateListener
    public final void onPayWayClick(PayWayBean payWayBean, ReqOrderPrepayBean reqOrderPrepayBean) {
        this.activity.currentPayWay = payWayBean;
        if (reqOrderPrepayBean != null) {
            reqOrderPrepayBean.scene = this.activity.sceneCode;
        }
        this.activity.presenter.prepayOrder(reqOrderPrepayBean);
    }

    @Override // com.garsavel.kpos.self.SelfSettleDisplay.OnDisplayOperateListener
    public final void onBack() {
        this.activity.llBackIv.performClick();
    }

    public DisplayOperateHandler(SettlementActivity settlementActivity) {
        this.activity = settlementActivity;
    }
}
