/*
 * Keypad callbacks for RefundChangeActivity: focusing an edit field refreshes ibvReturnThisTime,
 * and the backspace event calls submitRefundChange.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class RefundChangeCallback extends KeypadAdapter {
 public final RefundChangeActivity activity;

 public RefundChangeCallback(RefundChangeActivity activity) {
  this.activity = activity;
 }

 @Override public final void onEditFocus(EditText editText) {
   activity.ibvReturnThisTime.refreshState();
  }

 /**
  * Here backspace submits the refund change instead of deleting a character.
  */
 @Override public final void onBackspace() {
   activity.submitRefundChange();
  }
}
