package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqReprintBean;
import auth.AuthorizeListener;

public final class OrderQuerySaleDetailReprintAuthCallback extends AuthorizeListener {
    public final OrderQuerySaleDetailActivity activity;

    public OrderQuerySaleDetailReprintAuthCallback(OrderQuerySaleDetailActivity orderQuerySaleDetailActivity) {
        this.activity = orderQuerySaleDetailActivity;
    }

    @Override
    public final void onAuthorized() {
        OrderQuerySaleDetailActivity orderQuerySaleDetailActivity = this.activity;
        ReqReprintBean reqReprintBean = new ReqReprintBean();
        reqReprintBean.code = orderQuerySaleDetailActivity.orderId;
        reqReprintBean.operate = "100";
        reqReprintBean.status = "2";
        reqReprintBean.reprint_normal_bill = orderQuerySaleDetailActivity.sbReprintManual.checked ? "1" : "0";
        orderQuerySaleDetailActivity.presenter.reprintSaleDetail(reqReprintBean);
    }
}
