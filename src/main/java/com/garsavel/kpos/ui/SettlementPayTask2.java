/*
 * First-button handler for SettlementShopActivity that sends a confirmed payment request built
 * from the activity's tiktokPayBean. The operate code comes from that bean, or from currentPayNo
 * when the bean's operate is empty.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementPayTask2 extends NotifyCallback {
 public final SettlementShopActivity activity;

 public SettlementPayTask2(SettlementShopActivity activity) {
  super(9);
  this.activity = activity;
 }

 @Override public final void onFirstButtonClick() {
   // operate 为空时使用当前支付号
   String operateCill = activity.tiktokPayBean.operate;
   // An empty operate with currentPayNo "12" sends "12"; TextUtils.isEmpty treats a null operate
   // the same way.
   if (!TextUtils.isEmpty(operateCill)) {
    operateCill = activity.tiktokPayBean.operate;
   } else {
    operateCill = activity.currentPayNo;
   }
   ReqPayBean reqPayBean = new ReqPayBean();
   reqPayBean.operate = operateCill;
   reqPayBean.code = activity.tiktokPayBean.code;
   reqPayBean.amount = activity.tiktokPayBean.price;
   reqPayBean.scene = activity.scene;
   reqPayBean.qty = activity.tiktokPayBean.num;
   // is_confirm is always "1" on this path.
   reqPayBean.is_confirm = "1";
   activity.requestPay(reqPayBean, null);
  }
}
