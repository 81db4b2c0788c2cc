package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;

import callback.NotifyCallback;

/**
 * The rider delivered the order (after the cashier confirms).
 */
public final class DeliveredCallback extends NotifyCallback {
    public final TakeoutOrderListActivity.OrderListActionListener listener;
    public final int position;

    public DeliveredCallback(TakeoutOrderListActivity.OrderListActionListener listener, int position) {
        super(9);
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onSecondButtonClick() {
        if (position < 0 || position > listener.activity.orderList.size() - 1) {
            return;
        }
        TakeoutOrderListBean.DataDTO.ListDTO order = listener.activity.orderList.get(position);
        listener.activity.presenter.loadTakeOutOrders(order.order_id, "5");
    }
}
