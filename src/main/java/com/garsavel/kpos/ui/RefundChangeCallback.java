package com.garsavel.kpos.ui;

import android.widget.EditText;

/**
 * Relays events to RefundChangeActivity: ending input on the return field, or submitting the
 * refund change.
 */
public final class RefundChangeCallback extends android.support.v4.media.a_2 {
 public final RefundChangeActivity activity;

 public RefundChangeCallback(RefundChangeActivity activity) {
  this.activity = activity;
 }

 @Override public final void g(EditText editText) {
   activity.ibvReturnThisTime.finishInput();
  }

 @Override public final void b() {
   int defaultInt = RefundChangeActivity.DEFAULT_INT;
   activity.submitRefundChange();
  }
}
