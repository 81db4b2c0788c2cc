package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;

public final class VipChangeCardWatcher extends android.support.v4.media.a_2 {
 public final VipChangeCardActivity activity;

 public VipChangeCardWatcher(VipChangeCardActivity activity) {
  this.activity = activity;
 }

 @Override public final void d(ThousandsEditText editText, String amount) {
   // 输入后，失效
   VipChangeCardActivity owner = this.activity;
   // Any edit drops the looked-up member, so confirm cannot use old details until a new lookup
   // runs.
   owner.oldVipDetail = null;
   owner.vivVipInfo.setVisibility(View.GONE);
   owner.tvEmptyPage.setVisibility(View.VISIBLE);
   VipChangeCardActivity.clearInputsAndErrors(owner);
   owner.refreshConfirmButton();
  }
}
