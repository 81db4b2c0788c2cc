/*
 * Before a takeout order prints, raises the order's print count by one and redraws that row of the
 * order list.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.utils.TakeoutPrintUtil;

import app.util.NumberUtils;

/**
 * 外卖订单打印回调
 *
 * 回调时递增订单的打印次数并刷新对应列表项。
 */
public final class TakeoutPrintCallback implements TakeoutPrintUtil.PrintCallback {

    public final TakeoutOrderListActivity.OrderListActionListener actionListener;
    public final TakeoutOrderListBean.DataDTO.ListDTO order;
    /**
     * Adapter position of the order, used only to refresh that one row.
     */
    public final int position;

    public TakeoutPrintCallback(TakeoutOrderListActivity.OrderListActionListener actionListener,
                                TakeoutOrderListBean.DataDTO.ListDTO order, int position) {
        this.actionListener = actionListener;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onPrepare() {
        // print_number is kept as text and parsed with NumberUtils.toInt before adding, so "2"
        // becomes "3".
        order.print_number = (NumberUtils.toInt(order.print_number) + 1) + "";
        actionListener.activity.orderAdapter.notifyItemChanged(position);
    }
}
