/*
 * Callback pair through which the presentation layer hears that an Alipay payment started and what
 * it returned.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.bean.RespAlipayBean;

public interface AlipayPayCallback {
    //展示层支付宝支付回调
    void onPayResult(RespAlipayBean alipayBean);

    //展示层支付宝支付回调
    void onStart();

}
