package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.util.TypedValue;

import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class ServerStoreTextWatcher extends SimpleTextWatcher {
 public final ServerStoreActivity activity;

 public ServerStoreTextWatcher(ServerStoreActivity activity) {
  super();
  this.activity = activity;
 }

 @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   // 控制磅数
   // The size is reset on every edit; empty text then gets the scaled size instead, so this order
   // matters.
   activity.etRegisterMerchantCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
   if (TextUtils.isEmpty(charSequence)) {
    ViewStyleUtils.setScaledTextSize(activity.etRegisterMerchantCode, activity.textSize);
   }
   activity.updateConfirmEnable();
  }
}
