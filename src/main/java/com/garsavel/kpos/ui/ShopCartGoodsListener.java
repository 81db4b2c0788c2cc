/*
 * Serves the shopping cart screen for clicks in the tab list or the hot menu, chosen by mode, for
 * waiting-dialog errors, and for deleting a goods item. Hot menu clicks act only while no payment
 * is in progress. "HotMenuMore" opens a popup of its children, and any other entry goes to the
 * screen's message handler as an event and is reported.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.utils.PayResultHandler;

import app.dialog2.WaitingDialog;
import listener.ItemClickListener2;
import app.ui.popup.OperateMenuPopup;

/**
 * 模式分发器
 */
public final class ShopCartGoodsListener implements WaitingDialog.ErrorListener, ItemClickListener2, SelfGoodsDeleteDialog.OnDisplayOperateListener {
    public final ShopCartActivity activity;
    /**
     * 1 makes clicks select cart tabs, and any other value handles hot menu entries.
     */
    public final int mode;

    public ShopCartGoodsListener(ShopCartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Replaces the screen's pending update request with a new one whose operate is "2" and sends
     * it through the presenter. No other request field is set here.
     */
    public void deleteGoodsItem() {
        activity.updateItemRequest = new ReqUpdateItemBean();
        activity.updateItemRequest.operate = "2";
        activity.presenter.updateItem(activity.updateItemRequest);
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 1: {
                activity.onTabSelected(position);
                break;
            }
            default: {
                // Positions beyond the hot menu adapter are ignored, as is every click while a
                // payment is in progress. Entries with an empty no are skipped.
                if (position < activity.hotMenuAdapter.getItemCount()) {
                    PayResultHandler result = PayResultHandler.getInstance(activity);
                    if (result.isPayIdle()) {
                        String no = activity.cartData.hot_menu_list.get(position).no;
                        if (!TextUtils.isEmpty(no)) {
                            if (TextUtils.equals("HotMenuMore", activity.cartData.hot_menu_list.get(position).no)) {
                                activity.reportEvent(new ReqReportEventBean("HotMenuMore", "0"));
                                // Any popup still showing is dismissed first, so only one hot menu
                                // popup is open, and the new one is kept on the screen.
                                if (activity.hotMenuPopup != null && activity.hotMenuPopup.isShowing()) {
                                    activity.hotMenuPopup.dismiss();
                                }
                                OperateMenuPopup popup = new OperateMenuPopup(activity, activity.cartData.hot_menu_list.get(position).children, null);
                                activity.hotMenuPopup = popup;
                                popup.showAboveAnchor(view);
                            } else {
                                // The event goes straight to onMessageEvent, not through the event
                                // bus. The click is then reported and any open popup closes.
                                EventBusMessageBean eventBusMessageBean = new EventBusMessageBean<String>(activity.cartData.hot_menu_list.get(position).no);
                                activity.onMessageEvent(eventBusMessageBean);
                                activity.reportEvent(new ReqReportEventBean(activity.cartData.hot_menu_list.get(position).no, "0"));
                                if (activity.hotMenuPopup != null && activity.hotMenuPopup.isShowing()) {
                                    activity.hotMenuPopup.dismiss();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError() {
        // The cart is unlocked before the weighing anomaly tip shows, so it accepts changes again
        // after the error.
        activity.isCartLocked = false;
        activity.showWeighingAnomalyTip();
    }
}
