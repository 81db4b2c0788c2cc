/*
 * Two-button prompt for RefundPayActivity that holds the refund entry it was created for. The
 * first button reopens the retry dialog for that entry; the second sends a refund request with
 * operate "801" and the currently selected pay method's pay_no.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReturnPayBean;

import callback.NotifyCallback;

public final class RefundPayAction extends NotifyCallback {
 public final RefundPayActivity activity;

 public final ReturnPayBean.RefundDataBean refundBean;

 public RefundPayAction(RefundPayActivity activity, ReturnPayBean.RefundDataBean refundBean) {
  super(9);
  this.activity = activity;
  this.refundBean = refundBean;
 }

 @Override public final void onSecondButtonClick() {
   // While the loading dialog is showing, the second button does nothing, so repeated taps do not
   // send another request.
   if (activity.topLoadingDialog != null && activity.topLoadingDialog.isShowing()) {
    // 显示弹框，阻止点击
    } else {
    activity.requestRefund("801", activity.selectedPayWay.pay_no, "", "", "", "");
   }
  }

 @Override public final void onFirstButtonClick() {
   activity.showRetryDialog(refundBean);
  }
}
