/*
 * Gives each discount row in SettlementShopActivity's operate grid its span size.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garsavel.kpos.bean.OrderDiscountsBean;

import api.AppConfig;

public final class SettlementSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SettlementShopActivity activity;

    public SettlementSpanSizeLookup(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        OrderDiscountsBean order = (OrderDiscountsBean) activity.operateAdapter.getData().get(position);
        // A row spans 2 columns only when all hold: discount_no is "OrderAllowance",
        // AppConfig.couponBalance is "1", and discount_amt_fen or discount_amt_jiao is non-empty.
        // Every other row spans 1. For example, an OrderAllowance row with only discount_amt_jiao
        // set spans 2 when couponBalance is "1".
        if (TextUtils.equals(order.discount_no, "OrderAllowance") && TextUtils.equals("1", AppConfig.couponBalance) && (!TextUtils.isEmpty(order.discount_amt_fen) || !TextUtils.isEmpty(order.discount_amt_jiao))) {
            return 2;
        }
        return 1;
    }
}
