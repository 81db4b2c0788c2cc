/*
 * Limits the quantity typed on the return update screen according to the loaded order line's
 * qty_flag.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ReturnOrderBean;

import app.text.SimpleTextWatcher;

public final class ReturnUpdateGoodTextWatcher extends SimpleTextWatcher {
    public final ReturnUpdateGoodActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ReturnOrderBean.DataBean.OrderCurrDetailBean orderDetail = activity.orderDetail;
        
        // Until orderDetail is loaded, edits are not limited at all.
        if (orderDetail != null) {
            // A qty_flag of "0" passes 0 as the limit; any other value, including null, passes 3.
            final int allowZero = TextUtils.equals("0", orderDetail.qty_flag) ? 0 : 3;
            ReturnUpdateGoodActivity.limitDecimalInput(activity, activity.etGoodQty, s, allowZero);
        }
    }

    public ReturnUpdateGoodTextWatcher(ReturnUpdateGoodActivity activity) {
        this.activity = activity;
    }
}
