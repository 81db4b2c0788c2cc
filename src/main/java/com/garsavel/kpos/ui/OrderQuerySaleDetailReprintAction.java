/*
 * Dialog callback on the sale-detail query screen. Each button builds a reprint request for the
 * current orderId and sends it through presenter.reprintSaleDetail. The two buttons differ only in
 * the operate code: "200" for the first and "201" for the second.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqReprintBean;

import callback.NotifyCallback;

public final class OrderQuerySaleDetailReprintAction extends NotifyCallback {
    public final OrderQuerySaleDetailActivity orderQuerySaleDetailActivity;

    public OrderQuerySaleDetailReprintAction(OrderQuerySaleDetailActivity orderQuerySaleDetailActivity) {
        super(9);
        this.orderQuerySaleDetailActivity = orderQuerySaleDetailActivity;
    }

    @Override
    public void onFirstButtonClick() {
        ReqReprintBean req = new ReqReprintBean();
        req.code = orderQuerySaleDetailActivity.orderId;
        req.operate = "200";
        req.status = "2";
        // reprint_normal_bill is "1" when sbReprintManual is checked at the time of the click,
        // otherwise "0".
        req.reprint_normal_bill = orderQuerySaleDetailActivity.sbReprintManual.checked ? "1" : "0";
        orderQuerySaleDetailActivity.presenter.reprintSaleDetail(req);
    }

    @Override
    public void onSecondButtonClick() {
        ReqReprintBean req = new ReqReprintBean();
        req.code = orderQuerySaleDetailActivity.orderId;
        req.operate = "201";
        req.status = "2";
        req.reprint_normal_bill = orderQuerySaleDetailActivity.sbReprintManual.checked ? "1" : "0";
        orderQuerySaleDetailActivity.presenter.reprintSaleDetail(req);
    }
}
