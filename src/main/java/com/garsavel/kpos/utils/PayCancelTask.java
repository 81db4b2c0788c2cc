/*
 * Dialog callback for a payment: the second button sends a request with operate code 801 through
 * the owner, and the first reopens the payment confirmation for the stored child entry.
 */
package com.garsavel.kpos.utils;

import callback.NotifyCallback;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;

public final class PayCancelTask extends NotifyCallback {
  public final PayBean.PayChildBean payChild;
  public final PayResultHandler owner;

  public PayCancelTask(PayResultHandler owner, PayBean.PayChildBean payChild) {
    super(9);
    this.owner = owner;
    this.payChild = payChild;
  }

  @Override public final void onSecondButtonClick() {
    ReqPayBean req = new ReqPayBean();
    req.operate = "801";
    owner.startPay(req);
  }

  @Override public final void onFirstButtonClick() {
    owner.showPayConfirm(payChild);
  }
}
