/*
 * Keeps the return screen's goods page in step with the PageView: both previous and next store the
 * reported page number in goodPage and then redraw the goods list.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 订单商品分页，切页时刷新商品列表
 */
public final class ReturnOrderPageListener2 implements PageView.PageChangeListener {
    public final ReturnOrderListActivity activity;
    public ReturnOrderPageListener2(ReturnOrderListActivity a) { this.activity = a; }
    @Override public void onPrePage(int p) { activity.goodPage = p; activity.refreshGoodPage(); }
    @Override public void onNextPage(int p) { activity.goodPage = p; activity.refreshGoodPage(); }
}
