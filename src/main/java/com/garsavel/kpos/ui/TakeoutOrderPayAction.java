/*
 * Dialog callback for a takeout order row whose first button loads the order at the stored
 * position with action code 11 through the list activity's presenter.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;

import callback.NotifyCallback;

public final class TakeoutOrderPayAction extends NotifyCallback {
    public TakeoutOrderPayAction(TakeoutOrderListActivity.OrderListActionListener orderListActionListener, int position) {
        super(9);
        this.actionListener = orderListActionListener;
        this.position = position;
    }

    public final TakeoutOrderListActivity.OrderListActionListener actionListener;

    public final int position;

    @Override
    public void onFirstButtonClick() {
        TakeoutOrderListActivity.OrderListActionListener orderListActionListener = actionListener;
        // The order is looked up by position when the button is clicked, not when the dialog was
        // built, so the position must still be valid in orderList then.
        TakeoutOrderListBean.DataDTO.ListDTO listDTO = orderListActionListener.activity.orderList.get(position);
        orderListActionListener.activity.presenter.loadTakeOutOrders(listDTO.order_id, "11");
    }
}
