/*
 * Focus listener shared by two VipRegisterActivity fields and chosen by $id: 0 for the member
 * category field, any other value for the phone or card field. Both branches show their keyboard
 * icon only when AppUtils.isLFlagSet() holds and the field has focus, report the change to
 * onFieldFocusChanged, and on gaining focus post a select-all runnable 5 ms later.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class VipRegisterFocusListener2 implements View.OnFocusChangeListener {
 public final int $id;
 public final VipRegisterActivity activity;

 public VipRegisterFocusListener2(VipRegisterActivity activity, int id) {
  this.$id = id;
  this.activity = activity;
 }

 @Override public final void onFocusChange(View v, boolean hasFocus) {
    switch ($id) {
    case 0:
     // 会员类别
     activity.llVipCategoryChoose.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
     // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the chooser above.
     activity.ivKeyboardVipCategory.setVisibility(AppUtils.isLFlagSet() && hasFocus ? View.VISIBLE : View.INVISIBLE);
     ((EditText) v).setCursorVisible(true);
     activity.onFieldFocusChanged(v, hasFocus);
     if (hasFocus) {
      activity.etVipCategory.postDelayed(new VipRegisterSelectAllRunnable2(activity, 1), 5L);
      // The system keyboard is hidden for the category field, which shows the llVipCategoryChoose
      // panel instead.
      KeyboardUtils.hideKeyboard(v);
     }
     break;
    default:
     // 手机号或卡号
     ((EditText) v).setCursorVisible(true);
     activity.ivKeyboardVipIdCard.setVisibility(AppUtils.isLFlagSet() && hasFocus ? View.VISIBLE : View.INVISIBLE);
     activity.onFieldFocusChanged(v, hasFocus);
     activity.tkTvVipIdCardSysKeyboard.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
     if (hasFocus) {
      activity.etVipIdCard.postDelayed(new VipRegisterSelectAllRunnable2(activity, 0), 5L);
      // The cursor is hidden when category, phone or name fails validation, though the field keeps
      // focus; because of ||, the later checks are skipped once one fails.
      if (!activity.validateCategory() || !activity.validatePhone() || !activity.validateName()) {
       ((EditText) v).setCursorVisible(false);
      }
     }
     break;
  }
 }
}
