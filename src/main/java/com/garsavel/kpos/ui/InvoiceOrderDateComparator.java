package com.garsavel.kpos.ui;

import android.icu.text.SimpleDateFormat;

import com.garsavel.kpos.bean.InvoiceOrderListBean;

import java.text.ParseException;
import java.util.Comparator;

/**
 * Orders by oper_date, oldest first, in the format "yyyy-MM-dd HH:mm:ss".
 */
public final class InvoiceOrderDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        InvoiceOrderListBean.DataDTO.ListDTO listDTO = (InvoiceOrderListBean.DataDTO.ListDTO) obj;
        InvoiceOrderListBean.DataDTO.ListDTO listDTO2 = (InvoiceOrderListBean.DataDTO.ListDTO) obj2;
        // A new format is built on every comparison, so no parser instance is shared between
        // calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.parse(listDTO.getOper_date()).compareTo(simpleDateFormat.parse(listDTO2.getOper_date()));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
