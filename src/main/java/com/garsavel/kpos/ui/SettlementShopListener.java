/*
 * Serves two inputs on the settlement screen. Tapping a listed order discount asks to cancel that
 * discount, and each key of the on-screen keyboard is fed in as if it had been scanned.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.v2.view.NestedKeyboardView;

import listener.ItemClickListener2;

public final class SettlementShopListener implements ItemClickListener2, NestedKeyboardView.KeyBoardClickListener {
    public final SettlementShopActivity activity;

    public SettlementShopListener(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // The position indexes orderDiscounts directly, so that list must line up with the rows
        // shown. An empty string is passed as the second argument.
        activity.confirmCancelDiscount(activity.orderDiscounts.get(position), "");
    }

    @Override
    public void onKeyClick(KeyBoardInfoBean keyInfo) {
        // Key names other than "function" are passed on unchanged.
        String name = keyInfo.name;
        // 功能键按回车处理
        activity.onScanSuccess(TextUtils.equals(name, "function") ? "Enter" : name);
    }
}
