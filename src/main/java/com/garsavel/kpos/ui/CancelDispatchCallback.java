package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;

import callback.NotifyCallback;

/**
 * The rider is called off and the order waits to be handed out again (after the cashier confirms).
 */
public final class CancelDispatchCallback extends NotifyCallback {
    public final TakeoutOrderListActivity.OrderListActionListener listener;
    public final int position;

    public CancelDispatchCallback(TakeoutOrderListActivity.OrderListActionListener listener, int position) {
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
        listener.activity.presenter.loadTakeOutOrders(order.order_id, "13");
    }
}
