/*
 * Answers the two buttons of a notify dialog by sending a reprint request for the selected order.
 * Both requests carry status "2" and differ only in operate: "200" for the first button and "201"
 * for the second.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqReprintBean;

import callback.NotifyCallback;

public final class ReprintOrderAction extends NotifyCallback {
    public final OrderQueryListActivity orderQueryActivity;

    @Override
    public final void onFirstButtonClick() {
        ReqReprintBean bean = new ReqReprintBean();
        // selectedOrder is read here without a null check, so it must be set before the dialog's
        // buttons can be pressed.
        bean.code = this.orderQueryActivity.selectedOrder.getOrder_id();
        bean.operate = "200";
        bean.status = "2";
        this.orderQueryActivity.presenter.reprintOrder(bean);
    }

    @Override
    public final void onSecondButtonClick() {
        ReqReprintBean bean = new ReqReprintBean();
        bean.code = this.orderQueryActivity.selectedOrder.getOrder_id();
        bean.operate = "201";
        bean.status = "2";
        this.orderQueryActivity.presenter.reprintOrder(bean);
    }

    public ReprintOrderAction(OrderQueryListActivity activity) {
        super(9);
        this.orderQueryActivity = activity;
    }
}
