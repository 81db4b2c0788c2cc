package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqReprintBean;

public final class ReprintClickListener extends android.support.v4.media.a_2 {
    public final OrderQuerySaleDetailActivity activity;

    public ReprintClickListener(OrderQuerySaleDetailActivity orderQuerySaleDetailActivity) {
        this.activity = orderQuerySaleDetailActivity;
    }

    @Override
    public final void k() {
        OrderQuerySaleDetailActivity orderQuerySaleDetailActivity = this.activity;
        ReqReprintBean reqReprintBean = new ReqReprintBean();
        reqReprintBean.code = orderQuerySaleDetailActivity.orderId;
        reqReprintBean.operate = "100";
        reqReprintBean.status = "2";
        reqReprintBean.reprint_normal_bill = orderQuerySaleDetailActivity.sbReprintManual.checked ? "1" : "0";
        orderQuerySaleDetailActivity.presenter.reprint(reqReprintBean);
    }
}
