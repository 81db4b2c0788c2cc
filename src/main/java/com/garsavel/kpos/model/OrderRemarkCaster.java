/*
 * Casts each stream element to OrderRemarkBean for OrderRemarkModel; any other type throws
 * ClassCastException.
 */
package com.garsavel.kpos.model;

import com.garsavel.kpos.bean.OrderRemarkBean;

import rx.functions.Func1;

public final class OrderRemarkCaster implements Func1 {

    @Override
    public final Object call(Object o) {
        return (OrderRemarkBean) o;
    }
}
