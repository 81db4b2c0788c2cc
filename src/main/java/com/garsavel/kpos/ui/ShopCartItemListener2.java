/*
 * Serves ShopCartActivity in two roles. As an item click listener, its mode picks between the cart
 * list and a second list. As a DelayedDispatchQueue consumer, it hands each received value to
 * takeoutPrintUtil.fetchTakeoutData.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.utils.DelayedDispatchQueue;

import listener.ItemClickListener2;

/**
 * 购物车条目监听器
 *
 * 统一处理两类回调：
 * - 列表条目点击（按 mode 区分两个列表）
 * - 输入回调：将结果交给 cardReaderHelper 处理
 */
public final class ShopCartItemListener2 implements ItemClickListener2, DelayedDispatchQueue.Consumer {

    /**
     * Fixed at construction, so one instance serves one list.
     */
    public final int mode; // 0 = 购物车条目点击，其他 = 另一列表的条目点击

    public final ShopCartActivity activity;

    public ShopCartItemListener2(ShopCartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (mode) {
            // Clicks on an empty cart or on a position past its end are dropped; position 3 with 3
            // items is ignored.
            case 0:
                // 仅处理购物车中存在的条目
                if (activity.cartGoodAdapter.getItemCount() == 0
                        || position >= activity.cartGoodAdapter.getItemCount()) {
                    return;
                }
                // The position goes on as text, so 2 becomes "2".
                activity.presenter.loadOrderState(position + "", "");
                break;
            default:
                activity.onItemClick(position);
        }
    }

    @Override
    public void accept(Object barcode) {
        // The value is passed in string form, together with the fixed arguments "0" and null.
        activity.takeoutPrintUtil.fetchTakeoutData(barcode.toString(), "0", null);
    }
}
