/*
 * Casts each stream element to PayBean; any other type throws ClassCastException.
 */
package com.garsavel.kpos.model;

import com.garsavel.kpos.bean.PayBean;

import rx.functions.Func1;

public final class PayBeanCaster implements Func1 {

    @Override
    public final Object call(Object o) {
        return (PayBean) o;
    }
}
