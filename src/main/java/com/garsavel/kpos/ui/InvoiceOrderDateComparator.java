/*
 * Orders invoice order list rows by oper_date, parsed as year-month-day and 24-hour time to the
 * second. A row with an earlier date compares lower.
 */
package com.garsavel.kpos.ui;

import android.icu.text.SimpleDateFormat;

import com.garsavel.kpos.bean.InvoiceOrderListBean;

import java.text.ParseException;
import java.util.Comparator;

public final class InvoiceOrderDateComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        InvoiceOrderListBean.DataDTO.ListDTO leftOrder = (InvoiceOrderListBean.DataDTO.ListDTO) left;
        InvoiceOrderListBean.DataDTO.ListDTO rightOrder = (InvoiceOrderListBean.DataDTO.ListDTO) right;
        // A new formatter is built on each compare call, and it takes no time zone or locale
        // argument.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.parse(leftOrder.getOper_date()).compareTo(simpleDateFormat.parse(rightOrder.getOper_date()));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
