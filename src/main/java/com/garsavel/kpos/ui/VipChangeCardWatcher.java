/*
 * Invalidates the member loaded in VipChangeCardActivity whenever the input reports a new amount.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipChangeCardWatcher extends ThousandsInputAdapter {
 public final VipChangeCardActivity activity;

 public VipChangeCardWatcher(VipChangeCardActivity activity) {
  this.activity = activity;
 }

 @Override public final void onAmountChanged(ThousandsEditText editText, String amount) {
   // 输入后，失效
   VipChangeCardActivity owner = this.activity;
   // Any edit discards the loaded member details and swaps the info view for the empty-page view,
   // then clears the other inputs and re-checks the confirm button.
   owner.oldVipDetail = null;
   owner.vivVipInfo.setVisibility(View.GONE);
   owner.tvEmptyPage.setVisibility(View.VISIBLE);
   VipChangeCardActivity.clearInputsAndErrors(owner);
   owner.refreshConfirmButton();
  }
}
