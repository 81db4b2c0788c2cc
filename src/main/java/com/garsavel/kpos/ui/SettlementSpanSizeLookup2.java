/*
 * Gives each settlement discount cell its grid span. Only an "OrderAllowance" entry while
 * AppConfig.couponBalance is "1" can be wider: 3 when discount_amt_fen and discount_amt_jiao are
 * both non-empty, 2 when exactly one is, and 1 when neither is. Every other entry spans 1.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import api.AppConfig;
import com.garsavel.kpos.bean.OrderDiscountsBean;

public final class SettlementSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final SettlementActivity activity;

    public SettlementSpanSizeLookup2(SettlementActivity settlementActivity) {
        this.activity = settlementActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        // position must index into the adapter's data, and the item must be an OrderDiscountsBean
        // or the cast throws.
        OrderDiscountsBean orderDiscountsBean = (OrderDiscountsBean) this.activity.orderOperateAdapter.getData().get(position);
        if (!TextUtils.equals(orderDiscountsBean.discount_no, "OrderAllowance") || !TextUtils.equals("1", AppConfig.couponBalance)) {
            return 1;
        }
        if (!TextUtils.isEmpty(orderDiscountsBean.discount_amt_fen) && !TextUtils.isEmpty(orderDiscountsBean.discount_amt_jiao)) {
            return 3;
        }
        return (TextUtils.isEmpty(orderDiscountsBean.discount_amt_fen) && TextUtils.isEmpty(orderDiscountsBean.discount_amt_jiao)) ? 1 : 2;
    }
}
