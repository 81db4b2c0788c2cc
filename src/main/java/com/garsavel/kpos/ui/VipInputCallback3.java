/*
 * Receives card-reader results for VipInputWithDateActivity: onText takes a read value, refreshes
 * the input view and runs an AiBackgroundTask for it through runOnUiThread; onTextPair takes an
 * error message and decides whether to post a delayed message to cardReadHandler and whether to
 * show the message.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.text.TextCallback;
import app.ai2.AiBackgroundTask;

public final class VipInputCallback3 implements TextCallback {
 public final VipInputWithDateActivity activity;

 public VipInputCallback3(VipInputWithDateActivity activity) {
  this.activity = activity;
 }

 // 返回是卡片号，需要查询卡片信息
 @Override public final void onText(String text) {
   VipInputWithDateActivity activity = this.activity;
   activity.ibvVipInput.refreshState();
   activity.runOnUiThread(new AiBackgroundTask(activity, text, "2", 8));
  }

 // 返回的是 错误提示语，显示提示信息
 @Override public final void onTextPair(String type, String text) {
   // Message 1 is posted to cardReadHandler after 1000 ms unless the error contains the reader
   // connection failure text or text is "verifyPwd".
   if (!type.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed)) && !TextUtils.equals("verifyPwd", text)) {
    activity.cardReadHandler.sendEmptyMessageDelayed(1, 1000L);
   }
   VipInputWithDateActivity activity = this.activity;
   // 检查中 不显示 查询 IC 卡失败
   if (!activity.cardReadPending || !type.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info))) {
    activity.showErrorTip(type);
   }
  }
}
