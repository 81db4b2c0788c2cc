package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;

import callback.NotifyCallback;

/**
 * Cancel reloads takeout orders for the order at the captured position.
 */
public final class TakeoutOrderPayAction extends NotifyCallback {
    public TakeoutOrderPayAction(TakeoutOrderListActivity.OrderListActionListener orderListActionListener, int i) {
        super(9);
        this.listActivityAdapter = orderListActionListener;
        this.position = i;
    }

    public final TakeoutOrderListActivity.OrderListActionListener listActivityAdapter;

    public final int position;

    @Override
    public void onFirstButtonClick() {
        TakeoutOrderListActivity.OrderListActionListener orderListActionListener = listActivityAdapter;
        // position must still index orderList. If the list changed while the dialog was open, this
        // throws or picks a different order. Elements are assumed to be ListDTO.
        TakeoutOrderListBean.DataDTO.ListDTO listDTO = orderListActionListener.activity.orderList.get(position);
        orderListActionListener.activity.presenter.loadTakeOutOrders(listDTO.order_id, "11");
    }
}
