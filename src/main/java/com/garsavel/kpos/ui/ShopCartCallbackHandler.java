/*
 * Routes ShopCartActivity events. A click on a preset tab selects that tab by its index across all
 * pages. Manual order input is added to the activity's debounce queue, and dispatch, called as the
 * queue consumer, casts each item back to ReqOrderInputBean and submits it as an order.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.view.TakeOutFloatView;

import listener.ItemClickListener2;

public final class ShopCartCallbackHandler implements ItemClickListener2, InputMessageQueue.QueueConsumer, TakeOutFloatView.OnOperateListener, SelfManualInputDialog.OnDisplayOperateListener {
  public final ShopCartActivity activity;

  public ShopCartCallbackHandler(ShopCartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(int position, View view, ViewGroup parent) {
    // Positions at or beyond the current page's item count are ignored.
    if (position < activity.cartState.getItemCount()) {
      // Automatic refresh is switched off whenever a tab is picked by hand.
      activity.autoRefreshEnabled = false;
      TabsInfoBean selectedTab = activity.cartState.getItem(position);
      activity.currentTabNo = selectedTab.tab_no;
      // Turns the on-page position into an index over all tabs, with allTabCurrentPage counted
      // from 1: page 3, page size 8 and position 2 give (3 - 1) × 8 + 2 = 18.
      int itemdindex = ((activity.allTabCurrentPage - 1) * activity.allTabPageSize) + position;
      activity.selectPresetTab(itemdindex);
    }
  }

  @Override
  public final void dispatch(Object data) {
    // The cast expects only ReqOrderInputBean items in the queue, as submitOrderInput adds; any
    // other type throws ClassCastException.
    ReqOrderInputBean reqOrderInputBean = (ReqOrderInputBean) data;
    activity.submitOrder(reqOrderInputBean);
  }

  public final void submitOrderInput(String contentString) {
    ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(contentString, "1", "0", "1");
    // 加入防抖队列并启动
    InputMessageQueue debounceHelper = activity.debounceHelper;
    debounceHelper.enqueue(reqOrderInputBean);
    debounceHelper.start();
  }
}
